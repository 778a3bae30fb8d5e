/*
 * Fetches text from a URL by GET or by form-encoded POST. Both paths end in readBody, which
 * accepts only a 200 response, reads the whole body as UTF-8 and disconnects in every case.
 * IOExceptions are printed and turned into null, so callers cannot tell a network failure from a
 * non-200 status.
 */
package com.zenlavel.afrobasket2015.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP calls to the data server. Both methods return the response body, or null on any failure.
 */
public class Communication {

    /**
     * A plain GET, since HttpURLConnection uses that method when none is set.
     */
    public String getJSONFromUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            return readBody(connection);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * POSTs the params form-encoded; a null value is sent as empty.
     */
    public String getRequestFromUrl(String url, HashMap<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            // HashMap order is not fixed, so the pairs may be sent in any order. A null params map
            // throws a NullPointerException, which this catch does not handle.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                String value = param.getValue() == null ? "" : param.getValue();
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Output must be enabled before getOutputStream is called, or opening the stream
            // fails.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            return readBody(connection);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String readBody(HttpURLConnection connection) throws IOException {
        try {
            // Any other status, such as 404 or 500, returns null without reading the body; the
            // finally block still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The bytes are gathered first and decoded once, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes whole.
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
