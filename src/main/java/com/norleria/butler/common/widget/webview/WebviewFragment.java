/*
 * Fragment that loads one URL into an AgentWeb placed inside llContainer, taking the URL from the
 * "url" argument or a home address as fallback. The web view is created in onActivityCreated and
 * is then paused, resumed and destroyed along with the fragment. The refresh button reloads the
 * current page.
 */
package com.norleria.butler.common.widget.webview;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;

public class WebviewFragment extends BaseFragment {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private String url;

    protected AgentWeb agentWeb;

    private WebChromeClient chromeClient;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the home address is used; with arguments, the url key alone decides.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        } else {
            url = "http://home.example/";
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the fragment's view is created, so llContainer is in place when AgentWeb
        // attaches to it.
        initWeb();
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {

    }

    private void initWeb() {
        createAgentWeb();
    }

    private void createAgentWeb() {
        agentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(llContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @OnClick(R.id.btn_refresh)
    public void onRefreshClick() {
        agentWeb.getUrlLoader().reload();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause(); //暂停Web界面与H5的交互
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();//恢复Web与H5交互
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Web teardown comes before super.onDestroyView, so AgentWeb acts while its view still
        // exists.
        agentWeb.getWebLifeCycle().onDestroy();//销毁Web
        super.onDestroyView();
    }
}
