package com.prilania.cysdk.ads.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The ad-skip page hands its result over by opening "cyadskip:<result>"; that URL is not loaded
 * but passed to the callback.
 */
public class CallbackWebViewClient extends WebViewClient {
    private static final String SCHEME = "cyadskip:";
    private final StringCallback callback;

    public CallbackWebViewClient(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(SCHEME)) {
            callback.onCallback(url.substring(SCHEME.length()));
            return true;
        }
        return false;
    }
}
