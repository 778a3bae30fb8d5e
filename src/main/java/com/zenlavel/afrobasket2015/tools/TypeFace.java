/*
 * Static helpers that load fonts from the app's assets and apply them, with an optional text size,
 * to TextView and Button widgets. The FR pair of methods uses the Latin-script font files and the
 * AR pair the Arabic ones. Each call creates its Typeface objects from the assets anew, and the
 * TextView and Button versions of a pair behave the same way. TypeStyle picks the file: BOLD
 * selects the bold font, LIGHT the light font (the regular one for FR), and REGULAR or null the
 * regular one.
 */
package com.zenlavel.afrobasket2015.tools;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

/**
 * Class to Manage Text-View Style and Text-Size
 */
public class TypeFace {

    /**
     * Styles an action bar title with the regular FR font at size 20 and white text, reading the
     * colour from the view's own resources.
     */
    public static void setActionBarTitleTypeFace(TextView actionBarTitleRevenimed) {
        setOoredoo(actionBarTitleRevenimed, 20f, TypeStyle.REGULAR);
        actionBarTitleRevenimed.setTextColor(actionBarTitleRevenimed.getResources().getColor(android.R.color.white));
    }


    /**
     * A fontSize of 0 keeps the current size; a null style applies the regular font with
     * Typeface.NORMAL, while REGULAR applies it directly.
     */
    public static void setOoredoo(TextView tv, float fontSize, TypeStyle ts) {

        Typeface font = Typeface.createFromAsset(tv.getContext().getAssets(), "FR/ooredoo-Regular.ttf");

        if (fontSize != 0) {
            tv.setTextSize(fontSize);
        }

        if (ts != null) {
            Typeface tf = font;
            if (ts == TypeStyle.BOLD) {
                // The regular font is loaded first even when BOLD replaces it.
                tf = Typeface.createFromAsset(tv.getContext().getAssets(), "FR/ooredoo-Bold.ttf");
            } else if(ts == TypeStyle.LIGHT) {
                // FR loads the same regular file for LIGHT, so LIGHT looks the same as REGULAR.
                tf = Typeface.createFromAsset(tv.getContext().getAssets(), "FR/ooredoo-Regular.ttf");
            }
            tv.setTypeface(tf);
        } else {
            tv.setTypeface(font, Typeface.NORMAL);
        }
    }


    /**
     * Same steps as the TextView version, applied to a Button.
     */
    public static void setOoredoo(Button tv, float fontSize, TypeStyle ts) {

        Typeface font = Typeface.createFromAsset(tv.getContext().getAssets(), "FR/ooredoo-Regular.ttf");

        if (fontSize != 0) {
            tv.setTextSize(fontSize);
        }

        if (ts != null) {
            Typeface tf = font;
            if (ts == TypeStyle.BOLD) {
                tf = Typeface.createFromAsset(tv.getContext().getAssets(), "FR/ooredoo-Bold.ttf");
            } else if(ts == TypeStyle.LIGHT) {
                tf = Typeface.createFromAsset(tv.getContext().getAssets(), "FR/ooredoo-Regular.ttf");
            }
            tv.setTypeface(tf);
        } else {
            tv.setTypeface(font, Typeface.NORMAL);
        }
    }

    /**
     * Arabic counterpart of the FR TextView method; here LIGHT loads a distinct light font file.
     */
    public static void setOoredooAr(TextView tv, float fontSize, TypeStyle ts) {

        Typeface font = Typeface.createFromAsset(tv.getContext().getAssets(), "AR/OoredooArabic-Regular.ttf");

        if (fontSize != 0) {
            tv.setTextSize(fontSize);
        }

        if (ts != null) {
            Typeface tf = font;
            if (ts == TypeStyle.BOLD) {
                tf = Typeface.createFromAsset(tv.getContext().getAssets(), "AR/OoredooArabic-Bold.ttf");
            } else if(ts == TypeStyle.LIGHT) {
                tf = Typeface.createFromAsset(tv.getContext().getAssets(), "AR/OoredooArabic-Light.ttf");
            }
            tv.setTypeface(tf);
        } else {
            tv.setTypeface(font, Typeface.NORMAL);
        }
    }


    /**
     * Button version of the Arabic method, with the same behaviour.
     */
    public static void setOoredooAr(Button tv, float fontSize, TypeStyle ts) {

        Typeface font = Typeface.createFromAsset(tv.getContext().getAssets(), "AR/OoredooArabic-Regular.ttf");

        if (fontSize != 0) {
            tv.setTextSize(fontSize);
        }

        if (ts != null) {
            Typeface tf = font;
            if (ts == TypeStyle.BOLD) {
                tf = Typeface.createFromAsset(tv.getContext().getAssets(), "AR/OoredooArabic-Bold.ttf");
            } else if(ts == TypeStyle.LIGHT) {
                tf = Typeface.createFromAsset(tv.getContext().getAssets(), "AR/OoredooArabic-Light.ttf");
            }
            tv.setTypeface(tf);
        } else {
            tv.setTypeface(font, Typeface.NORMAL);
        }
    }

}
