/*
 * Shows a web page in an AgentWeb view filling llContainer, loading the URL passed to start() or a
 * built-in default. initView reads the URL before building the web view, which starts loading at
 * once. A WebViewClient closes the screen when the page navigates to a go-back marker URL, and
 * AgentWeb sees key presses before the activity does.
 */
package com.norleria.butler.butler.workplace.operation.manager.business.pointer.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StringUtils;

public class BusinessPointerH5Activity extends BaseActivity {

    protected AgentWeb agentWeb;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private String loadUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_pointer_h5;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        readLoadUrl();
        initAgentWeb();
    }

    @Override
    public void initStatusBarStyle() {
        StatusBarUtils.setStatusBarTransparent(this);
    }

    /**
     * Depends on loadUrl already being set by readLoadUrl, since go() starts loading immediately;
     * webViewClient is an instance field, so it is already built when this runs.
     */
    private void initAgentWeb() {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(loadUrl);
    }

    // Closes the page when the H5 side requests to go back
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the navigation, so the marker URL is never loaded and the
            // activity just finishes; every other URL falls through to the default handling.
            if (url.contains("intent://goback")) {
                finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Routes the request-based overload through the string check above by turning the
            // request's Uri into text.
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }
    };


    private void readLoadUrl() {
        Intent intent = getIntent();
        // The extra key must match the one written by start(); a missing or empty value falls back
        // to the default page below.
        if (intent.hasExtra("intent://LOAD_URL")) {
            loadUrl = intent.getStringExtra("intent://LOAD_URL");
        }
        if (StringUtils.isEmpty(loadUrl)) {
            loadUrl = "http://home.example/";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, and the activity's own handling runs only when AgentWeb
        // reports it did not consume the key.
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.destroy();
    }


    public static void start(Context from, String loadUrl) {
        Intent intent = new Intent(from, BusinessPointerH5Activity.class);
        intent.putExtra("intent://LOAD_URL", loadUrl);
        from.startActivity(intent);
    }
}
