package com.prilania.cysdk.ads.webview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prilania.cysdk.ads.AdSkipManager;
import com.prilania.cysdk.ads.listeners.CallbackWebViewClient;
import com.prilania.cysdk.ads.listeners.MyWebChromeClient;
import com.prilania.cysdk.ads.listeners.StringCallback;
import com.prilania.cysdk.collection.SdkConfig;
import com.prilania.cysdk.message.ReportMessage;
import com.prilania.cysdk.report.EventReporter;

/**
 * Loads AdSkipManager.url in a hidden webview inside the activity and reports each string result
 * through EventReporter.
 */
public class AdWebViewLoader {

    private Context context;

    /**
     * The context must be an Activity, because the webview is attached to its content view.
     */
    public AdWebViewLoader(Context context) {
        this.context = context;
    }

    public void load() {
        try {
            createWebView();
        } catch (Exception e) {
            // Any failure, including a non-Activity context, only sets webViewFailed.
            SdkConfig.getInstance().setWebViewFailed(true);
        }
    }

    private void createWebView() {
        final WebView webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // GONE keeps the view out of layout while the page still loads.
        webView.setVisibility(View.GONE);
        // 获取content root
        ViewGroup contentView = getContentView((Activity) context);
        // Appended after all existing children of the content root.
        contentView.addView(webView,contentView.getChildCount());
        configureSettings(webView, context);
        webView.loadUrl(AdSkipManager.url);
        // Page results reach AdWebCallback through this client.
        webView.setWebViewClient(new CallbackWebViewClient(new AdWebCallback()));
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    private void configureSettings(WebView webView,Context context) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 8 MB app cache kept in the app's cache directory.
        webView.getSettings().setAppCacheMaxSize(8*1024*1024);
        // 设置缓存保存地址
        String appCachePath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
    }

    private ViewGroup getContentView(Activity activity) {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    class AdWebCallback implements StringCallback{

        @Override
        public void onCallback(String result) {
            EventReporter.report(new ReportMessage(result));
        }
    }
}
