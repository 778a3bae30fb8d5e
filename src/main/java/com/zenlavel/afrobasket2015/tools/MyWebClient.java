package com.zenlavel.afrobasket2015.tools;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps followed links inside the WebView instead of handing them to a browser.
 */
public class MyWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
