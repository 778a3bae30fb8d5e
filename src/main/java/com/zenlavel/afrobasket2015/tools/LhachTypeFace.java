/*
 * Loads fonts from the app assets and applies them, with an optional size, to TextViews and
 * Buttons. There is a French-folder family and an Arabic-folder family. In all four setters a size
 * of 0 keeps the current size, and a null style applies the regular file with Typeface.NORMAL.
 * Each call reads the font file from assets again.
 */
package com.zenlavel.afrobasket2015.tools;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

public class LhachTypeFace {

    /**
     * Styles a title: French regular font, 20 sp, white text.
     */
    public static void setActionBarTitleTypeFace(TextView textView) {


        setOoredoo(textView, 20, LhachTypeStyle.REGULAR);
        textView.setTextColor(textView.getResources().getColor(android.R.color.white));

    }

     /**
      * Picks the French-folder font for a TextView. BOLD loads the bold file; LIGHT, REGULAR and
      * null all end with the regular file.
      */
     static public void setOoredoo(TextView t, float s, LhachTypeStyle style) {

        Typeface typeface = Typeface.createFromAsset(t.getContext().getAssets(), "FR/ooredoo-Regular.ttf");

        // setTextSize(float) takes scaled pixels; passing 0 skips resizing.
        if (s != 0) {
            t.setTextSize(s);
        }
        if (style != null) {
            if (style == LhachTypeStyle.BOLD) {
                typeface = Typeface.createFromAsset(t.getContext().getAssets(), "FR/ooredoo-Bold.ttf");
            } else if (style == LhachTypeStyle.LIGHT) {
                // This family has no light file here, so LIGHT looks the same as REGULAR.
                typeface = Typeface.createFromAsset(t.getContext().getAssets(), "FR/ooredoo-Regular.ttf");
            }
            t.setTypeface(typeface);
        } else {

            t.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    /**
     * Same logic as the TextView overload; a Button argument selects this overload at compile
     * time.
     */
    static public void setOoredoo(Button t, float s, LhachTypeStyle style) {

        Typeface typeface = Typeface.createFromAsset(t.getContext().getAssets(), "FR/ooredoo-Regular.ttf");

        if (s != 0) {
            t.setTextSize(s);
        }
        if (style != null) {
            if (style == LhachTypeStyle.BOLD) {
                typeface = Typeface.createFromAsset(t.getContext().getAssets(), "FR/ooredoo-Bold.ttf");
            } else if (style == LhachTypeStyle.LIGHT) {
                typeface = Typeface.createFromAsset(t.getContext().getAssets(), "FR/ooredoo-Regular.ttf");
            }
            t.setTypeface(typeface);
        } else {

            t.setTypeface(typeface, Typeface.NORMAL);
        }
    }



    /**
     * Arabic-folder variant: unlike the French family, LIGHT loads its own light file.
     */
    static public void setOoredooAr(TextView t, float s, LhachTypeStyle style) {

        Typeface typeface = Typeface.createFromAsset(t.getContext().getAssets(), "AR/OoredooArabic-Regular.ttf");

        if (s != 0) {
            t.setTextSize(s);
        }
        if (style != null) {
            if (style == LhachTypeStyle.BOLD) {
                typeface = Typeface.createFromAsset(t.getContext().getAssets(), "AR/OoredooArabic-Bold.ttf");
            } else if (style == LhachTypeStyle.LIGHT) {
                typeface = Typeface.createFromAsset(t.getContext().getAssets(), "AR/OoredooArabic-Light.ttf");
            }
            t.setTypeface(typeface);
        } else {

            t.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    /**
     * Button counterpart of the Arabic setter, with the same regular, bold and light mapping.
     */
    static public void setOoredooAr(Button t, float s, LhachTypeStyle style) {

        Typeface typeface = Typeface.createFromAsset(t.getContext().getAssets(), "AR/OoredooArabic-Regular.ttf");

        if (s != 0) {
            t.setTextSize(s);
        }
        if (style != null) {
            if (style == LhachTypeStyle.BOLD) {
                typeface = Typeface.createFromAsset(t.getContext().getAssets(), "AR/OoredooArabic-Bold.ttf");
            } else if (style == LhachTypeStyle.LIGHT) {
                typeface = Typeface.createFromAsset(t.getContext().getAssets(), "AR/OoredooArabic-Light.ttf");
            }
            t.setTypeface(typeface);
        } else {

            t.setTypeface(typeface, Typeface.NORMAL);
        }
    }


}
