/*
 * Lets the user pick or type a failure reason for a clue. The screen is started for result with
 * clue id and type extras. initData creates the presenter, which then drives the screen: initList
 * hands over the list adapter, the state methods switch the multi-state layout, and showEditCount
 * and enableSubmit or disableSubmit follow the other-reason text length. finishWithResult closes
 * the screen. The system back key and the back arrow both go to presenter.onRetry instead of
 * closing directly. Submit hides the keyboard and sends the raw text.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.DictionaryContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.presenter.FailureReasonPresenter;
import com.norleria.butler.common.utils.ButtonStyleUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class FailureReasonActivity extends BaseActivity implements DictionaryContract.DictionaryView {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.btn_submit)
    RoundButton btnSubmit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_edt_num)
    TextView tvEdtNum;
    @BindView(R.id.rl_other_reason)
    View viewOtherReason;
    @BindView(R.id.edt_other_reason)
    EditText etOtherReason;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.view)
    View topViewLine;

    private DictionaryContract.DictionaryPresenter presenter;
    /**
     * Empty until initList loads the string resource. showEmptyState called before then shows
     * blank text.
     */
    private String emptyHint = "";

    /**
     * Request code is always 0. The result code set in finishWithResult reaches the caller's
     * onActivityResult with it.
     */
    public static void launch(final Activity activity, String clueId, int clueType) {
        Intent intent = new Intent(activity, FailureReasonActivity.class);
        intent.putExtra("intent://clue_id", clueId);
        intent.putExtra("intent://clue_type", clueType);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_failure_reason;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.clue_failure_reason_title, titleBarName);
        ViewUtils.hideViews(topViewLine);
        // The cursor stays hidden until the first touch-down on the box (see onTouch), so the
        // field does not look active on entry.
        etOtherReason.setCursorVisible(false);
    }

    @Override
    protected void initData() {
        presenter = new FailureReasonPresenter(this);
        presenter.onPresenterStart();
        // Registered after the presenter is created, because the callback uses it. Every edit
        // reports the new length: typing a third character sends 3. The presenter answers through
        // showEditCount and enableSubmit or disableSubmit.
        etOtherReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                presenter.updateCountdown(editable.length());
            }
        });
    }

    @OnTouch(R.id.edt_other_reason)
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            etOtherReason.setCursorVisible(true);
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it (focus,
        // keyboard).
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        // Back does not finish here. Whether and how the screen closes is left to the presenter.
        presenter.onRetry();
    }

    //隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Android calls this only for touches no child view consumed, so tapping blank space hides
        // the keyboard.
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackClick() {
        presenter.onRetry();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        KeyboardUtils.hideKeyboard(this);
        // The text is sent as is, even when empty. Any check on it happens in the presenter.
        presenter.submitReason(etOtherReason.getText().toString());
    }

    @Override
    public void showContentState() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showEmptyState() {
        // Looked up on each call, so the empty view's layout must contain tv_order_empty_tv.
        TextView viewById = multipleStateLayout.getEmptyView().findViewById(R.id.tv_order_empty_tv);
        viewById.setText(emptyHint);
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showNoNetworkState() {
        multipleStateLayout.showNetError();
    }

    /**
     * The retry state reuses the network-error view, so its reload listener applies to both.
     */
    @Override
    public void showRetryState() {
        multipleStateLayout.showNetError();
    }

    @Override
    public void showMsg(String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void finishWithResult(int resId) {
        KeyboardUtils.hideKeyboard(this);
        // The int argument becomes the activity result code. The keyboard is hidden first so it
        // does not stay up over the caller.
        setResult(resId);
        finish();
    }

    @Override
    public void initList(BaseQuickAdapter adapter) {
        emptyHint = getString(R.string.failure_reason_null);
        // The reload action on the error and no-network views asks the presenter to load the
        // reasons again.
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View retry) {
                presenter.loadReasons();
            }
        });
        // The list is vertical, not reversed, and shows the presenter's adapter as given.
        rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    public void showEditCount(String curCount) {
        tvEdtNum.setText(curCount);
    }

    @Override
    public void enableSubmit() {
        btnSubmit.setEnabled(true);
        // Enabling and disabling also recolor the counter text, so its color shows whether submit
        // is allowed.
        ButtonStyleUtils.setSolidStyle(true, btnSubmit);
        tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
    }

    @Override
    public void disableSubmit() {
        btnSubmit.setEnabled(false);
        ButtonStyleUtils.setSolidStyle(false, btnSubmit);
        tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_hint));
    }

    @Override
    public void setOtherReason(String reason) {
        // Fills the other-reason box with text the presenter supplies.
        StringUtils.setTexts(reason,etOtherReason);
    }


}
