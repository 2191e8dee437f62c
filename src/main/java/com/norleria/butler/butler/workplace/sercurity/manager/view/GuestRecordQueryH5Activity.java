/*
 * Shows the visitor-record web page inside AgentWeb and lets the user filter it by service center
 * or community from a native dropdown. initView registers with EventBus and loads the unfiltered
 * page, and initData starts the presenter whose callback stores the center list. That callback
 * preselects the center when there is exactly one. Picking a dropdown item rebuilds the URL with
 * the chosen group ids and reloads the WebView. The page's title, a JavaScript object named
 * "native" and TextCodeEvent events drive the title bar.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.common.dialog.FilterItemBuilder;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.sercurity.manager.contract.ServiceCenterListContract;
import com.norleria.butler.butler.workplace.sercurity.manager.presenter.ServiceCenterPresenter;
import com.norleria.butler.common.event.TextCodeEvent;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 访客查询H5页面，可按服务中心和小区筛选
 */
public class GuestRecordQueryH5Activity extends BaseActivity implements ServiceCenterListContract.ServiceCenterListCallback {

    @BindView(R.id.tv_title_name2)
    TextView tvTitleName2;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.img_arrow2)
    ImageView imgView2;
    /**
     * Null until the presenter callback runs; it feeds both the dropdown items and the group-id
     * lookup.
     */
    private ArrayList<ServiceCenterListBean.SCLDataBean> serviceCenters;
    /**
     * Null until the user picks an item or a single center is preselected; its itemType and id
     * form the dropdown's selected key.
     */
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedCenter;
    private ServiceCenterListContract.ServiceCenterListPresenter presenter;
    private WebView webView;
    /**
     * The request overload turns the URL into a string and defers to the string overload, so link
     * handling is in one place; returning true stops the WebView from loading that URL.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl()+"");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
             if (url.startsWith("")) {
                 String tel=url.substring(url.indexOf("")+"".length(),url.length());
                 Dialogs.showCallDialog(tel);
                 return true;
             }
            return false;
        }

    };

    protected AgentWeb.PreAgentWeb preAgentWeb;
    protected AgentWeb agentWeb;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guest_record_query_h5;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed to receive TextCodeEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        String baseUrl = "";

        initAgentWeb(baseUrl);
    }

    @Override
    protected void initData() {
        initPresenter();
    }

    private void initPresenter() {
        // An existing presenter is reused if initData runs again.
        if (presenter == null) {
            presenter = new ServiceCenterPresenter(this);
        }
        presenter.onPresenterStart();
    }

    /**
     * Embeds the web view full size in llContainer with both clients attached. chromeClient is
     * declared further down but, as a field initializer, is already set when initView runs. The
     * page can call the TopBarBridge under the name "native".
     */
    private void initAgentWeb(String subUrl) {
        preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(chromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
                .createAgentWeb().ready();
        agentWeb = preAgentWeb.go(buildUrl(subUrl));

        webView = agentWeb.getWebCreator().getWebView();
        agentWeb.getJsInterfaceHolder().addJavaObject("native",new TopBarBridge());
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles the key first, for example going back in web history; other keys fall
        // through to the default.
        return agentWeb.handleKeyEvent(keyCode, event)
                || super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressedSupport() {
        // Back walks the web history first and closes the activity only when there is none left.
        if (!agentWeb.back()) {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.destroy();
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.tv_title_name2, R.id.tv_service_center2,
            R.id.img_close, R.id.img_web_back,R.id.img_arrow2})
    public void onClick(View v) {
        switch (v.getId()) {

            // The service-center text and its arrow both open the picker.
            case R.id.tv_service_center2:
            case R.id.img_arrow2:
                showServiceCenterPicker();
                break;


            case R.id.img_close:
                finish();
                break;
            case R.id.img_web_back:
                // Behaves like the hardware back key.
                if (!agentWeb.back()) {
                    finish();
                }
                break;
        }
    }

    /**
     * 获取筛选下拉参数
     */
    public String getSelectionParams() {
        // Turns the current selection into group ids, which buildUrl appends to the URL as they
        // are.
        return FilterItemBuilder.findGroupIdsForItem(selectedCenter, "", serviceCenters);
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Shows the web page's title in the native title bar.
            tvTitleName2.setText(title);
        }
    };


    /**
     * subUrl goes in as is, without encoding, between the user id and the platform parameter.
     */
    private String buildUrl(String subUrl) {
        String url = "https://h5.service.example/vue/visitor.html#/visitor/list"
                + "?uid=" + AccountManager.getInstance().getButlerUserId()
                + subUrl
                + "&platform=Android";

        return url;
    }

    public void showServiceCenterPicker() {
        // The dropdown is built and shown 50 ms later through the shared handler, not inside the
        // click.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Example: itemType 0 and id 12 give the key "012".
                String selectedItemKey = selectedCenter == null ? "" : (selectedCenter.itemType + selectedCenter.id);
                final List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> serviceCenterList =
                        FilterItemBuilder.buildFilterItemsWithAll(selectedItemKey, serviceCenters, false);
                ServiceCenterAndCommunityListPW serviceCenterListPW =
                        new ServiceCenterAndCommunityListPW(GuestRecordQueryH5Activity.this,
                        selectedItemKey,
                        serviceCenterList);
                serviceCenterListPW.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View selectedItemView, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem clickItem) {
                        selectedCenter = clickItem;

                        //显示服务中心文字
                        StringUtils.setTexts(clickItem.name, tvServiceCenter2);
                        // Rebuilds the URL from the new selection and loads it in the existing
                        // WebView.
                        String url = buildUrl(getSelectionParams());
                        //刷新web
                        webView.loadUrl(url);
                        webView.reload();
                    }
                });
                // Opens below the divider under the title bar.
                serviceCenterListPW.showAsDropDown(viewDivider);
            }

        }, 50L);

    }

    @Override
    public void onServiceCentersLoaded(ArrayList<ServiceCenterListBean.SCLDataBean> sclDataBeans) {
        //可能没有服务中心数据
        serviceCenters = sclDataBeans;
        // Null, zero or several centers leave both the label and the selection unchanged.
        if (serviceCenters == null || serviceCenters.size() != 1) {
            return;
        }
        //默认显示自己服务中心
        ServiceCenterListBean.SCLDataBean dataBean = serviceCenters.get(0);
        String serviceCenterName = dataBean.departmentName;

        //显示服务中心名称
        if (StringUtils.isNotEmpty(serviceCenterName)){
            StringUtils.setTexts(serviceCenterName, tvServiceCenter2);
        }

        // Mirrors the only center as a selected item with itemType 0, so the dropdown highlights
        // it and getSelectionParams can use it.
        selectedCenter = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
        selectedCenter.selected = true;
        selectedCenter.id = dataBean.mid;
        selectedCenter.name = dataBean.departmentName;
        selectedCenter.itemType = 0;
    }

    /**
     * Runs on the main thread so it can update views; the result of event.code == 0 is passed as
     * the hidden flag for the service-center text and arrow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTopBar(TextCodeEvent event) {
        StringUtils.setTextOrDefault(event.text, "", tvTitleName2);
        ViewUtils.setViewsHidden(event.code == 0,tvServiceCenter2,imgView2);
    }


    public static void start(Context context) {
        // Starts with no extras; the activity loads all its state itself.
        Intent intent = new Intent(context, GuestRecordQueryH5Activity.class);
        context.startActivity(intent);
    }
}
