/*
 * Shared keys and codes: the name of the app's private preference file, the keys SessionManager
 * stores under it, the "AR" and "FR" language codes, and int codes for a language request made
 * from the splash screen.
 */
package com.zenlavel.afrobasket2015.tools;

public class Const {
    public static final String PREF_NAME = "GlobalPreference";
    public static final String PREF_LANGUAGE = "language";
    public static final String PREF_IS_FIRSTSTART = "isFirstStart";
    public static final String PREF_SCORE_MITEMP = "scoreMitemp";
    public static final String PREF_NEWS = "newsNotif";
    public static final String PREF_ALERT = "alert";
    public static final String PREF_DEBUT_MATCH = "debutMatch";
    public static final String PREF_FIN_MATCH = "finMatch";
    public static final String AR = "AR";
    public static final String FR = "FR";
    public static final String PREF_IS_ALREADY_UPDATED = "isalreadyupdated";
    public static final String PREF_IS_in_back = "isinback";
    public static final String KEY_CATEGORIES_ARRAY = "category";
    /**
     * SENDER_ID and PREF_TOKEN hold the same string, so a preference read or written under either
     * one addresses the same entry.
     */
    public static final String SENDER_ID = "token";
    public static final String PREF_TOKEN = "token";

    /**
     * Request code 2 is paired with two result codes, 21 and 22, which tell its two outcomes
     * apart.
     */
    public static final int REQUESTE_LANGUAGE_SPLASH_SCREEN = 2;
    public static final int RESPONCE_LANGUAGE_SPLASH_SCREEN_OK = 21;
    public static final int RESPONCE_LANGUAGE_SPLASH_SCREEN_KO = 22;

    public static final String SAHABA_SHARED = "sahaba_shared_object";
    public static final String SENDER_ID_KEY = "SENDER_ID";
    public static final String SENDER_ID_VALUE = "YOUR_SENDER_ID";
}
