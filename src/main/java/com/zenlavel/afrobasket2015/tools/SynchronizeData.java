/*
 * Downloads remote JSON and SQL data into local files when the device has a network connection. A
 * Downloads background task, started directly or through JSONRunnable, first runs the versioned
 * check and then fetches a second JSON file before handing control back to HandlerManager. The
 * versioned check refetches the SQL file only when the server's version number is higher than the
 * stored one. Every download helper uses the shared mContext for its LocallyFiles and builds its
 * own Communication and LocallyFiles.
 */
package com.zenlavel.afrobasket2015.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to manage all the basic / synchronization system
 */

public class SynchronizeData {

    /**
     * Shared by every helper and the inner classes; constructing a JSONRunnable overwrites it with
     * that runnable's context.
     */
    public Context mContext;

    public SynchronizeData(Context ctx) {
        mContext = ctx;
    }

    /**
     * Wraps the sync as a Runnable so anything that runs Runnables can start it; each run starts a
     * fresh Downloads task.
     */
    public class JSONRunnable implements Runnable{
        public JSONRunnable(Context ctx){
            mContext = ctx ;
        }
        public void run() {
            new Downloads().execute();

        }
    }

    /**
     * Returns false when there is no active network at all (getActiveNetworkInfo gives null) or
     * when one exists but is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    /**
     * Accepts text that parses as a JSON array or, failing that, as a JSON object; null or text
     * that parses as neither gives false, e.g. "[1,2]" and "{}" pass while "abc" fails.
     */
    public boolean isValidJSON(String jSonString ) {
        boolean valid = false;
        if( jSonString == null) {
            valid = false;
        }else {

            try
            {
                JSONArray jsonArray = new JSONArray(jSonString);
                valid = true;
            } catch (JSONException e) {
                try {
                    JSONObject jsonObjectArray = new JSONObject(jSonString);
                    valid = true;
                } catch (JSONException e2) {
                    valid=false;
                }
            }
        }
        return valid;
    }

    class Downloads extends AsyncTask <Void, Void, Void > {

        @Override
        protected void onPreExecute() {
           super.onPreExecute();
            Log.d("download_start", "download start");
        }

        @Override
        protected Void doInBackground(Void ... params) {
            // When offline nothing is fetched, yet onPostExecute still runs and reports back to
            // HandlerManager.
            if(isNetworkAvailable()) {

                // The versioned fetch runs before the plain JSON fetch, one after the other on the
                // same background thread.
                downloadSqlJsonVersion("http://app-one.example/json/equipe.json","equipes.json");

                downloadJSON("http://app-two.example/json/ramadanyette2.json", "ramadanyette2.json");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after both downloads finish or are skipped, passing
            // HandlerManager.timer to the shared HandlerManager's download.
            HandlerManager.mHandlerManager.download(HandlerManager.timer);
        }
    }

    /**
     * Saves any non-null response without JSON validation; a null response leaves an existing file
     * untouched.
     */
    public void downloadHtmlPages(String urlPgae, String fileName) {
        Communication    connectToServer = new Communication();
        LocallyFiles mLocallyFiles = new LocallyFiles(mContext);

        String jSonString = connectToServer.getJSONFromUrl(urlPgae);
        if(jSonString != null) {
            mLocallyFiles.saveLocallyFile(fileName, jSonString);
            Log.d("Response:  " + fileName, "> OK ");
        }

    }


    /**
     * The response is written only if isValidJSON accepts it, so a failed or malformed response
     * keeps the previous local copy.
     */
    public void downloadJSON(String url, String fileName) {
        Communication    connectToServer = new Communication();
        LocallyFiles mLocallyFiles = new LocallyFiles(mContext);

        String jSonString = connectToServer.getJSONFromUrl(url);
        if(isValidJSON(jSonString)){
            try {
                mLocallyFiles.saveLocallyFile(fileName, jSonString);
                Log.d("Response: " + fileName + " JSON ", "> OK");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void downloadSqlJsonVersion(String URL, String FILE_NAME) {
        Communication    connectToServer = new Communication();
        LocallyFiles mLocallyFiles = new LocallyFiles(mContext);

        // Default local version when no file is stored yet, so any server version above 1 triggers
        // the SQL download.
        String version = "1";
        try {
            if(mLocallyFiles.FileExist(FILE_NAME)){
                // Both the stored and the server file are read as an object whose "version" member
                // is itself an object holding a string "version".
                version = new JSONObject(mLocallyFiles.getFileContentText(FILE_NAME)).getJSONObject("version").getString("version");
            }


            String jSonString = connectToServer.getJSONFromUrl(URL);
            if(isValidJSON(jSonString)){
                String serve_version = new JSONObject(jSonString).getJSONObject("version").getString("version");

                // The comparison is numeric: local "9" against server "10" downloads, where a
                // string comparison would not; an equal or lower server version leaves both files
                // as they are.
                if(Integer.valueOf(serve_version) > Integer.valueOf(version) ) {
                    // The SQL file is fetched before the version file is rewritten, so the stored
                    // version changes only after the SQL download attempt.
                    downloadSqlFile("http://app-two.example/json/sqlhoraire.sql",  "sqlite.txt");
                    mLocallyFiles.saveLocallyFile(FILE_NAME, jSonString);
                }

                Log.d("Response: " + FILE_NAME + " JSON ", "> OK");
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }



    /**
     * Stores the raw response, such as SQL text, under FILE_NAME whenever it is non-null, with no
     * format check.
     */
    public void downloadSqlFile(String URL, String FILE_NAME) {
        Communication    connectToServer = new Communication();
        LocallyFiles mLocallyFiles = new LocallyFiles(mContext);

        String jSonString = connectToServer.getJSONFromUrl(URL);
        if(jSonString != null) {
            mLocallyFiles.saveLocallyFile(FILE_NAME, jSonString);
        }

    }

}
