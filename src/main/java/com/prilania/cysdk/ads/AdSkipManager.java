package com.prilania.cysdk.ads;

import android.content.Context;

import com.prilania.cysdk.ads.webview.AdWebViewLoader;

/**
 * 在隐藏的webview中加载广告页面
 */
public class AdSkipManager {
    /**
     * Read when the webview is created, so change it before init.
     */
    public static String url = "https://sdkstatic.example/adskip/aid_getter.html";

    private static boolean initialized = false;

    private static AdWebViewLoader loader;


    /**
     * 只初始化一次
     */
    public static void init(Context mContext) {
        // Later calls do nothing, even if the first load failed inside the loader.
        if (!initialized) {
            loader = new AdWebViewLoader(mContext);
            loader.load();
            initialized = true;
        }
    }
}
