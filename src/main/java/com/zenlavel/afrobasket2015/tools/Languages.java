/*
 * Stores and applies the UI language. The code is kept through SessionManager, and loadLocaleLang
 * reads it back, building a Locale from it. That Locale becomes the JVM default and is pushed into
 * the activity's base resources.
 */
package com.zenlavel.afrobasket2015.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public class Languages {

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    /**
     * Fallback code used when no language was ever saved; it also keeps the last loaded value
     * between calls.
     */
    public static String myLocale="FR";

    public static void changeLocalLanguage(Context activity, String lng){
        SessionManager.getInstance().setLocalLanguage(activity,lng);
    }
    public static String getLocalLanguage(Context activity){
        return SessionManager.getInstance().getLocalLanguage(activity);
    }

    public static void loadLocaleLang(Activity context) {
        preferences = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);

        try {
            // Only reads the saved value when the key exists; a stored non-string value makes
            // getString throw ClassCastException, and myLocale then stays unchanged.
            if (SessionManager.getInstance().isLanguageInPreferences(context))
                myLocale = SessionManager.getInstance().getLocalLanguage(context);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        // Locale lowercases the language, so "AR" gives language "ar".
        Locale locale = new Locale(myLocale);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getBaseContext().getResources().updateConfiguration(config,
        context.getBaseContext().getResources().getDisplayMetrics());
    }

}
