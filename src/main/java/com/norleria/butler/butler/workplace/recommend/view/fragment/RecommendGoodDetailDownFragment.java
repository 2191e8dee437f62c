/*
 * Shows a product detail page in a web view, beneath a spacer as tall as 44 dp plus the status
 * bar. newInstance stores the URL in the arguments; onLazyLoadData reads it back, clears the
 * loaded flag, then sets up the web view, loads the URL and sizes the spacer. The loaded flag lets
 * loadUrl reach the web view only once per view, and onDestroyView clears it so that a new view
 * loads again.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.workplace.recommend.widget.DragWebView;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StatusBarUtils;

public class RecommendGoodDetailDownFragment extends BaseFragment {


    private static final String TAG = "RecommendGoodDetailDownFragment";

    @BindView(R.id.detail_webView)
    DragWebView detailWebView;

    @BindView(R.id.view_holder)
    View viewHolder;

    /**
     * True once the URL has been handed to the web view; reset by onLazyLoadData and
     * onDestroyView.
     */
    private boolean loaded = false;

    private String detailUrl = "";
    private ScrollListener scrollListener;

    public interface ScrollListener {

    }


    public static RecommendGoodDetailDownFragment newInstance(String url) {
        Logger2.debugWithTag(TAG, (Object) ("getInstance() called with: " + "detailUrl = [" + url + "]"));
        RecommendGoodDetailDownFragment goodDetailDownFragment = new RecommendGoodDetailDownFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param://detail_url", url);
        goodDetailDownFragment.setArguments(bundle);
        return goodDetailDownFragment;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        // Reads the URL that newInstance stored; the arguments must exist, as newInstance always
        // sets them.
        detailUrl = getArguments().getString("param://detail_url");
        // Clearing the flag first makes the loadUrl call in initViews load again each time lazy
        // loading runs.
        loaded = false;
        initViews();
    }

    private void initViews() {
        setupWebView();
        loadUrl();
        adjustViewHolderHeight();
    }

    private void adjustViewHolderHeight() {
        // Example: if dpToPx gives 88 and the status bar is 48 pixels, the holder becomes 136
        // pixels tall and fills the width.
        int height = DisplayUtils.dpToPx(44.0F) + StatusBarUtils.getStatusBarHeight(getContext());
        // LinearLayout params take effect only when the holder's parent is a LinearLayout.
        viewHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height));
    }

    private void setupWebView() {
        WebSettings settings = detailWebView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes this web view load clicked links itself instead of passing
                // them to another app.
                return false;
            }
        });

        detailWebView.setOnScrollListener(new DragWebView.OnScrollListener() {

            @Override
            public void onScrolled(int y) {
                // Scroll positions are passed on to scrollWebView only while scrollListener is
                // non-null.
                if (scrollListener != null) {
                    scrollWebView(y);
                }
            }
        });
    }


    public void loadUrl() {

        if (loaded == false) {
            detailWebView.loadUrl(detailUrl);
            loaded = true;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets the next view load the URL again.
        loaded = false;
    }


    public void scrollWebView(int scrollY) {
        // Scrolls vertically only; x stays 0.
        detailWebView.scrollTo(0, scrollY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_good_detail_down;
    }
}
