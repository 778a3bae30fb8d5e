/*
 * A lazily created singleton over the private preference file named by Const.PREF_NAME. Every
 * method reopens that file from the passed context, setters write with commit, and getters return
 * a default when the key is absent. The pref and editor fields are overwritten on each call, so
 * they only hold the handles from the last call.
 */
package com.zenlavel.afrobasket2015.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static SessionManager ourInstance;
    SharedPreferences.Editor editor;
    Context _context;
    SharedPreferences pref;

    /**
     * Created on first use; later calls return the same instance.
     */
    public static SessionManager getInstance() {
        if (ourInstance == null)
            ourInstance = new SessionManager();
        return ourInstance;
    }

    /**
     * Protected, so only this package, as Languages does, can reach the language methods.
     */
    protected Boolean isLanguageInPreferences(Context context){
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        return pref.contains(Const.PREF_LANGUAGE);
    }

    protected void setLocalLanguage(Context context, String lng){
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(Const.PREF_LANGUAGE, lng);
        // commit writes to storage synchronously before returning.
        editor.commit();

    }

    protected String getLocalLanguage(Context context){
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // Returns "FR" when no language was saved.
        return pref.getString(Const.PREF_LANGUAGE, Const.FR);
    }



    public  Boolean isFirstOpenInpreference(Context context){
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // True once setIsFirstOpen has been called with either value, unlike getIsFirstOpen, which
        // returns the stored flag.
        return pref.contains(Const.PREF_IS_FIRSTSTART);
    }

    public  void  setIsFirstOpen(Context context,boolean boulean){
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean(Const.PREF_IS_FIRSTSTART,boulean);

        editor.commit();
    }

    public  boolean getIsFirstOpen(Context context){
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // False until a true value is written.
        return pref.getBoolean(Const.PREF_IS_FIRSTSTART,false);
    }



    public void setDebutMatch(Context context,String s) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(Const.PREF_DEBUT_MATCH,s);
        editor.commit();
    }

    public String getDebutMatch(Context context) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // Match settings are stored as strings; each of the four getters returns "1" when its key
        // was never written.
        return  pref.getString(Const.PREF_DEBUT_MATCH,"1");
    }

    public void setFinMatch(Context context,String s) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(Const.PREF_FIN_MATCH,s);
        editor.commit();
    }

    public String getFinMatch(Context context) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // Same "1" default as getDebutMatch.
        return  pref.getString(Const.PREF_FIN_MATCH,"1");
    }

    public void setNewsMatch(Context context,String s) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(Const.PREF_NEWS,s);
        editor.commit();
    }

    public String getNewsMatch(Context context) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // Stored under Const.PREF_NEWS with the same "1" default.
        return  pref.getString(Const.PREF_NEWS,"1");
    }

    public void setMitempsMatch(Context context,String s) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(Const.PREF_SCORE_MITEMP,s);
        editor.commit();
    }

    public String getMitempsMatch(Context context) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // Stored under Const.PREF_SCORE_MITEMP with the same "1" default.
        return  pref.getString(Const.PREF_SCORE_MITEMP,"1");
    }

    //set token
    public void setToken(Context context,String s) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        // PREF_TOKEN equals the SENDER_ID string, so this entry is also the one keyed by
        // SENDER_ID.
        editor.putString(Const.PREF_TOKEN,s);
        editor.commit();
    }

    //getToken
    public String getToken(Context context) {
        pref = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no token was saved.
        return  pref.getString(Const.PREF_TOKEN,"");
    }


}
