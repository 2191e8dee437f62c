package com.prilania.cysdk.ads.listeners;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.prilania.cysdk.utils.Log2;

/**
 * Puts the hidden ad-skip page's console output into the SDK's log.
 */
public class MyWebChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Log2.d("AdWebView", message.message());
        return true;
    }
}
