/*
 * Displays one housing clue. start puts the clue id and a type into the launching intent. The
 * presenter created in initData loads the detail and passes each field back through the setters
 * below. initView first hides every optional row, and only the setter that fills a row passes it
 * to setViewsVisible, so a row appears only when the presenter supplies its value. Clicks, back
 * presses, reloads and results from child screens are all forwarded to the presenter, which
 * answers through the state, button and finish methods.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.HousingClueDetailContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.presenter.HousingCluePresenter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class HousingClueDetailActivity extends BaseActivity implements HousingClueDetailContract.HousingClueDetailView {
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.title_bar_name)
    TextView tvTitleBarName;
    @BindView(R.id.tv_state_data)
    TextView tvStateData;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.ll_state_parent)
    View viewStateParent;
    @BindView(R.id.btn_submit)
    TextView btnOk;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.tv_contact_name_data)
    TextView tvContactNameData;
    @BindView(R.id.tv_phone_number_data)
    TextView tvPhoneNumberData;
    @BindView(R.id.iv_phone_call)
    ImageView ivPhoneCallData;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_rental_methods_data)
    TextView tvRentalMethodsData;
    @BindView(R.id.tv_price_data)
    TextView tvPriceData;
    @BindView(R.id.tv_apartment_data)
    TextView tvApartmentData;
    @BindView(R.id.tv_area_data)
    TextView tvAreaData;
    @BindView(R.id.tv_show_time_data)
    TextView tvShowTimeData;
    @BindView(R.id.tv_remark_data)
    TextView tvRemarkData;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_source)
    LinearLayout llSource;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.ll_submit_time)
    LinearLayout llSubmitTime;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.ll_audit_time)
    LinearLayout llAuditTime;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.rl_rental_methods)
    RelativeLayout rlRentalMethods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.view_reason_line)
    View viewReasonLine;
    @BindView(R.id.view)
    View topViewLine;
    /**
     * Assigned only in initData, so every override below that forwards to it depends on initData
     * having run first.
     */
    private HousingClueDetailContract.HousingClueDetailPresenter presenter;

    public static void start(Activity context, String uuid, int state) {
        Intent intent = new Intent(context, HousingClueDetailActivity.class);
        intent.putExtra("intent://clue_id", uuid);
        intent.putExtra("intent://clue_type", state);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housing_clue_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each optional row is shown again only by its own setter: setAddress, setRentalMethods,
        // setRemark, setSource, setSubmitTime, setAuditTime, setReason, showStateInfo or
        // showPhoneCall. Nothing in this class shows topViewLine again.
        ViewUtils.hideViews(topViewLine, rlRentalMethods, ivPhoneCallData, llTime, llAuditTime, llSource, llSubmitTime, rlRemark, viewStateParent, viewReasonLine, tvReason, tvAddress);

    }

    @Override
    protected void initData() {
        presenter = new HousingCluePresenter(this);
        presenter.onPresenterStart();
        // The error and network-error layouts call this listener, and each retry reruns loadDetail
        // on the same presenter instance.
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadDetail();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Replaces the default back handling, so whether the screen closes is up to goBack. The
        // title bar back arrow in onClick takes the same path.
        presenter.goBack();
    }


    @Override
    protected void onDestroy() {
        // The presenter is stopped before the base teardown runs.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base handling, so results from screens started here reach the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler serves all four clickable views, and the binding wires each id to it. Cancel
     * maps to markInvalid and submit to submitClue.
     */
    @OnClick({R.id.title_bar_back_arrow, R.id.btn_cancel, R.id.btn_submit, R.id.iv_phone_call})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                presenter.submitClue();
                break;
            case R.id.btn_cancel:
                presenter.markInvalid();
                break;
            case R.id.iv_phone_call:
                //呼叫客户
                presenter.callContact();
                break;
            case R.id.title_bar_back_arrow:
                presenter.goBack();
                break;

        }
    }

    @Override
    public void showContentState() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showNoNetworkState() {
        multipleStateLayout.showNetError();
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetryState() {
        // Retry reuses the network-error layout, so a retry and a lost connection look the same
        // and both end in onReload.
        multipleStateLayout.showNetError();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.createShortTextToast(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showFailureReason(String clueId, int clueType) {
        // Started from this activity, so its result comes back through onActivityResult and on to
        // the presenter.
        FailureReasonActivity.launch(this, clueId, clueType);
    }

    @Override
    public void finishWithResult(int resultCode) {
        // The result is set before finish so that the screen that called start receives
        // resultCode.
        setResult(resultCode);
        finish();
    }

    @Override
    public void showButtons() {
        ViewUtils.setViewsVisible(btnCancel, btnOk);
    }

    @Override
    public void hideButtons() {
        ViewUtils.hideViews(btnCancel, btnOk);
    }

    @Override
    public void showStateInfo(String txt, int color, int resId) {
        // Text, colour and icon are all set before the state row is revealed, so the row is filled
        // by the time it first shows.
        StringUtils.setTexts(txt, tvStateData);
        tvStateData.setTextColor(color);
        ivState.setImageResource(resId);
        ViewUtils.setViewsVisible(viewStateParent);
    }


    @Override
    public void setContactName(String txt) {
        StringUtils.setTexts(txt, tvContactNameData);
    }

    @Override
    public void setPhoneNumber(String txt) {
        StringUtils.setTexts(txt, tvPhoneNumberData);
    }

    @Override
    public void showPhoneCall() {
        ViewUtils.setViewsVisible(ivPhoneCallData);
    }

    @Override
    public void setAddress(String txt) {
        StringUtils.setTexts(txt, tvAddress);
        ViewUtils.setViewsVisible(tvAddress);
    }

    @Override
    public void setRentalMethods(String txt) {
        StringUtils.setTexts(txt, tvRentalMethodsData);
        // Reveals the whole rlRentalMethods row rather than only the text view inside it.
        ViewUtils.setViewsVisible(rlRentalMethods);
    }

    @Override
    public void setPrice(String txt) {
        // Visibility is left alone because neither the price row nor the apartment, area,
        // show-time, name or phone rows are among the views hidden in initView.
        StringUtils.setTexts(txt, tvPriceData);
    }

    @Override
    public void setApartment(String txt) {
        StringUtils.setTexts(txt, tvApartmentData);
    }

    @Override
    public void setArea(String txt) {
        StringUtils.setTexts(txt, tvAreaData);
    }

    @Override
    public void setShowTime(String txt) {
        StringUtils.setTexts(txt, tvShowTimeData);
    }

    @Override
    public void setRemark(String txt) {
        StringUtils.setTexts(txt, tvRemarkData);
        ViewUtils.setViewsVisible(rlRemark);
    }

    @Override
    public void setSource(String txt) {
        StringUtils.setTexts(txt, tvSource);
        // llTime is the container shared by the source, submit-time and audit-time rows. Each of
        // the three setters shows it together with its own row, so it appears once any one is set
        // and stays hidden when none is.
        ViewUtils.setViewsVisible(llTime, llSource);

    }

    @Override
    public void setSubmitTime(String txt) {
        StringUtils.setTexts(txt, tvSubmitTime);
        ViewUtils.setViewsVisible(llSubmitTime, llTime);
    }

    @Override
    public void setAuditTime(String txt) {
        StringUtils.setTexts(txt, tvAuditTime);
        ViewUtils.setViewsVisible(llAuditTime, llTime);
    }

    @Override
    public void setTitle(String txt) {
        StringUtils.setTexts(txt, tvTitleBarName);
    }

    @Override
    public void setTotalPrice(String txt) {
        // Writes to tvPrice, a different view from the tvPriceData that setPrice fills.
        StringUtils.setTexts(txt, tvPrice);
    }

    @Override
    public void setReason(String txt) {
        StringUtils.setTexts(txt, tvReason);
        // The reason text and its divider line are shown together, so neither appears without the
        // other.
        ViewUtils.setViewsVisible(tvReason, viewReasonLine);
    }

}
