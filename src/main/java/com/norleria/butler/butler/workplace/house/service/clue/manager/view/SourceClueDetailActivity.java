/*
 * Displays one clue given only by its id. start puts the id in the intent, and the presenter built
 * in initData loads the detail and fills the contact, type, budget, room type, remark and time
 * fields through the setters below. As on the housing screen, initView hides the optional rows and
 * each reappears only when its setter passes it to setViewsVisible. Unlike the housing screen, the
 * title comes from a string resource and start writes no clue type. All clicks, back presses,
 * reloads and child results go to the presenter, which replies through the state, button and
 * finish methods.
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
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.SourceClueDetailContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.presenter.SourceCluePresenter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class SourceClueDetailActivity extends BaseActivity implements SourceClueDetailContract.SourceClueDetailView {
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
    @BindView(R.id.tv_type_data)
    TextView tvTypeData;
    @BindView(R.id.tv_budget_data)
    TextView tvBudgetData;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_room_type_data)
    TextView tvRoomTypeData;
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
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.view_reason_line)
    View viewReasonLine;
    @BindView(R.id.view)
    View topViewLine;
    /**
     * Assigned only in initData, and every forwarding override below depends on that having
     * happened.
     */
    private SourceClueDetailContract.SourceClueDetailPresenter presenter;

    public static void start(Activity context, String uuid) {
        Intent intent = new Intent(context, SourceClueDetailActivity.class);
        intent.putExtra("intent://clue_id", uuid);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_source_clue_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title is fixed here from a string resource; this class has no setTitle override to
        // replace it.
        StringUtils.setTextsFromRes(R.string.source_clue_title, tvTitleBarName);
        // The type, budget and room type rows are not hidden, so they stay visible even before the
        // presenter fills them.
        ViewUtils.hideViews(topViewLine, ivPhoneCallData, llTime, llAuditTime, llSource, llSubmitTime, rlRemark, viewStateParent, tvReason, viewReasonLine);

    }

    @Override
    protected void initData() {
        presenter = new SourceCluePresenter(this);
        presenter.onPresenterStart();
        // Each retry from the error or network-error layout reruns loadDetail on this same
        // presenter.
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadDetail();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // The default back behaviour is not called, so closing depends on goBack, the same call
        // the back arrow makes.
        presenter.goBack();
    }


    @Override
    protected void onDestroy() {
        // The presenter stops before the base class tears the activity down.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from screens opened here on to the presenter, after the base class has
        // seen them.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler serves all four clickable views. Cancel maps to markInvalid.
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
        // Shows the same network-error layout as showNoNetworkState, so the user sees one retry
        // screen for both cases.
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
        // Uses the clueType supplied by the presenter, even though start passed none in the
        // intent.
        FailureReasonActivity.launch(this, clueId, clueType);
    }

    @Override
    public void finishWithResult(int resultCode) {
        // The result is set before finishing so that the caller's onActivityResult sees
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
        // All of the state row's content is set before the row is made visible.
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
    public void setType(String txt) {
        StringUtils.setTexts(txt, tvTypeData);
    }

    @Override
    public void setBudgetData(String txt) {
        StringUtils.setTexts(txt, tvBudgetData);
    }

    @Override
    public void setBudget(String txt) {
        // Targets tvBudget, which is separate from the tvBudgetData that setBudgetData writes.
        StringUtils.setTexts(txt, tvBudget);
    }

    @Override
    public void setRoomType(String txt) {
        StringUtils.setTexts(txt, tvRoomTypeData);
    }


    @Override
    public void setRemark(String txt) {
        StringUtils.setTexts(txt, tvRemarkData);
        // The remark row stays hidden from initView until a remark is set here.
        ViewUtils.setViewsVisible(rlRemark);
    }

    @Override
    public void setSource(String txt) {
        StringUtils.setTexts(txt, tvSource);
        // llTime holds the source, submit-time and audit-time rows. Each of the three setters
        // reveals it along with its own row, so it shows once any one is set.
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
    public void setReason(String txt) {
        StringUtils.setTexts(txt, tvReason);
        // The reason text and its divider are revealed together, and both stay hidden until a
        // reason is set.
        ViewUtils.setViewsVisible(tvReason, viewReasonLine);
    }


}
