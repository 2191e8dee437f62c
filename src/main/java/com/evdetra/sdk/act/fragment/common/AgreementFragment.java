package com.evdetra.sdk.act.fragment.common;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdetra.sdk.R;

/**
 * 协议与说明网页：agreement_url_param、agreement_title_param
 */
public class AgreementFragment extends HeadFragment {
    private String url;
    private String title;

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_agreement_fragment;
    }

    @Override
    public void initData() {
        head_title.setText(title);
        WebView webView = find(R.id.wv_agreement);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            url = bundle.getString("agreement_url_param");
            title = bundle.getString("agreement_title_param");
        }
    }
}
