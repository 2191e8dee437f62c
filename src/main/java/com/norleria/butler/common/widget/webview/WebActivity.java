/*
 * Full-screen web page hosted by AgentWeb, opened through start with a URL and a flag for a
 * floating refresh button. readIntent runs before loadWeb, so the URL, or a home address as
 * fallback, is known when the page loads. The title bar then follows the page title, and one
 * router URL is intercepted instead of loaded.
 */
package com.norleria.butler.common.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.common.event.FlagEvent;
import com.norleria.butler.common.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseActivity {
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.btn_refresh)
    FloatingActionButton btnRefresh;

    protected AgentWeb agentWeb;

    private String url;
    /**
     * Stays false unless the intent carries the refresh flag.
     */
    private boolean showRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        readIntent();
        loadWeb();
    }

    @Override
    protected void initData() {
        // The refresh button shows only when start was called with showRefresh true.
        btnRefresh.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
    }

    private void loadWeb() {
        // Relies on webClient and chromeClient, which field initializers have already built by the
        // time initView runs.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webClient)
                .setWebChromeClient(chromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void readIntent() {
        Intent intent = getIntent();
        // These extra keys must match the ones start writes.
        if (intent.hasExtra("intent://LOAD_URL")) {
            url = intent.getStringExtra("intent://LOAD_URL");
        }
        if (intent.hasExtra("intent://isShowRefreshIcon")) {
            showRefresh = intent.getBooleanExtra("intent://isShowRefreshIcon", true);
        }
        if (StringUtils.isEmpty(url)) {
            url = "http://home.example/";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; the activity's default handling runs only when AgentWeb
        // returns false.
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    private WebViewClient webClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This router URL is never loaded. It hands a FlagEvent(true) to the default EventBus
            // through post, then closes this screen.
            if (url.contains("router://community_notify_query_list")) {
                EventBus.getDefault().post(new FlagEvent(true));
                finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // WebViews on API 24 and later call this overload; it passes the request URL on, so
            // both paths share the router check above.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Runs for each title the page reports, keeping the title bar in step with the loaded
            // document.
            titleBarName.setText(title);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy follows super.onDestroy, so the web view is torn down last.
        agentWeb.destroy();
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackArrowPress() {
        finish();
    }

    @OnClick(R.id.btn_refresh)
    public void onRefreshClick() {
        agentWeb.getUrlLoader().reload();
    }

    /**
     * Both keys written here are the ones readIntent checks.
     */
    public static void start(Context context, String url, boolean showRefresh) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("intent://LOAD_URL", url);
        intent.putExtra("intent://isShowRefreshIcon", showRefresh);
        context.startActivity(intent);
    }
}
