package com.prilania.cysdk.collection;

import android.view.View;

import com.prilania.cysdk.utils.Log2;

/**
 * Web views other than android.webkit.WebView, which VdsJsHelper handles itself. The app has no
 * other kind, so such a view is only logged and left alone.
 */
public class WebViewHelper {

    public static void hookView(View view) {
        Log2.d("WebViewHelper", "no page hook for " + view);
    }

    public static void handleView(View view) {
        Log2.d("WebViewHelper", "no script call into " + view);
    }

    /** A chrome client of such a web view: its class name ends with WebChromeClient. */
    public static boolean isChromeClient(Object client) {
        return client != null && client.getClass().getName().endsWith("WebChromeClient");
    }
}
