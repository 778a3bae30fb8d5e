package com.zenlavel.afrobasket2015.tools;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's private files, one per downloaded page. Names are used exactly as given.
 */
public class LocallyFiles {

    private Context mContext;

    public LocallyFiles(Context ctx) {
        mContext = ctx;
    }

    public void saveLocallyFile(String name, String text) {
        try {
            FileOutputStream out = mContext.openFileOutput(name, Context.MODE_PRIVATE);
            out.write(text.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file is absent.
     */
    public File getFile(String name) {
        File file = new File(mContext.getFilesDir(), name);
        return file.exists() ? file : null;
    }

    public boolean FileExist(String name) {
        return getFile(name) != null;
    }

    /**
     * The text exactly as saved, or null when the file is absent or unreadable.
     */
    public String getFileContentText(String name) {
        File file = getFile(name);
        if (file == null) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            in.close();
            return new String(data, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the file is absent or does not hold a JSON object.
     */
    public JSONObject getFileContent(String name) {
        String text = getFileContentText(name);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
