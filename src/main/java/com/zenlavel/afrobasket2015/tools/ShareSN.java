/*
 * Starts share intents from the activity given at construction. share sends a text link, and its
 * subject doubles as the chooser title. shareImage sends one image by URI under a chooser with no
 * title.
 */
package com.zenlavel.afrobasket2015.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers a link or an image to the apps that accept ACTION_SEND, through a chooser.
 */
public class ShareSN {

    private Activity mActivity;

    public ShareSN(Activity activity) {
        mActivity = activity;
    }

    public void share(String link, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        mActivity.startActivity(Intent.createChooser(intent, subject));
    }

    public void shareImage(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is fixed to JPEG whatever the URI points to.
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        mActivity.startActivity(Intent.createChooser(intent, null));
    }
}
