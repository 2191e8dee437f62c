/*
 * Shows a web page in this fragment once the presenter supplies the user's role and services. Lazy
 * loading creates and starts a presenter. Its view callback showUserRoleAndBusiness turns the
 * result into a JSON parameter, encrypts it into encodedParam, and only then builds an AgentWeb in
 * llContainer that opens the operate guide URL with that value appended. If encodedParam is empty,
 * a toast is shown instead of a page. The web view is destroyed with the fragment's view, and the
 * presenter is stopped when the fragment itself is destroyed.
 */
package com.norleria.butler.butler.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.businesspointer.bean.BusinessPointerParamBean;
import com.norleria.butler.butler.businesspointer.bean.UserRoleAndBusinessBean;
import com.norleria.butler.butler.businesspointer.contract.BusinessPointerContract;
import com.norleria.butler.butler.businesspointer.presenter.BusinessPointerPresenterImpl;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.encrypt.AesEncrypt;

import java.util.ArrayList;
import java.util.List;

public class BusinessPointerFragment extends BaseFragment implements BusinessPointerContract.BusinessPointerView {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private BusinessPointerContract.BusinessPointerPresenter presenter;

    protected AgentWeb agentWeb;
    private String indicatorUrl = "http://h5.app.example/vue/indicator.html?uid=" + AccountManager.getInstance().getButlerUserId();
    private String siteUrl = "http://www.app.example";
    /**
     * Evaluated once, when the fragment instance is created, so the uid comes from the account
     * info held at that moment. buildUrl appends the encrypted value to this string.
     */
    private String operateGuideUrl = "http://h5.app.example/vue/operateGuide.html?uid=" + AccountManager.getInstance().getButlerUserInfo().bgUid;
    private String currentUrl = indicatorUrl;
    /**
     * Stays empty until buildParam receives a non-null result, and loadWebPage treats empty as
     * failure.
     */
    private String encodedParam = "";

    public static BusinessPointerFragment newInstance() {
        return new BusinessPointerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_pointer_h5;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        initPresenter();
    }

    /**
     * The presenter is created only once and reused, but it is started on each call.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new BusinessPointerPresenterImpl(this);
        }
        presenter.onPresenterStart();
    }

    @Override
    protected void setStatusBarStyle() {
        StatusBarUtils.setFragmentStatusBarColor(this, statusBarView, R.color.white, true);
    }

    /**
     * Each successful call builds a new AgentWeb that fills llContainer, with the default progress
     * indicator, strict security checking and the webViewClient below, then navigates to
     * buildUrl().
     */
    private void loadWebPage() {
        if (StringUtils.isNotEmpty(encodedParam)) {
            agentWeb = AgentWeb.with(getActivity())
                    .setAgentWebParent(llContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setWebViewClient(webViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(buildUrl());
        } else {
            showError("服务器开小差了");
        }
    }

    /**
     * Example: with encodedParam "X" the result is operateGuideUrl followed by "&value=X". The
     * value goes in exactly as the encryption produced it, with no URL encoding here.
     */
    private String buildUrl() {
        String url = operateGuideUrl + "&value=" + encodedParam;
        Logger2.debugWithTag(TAG, "getUrl() called " + url);
        return url;
    }

    /**
     * Releasing the AgentWeb here ties the web view's lifetime to the fragment's view, which holds
     * its container.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (agentWeb != null)
            agentWeb.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onPresenterStop();
        }
    }

    /**
     * Order matters: buildParam must set encodedParam before loadWebPage checks it.
     */
    @Override
    public void showUserRoleAndBusiness(UserRoleAndBusinessBean.URABResultBean resultBean) {
        buildParam(resultBean);
        loadWebPage();
    }

    // Serializes the role and services to JSON and stores it encrypted for the page's value parameter
    private void buildParam(UserRoleAndBusinessBean.URABResultBean resultBean) {
        // A null result leaves encodedParam unchanged, so a null first result makes loadWebPage
        // show the error toast.
        if (null != resultBean) {
            BusinessPointerParamBean param = new BusinessPointerParamBean();
            param.userId = resultBean.uid;
            // An isOpenXinRen of 1 maps to roleType 0, and any other value, such as 0, maps to 1.
            param.roleType = resultBean.roleType.isOpenXinRen == 1 ? 0 : 1;
            List<BusinessPointerParamBean.InfoBean> infoBeanList = new ArrayList<>();
            // Each service entry yields one InfoBean, keeping list order, with its two flags and
            // its mid as service_id. An empty service list gives an empty info list.
            for (int i = 0; i < resultBean.serviceTypeList.size(); i++) {
                BusinessPointerParamBean.InfoBean infoBean = new BusinessPointerParamBean.InfoBean();
                infoBean.isOpenFangWu = resultBean.serviceTypeList.get(i).isOpenFangWu;
                infoBean.isOpenWuYe = resultBean.serviceTypeList.get(i).isOpenWuYe;
                infoBean.service_id = resultBean.serviceTypeList.get(i).mid;
                infoBeanList.add(infoBean);
            }
            param.info = infoBeanList;
            String json = JsonUtils.toJson(param);
            Logger2.logWithTag(TAG, json);
            encodedParam = AesEncrypt.encrypt(json);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showText(message);
    }

    /**
     * Both overloads end in the default WebViewClient behaviour, which returns false and lets the
     * WebView load the URL itself. The request variant first converts its Uri to a string.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }
    };
}
