/*
 * A WebView that draws a 2dp horizontal progress bar across its top while pages load, with
 * JavaScript turned on. The inner chrome client drives that bar from load progress and shows
 * JavaScript alerts as native dialogs built on the constructor's context. Page navigation goes
 * through a plain WebViewClient.
 */
package com.norleria.butler.common.widget.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Field initializers run right after super(), so this null is set before the constructor body
     * assigns the real context.
     */
    private Context context = null;
    private ProgressBar progressBar = null;

    private void init(Context context) {
        addProgressBar(context);
        enableJavaScript();
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    private void addProgressBar(Context context) {
        // 添加动态的进度条
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params place the bar at x 0, y 0 inside the WebView, at full width.
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 2), 0, 0);
        progressBar.setLayoutParams(layoutParams);    // 这里也可以用xml的方式 在styles中写进度条的样式, 在layout中设置
        // The bar is painted gray, and the ClipDrawable shows a share of its width that matches
        // the progress level.
        progressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.GRAY), Gravity.LEFT, ClipDrawable.HORIZONTAL));   // 第二个参数是裁剪的起始位置, 第三个参数是裁剪的方向
        addView(progressBar);
    }

    private void enableJavaScript() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar is hidden; any later lower value shows it again, so it comes back on
            // the next load.
            if (newProgress == 100) {

                progressBar.setVisibility(View.GONE);
            } else {

                if (progressBar.getVisibility() == View.GONE) {

                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog can't be cancelled, so the only way out is OK, which confirms the result
            // and lets the page's script go on.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setCancelable(false)
                    .create();
            builder.show();
            // true tells the WebView the alert is handled here, so it shows no dialog of its own.
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            if (url.contains("property_welfare/write_more.html")) {
            } else if (url.contains("property_welfare/select_floor.html")) {
            }
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Converts dp to pixels, rounding half up: 2dp at density 2.625 gives 5.25 + 0.5 = 5.75, cast
     * to 5.
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
