/*
 * Shows the signing agreement page in a WebView and only lets the flow continue once the agreement
 * checkbox is ticked. onCreateBefore builds the presenter that setPresenter hands back. initView
 * binds the views and configures the WebView, and initData loads the page and sets the title.
 * initListener wires the back area, the next button and a WebViewClient that keeps navigation
 * inside the view and shows a progress dialog while a page loads.
 */
package com.evdetra.sdk.act.fragment.realname;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.dialog.DialogProgressUtils;
import com.evdetra.sdk.presenter.ISignAgmtPresenter;
import com.evdetra.sdk.presenter.impl.SignAgmtPresenterImpl;
import com.evdetra.sdk.presenter.iview.ISignAgmtView;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.ToastUtil;

/**
 * 签署页fragment
 */
public class SignAgmtFragment extends BaseFragment<SignAgmtPresenterImpl> implements ISignAgmtView {

    private ISignAgmtPresenter presenter;
    private WebView sign_wb;
    private RelativeLayout head_back_relative;
    private LinearLayout ll_head;
    private TextView head_title;
    private CheckBox cb_agreement;
    private Button btn_next;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        // setPresenter only returns this field, so it stays null until this line has run.
        presenter = new SignAgmtPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_signagmt_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        // The header back area also routes here, so both ways out close the fragment through
        // customFinish.
        customFinish();
    }

    @Override
    public void initView() {
        sign_wb = (WebView) currentView.findViewById(R.id.sign_wb);
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_back_relative = (RelativeLayout) currentView.findViewById(R.id.head_back_relative);
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_title = (TextView) currentView.findViewById(R.id.head_title);
        cb_agreement = (CheckBox) currentView.findViewById(R.id.cb_agreement);
        btn_next = (Button) currentView.findViewById(R.id.btn_next);

        WebSettings webSettings = sign_wb.getSettings();
        // JavaScript is on for the agreement page. GBK is only the fallback for pages that declare
        // no encoding, and LOAD_NO_CACHE makes each load go to the network instead of reusing a
        // cached copy.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Hides the soft keyboard on the activity held in EvdeTraManager.currentActivity as this
        // screen's views are bound.
        KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);

    }

    @Override
    public void initData() {
        //加载需要显示的网页
        sign_wb.loadUrl("https://static.example/agreements/butler.html");
        head_title.setText(this.getString(R.string.eju_sign_agmt));
    }

    @Override
    public void initListener() {
        super.initListener();
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });


        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is the only gate here: while it is unticked, next() is never called
                // and the toast asks the user to sign instead.
                if (cb_agreement.isChecked()) {
                    presenter.next();
                } else {
                    ToastUtil.show("请签署电子劳务协议");
                }
            }
        });

        WebViewClient wvc = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                view.loadUrl(url);
                // Returning true tells the WebView the URL was handled here, so it does not also
                // process it itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog stays up from the start of a page until onPageFinished dismisses it.
                DialogProgressUtils.getInstance(getContext()).showDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogProgressUtils.getInstance(getContext()).dismiss();
            }
        };

        // Without this client the WebView would use default handling, and none of the overrides
        // above would run.
        sign_wb.setWebViewClient(wvc);


    }


}
