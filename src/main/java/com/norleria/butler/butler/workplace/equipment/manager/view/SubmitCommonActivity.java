/*
 * A form screen where the user types text, with a picture grid and an optional list, and then
 * submits it. EquipmentInspectionCompletePresenter drives the screen's content. It sets the title,
 * the prefilled text and hint, the tip, the button label, the counter notice, the adapters and
 * whether submit is enabled. The activity forwards text-length changes, activity results and
 * submit taps to the presenter. It finishes with a result when the presenter calls
 * finishWithResult. The presenter is created and started in initData and stopped in onDestroy.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionCompleteContract;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.EquipmentInspectionCompletePresenter;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

public class SubmitCommonActivity extends BaseActivity implements EquipmentInspectionCompleteContract.View2 {
    @BindView(R.id.title_bar_name)
    TextView tvTitleBarName;
    @BindView(R.id.tv_completion)
    TextView tvCompletion;
    @BindView(R.id.et_content)
    EditText edtOtherReson;
    @BindView(R.id.gv_img)
    GridView picGridView;
    @BindView(R.id.tv_edt_num)
    TextView tvEdtNum;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.line_rv_top)
    View lineRvTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.line_rv_bottom)
    View lineRvBottom;

    /**
     * Null until initData runs. onDestroy, onActivityResult and the text watcher all dereference
     * it without a check.
     */
    private EquipmentInspectionCompletePresenter presenter;

    /**
     * The caller receives the result with request code 16.
     */
    public static void start(Activity context, int type, String content, int pointTaskId, int itemTaskId) {
        Intent intent = new Intent(context, SubmitCommonActivity.class);
        intent.putExtra("intent://param_type", type);
        intent.putExtra("intent://param_content", content);
        intent.putExtra("intent://param_point_task_id", pointTaskId);
        intent.putExtra("intent://param_item_task_id", itemTaskId);
        context.startActivityForResult(intent, 16);
    }

    /**
     * Same as the five-argument start, with empty content.
     */
    public static void start(Activity context, int type, int pointTaskId, int itemTaskId) {
        start(context, type, "", pointTaskId, itemTaskId);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity without being consumed by a view close the soft
        // keyboard.
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @OnTouch(R.id.ll_content)
    public boolean onContentTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        // Returns Activity.onTouchEvent's answer. When that is false, the content view's own touch
        // handling still runs.
        return super.onTouchEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_inspection_complete;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Must come before the watcher is added, because the watcher calls the presenter on every
        // edit.
        initPresenter();
        edtOtherReson.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Fires on every change, including the setText in showContent, so the
                // presenter sees prefilled lengths too.
                presenter.updateInputLength(s.length());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the activity tears down, so it doesn't call back into
        // destroyed views.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded, whatever its request code, such as one from a picture picker.
        presenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.btn_ok})
    public void backClick(View view) {
        // The keyboard is hidden on both paths, before the screen is closed or the submit is sent.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.btn_ok:
                // Submitting is left to the presenter. It ends the screen only through
                // finishWithResult.
                presenter.submit();
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void setQuickAdapter(BaseQuickAdapter adapter) {
        // The list and its two divider lines are made visible only here, once the presenter
        // supplies an adapter.
        lineRvTop.setVisibility(View.VISIBLE);
        lineRvBottom.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.VISIBLE);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    @Override
    public void setLegacyAdapter(BaseAdapter adapter) {
        // The picture grid uses an older BaseAdapter, which the presenter supplies.
        picGridView.setAdapter(adapter);
    }

    @Override
    public void finishWithResult(Intent intent, int resultCode) {
        KeyboardUtils.hideKeyboard(this);
        // The result is set before finish, so the caller's onActivityResult for request code 16
        // receives this code and intent.
        this.setResult(resultCode, intent);
        finish();
    }

    @Override
    public void showTitle(String title) {
        StringUtils.setTexts(title, tvTitleBarName);
    }

    @Override
    public void showContent(String content, String hint) {
        edtOtherReson.setHint(hint);
        edtOtherReson.setText(content);
        // Moves the cursor to the end of the prefilled text. For "abc" the selection is 3.
        edtOtherReson.setSelection(edtOtherReson.getText().toString().length());
    }

    @Override
    public void showSubmitText(String text) {
        btnOk.setText(text);
    }

    @Override
    public void showTip(String tip) {
        StringUtils.setTexts(tip, tvCompletion);
        tvCompletion.setVisibility(View.VISIBLE);
    }

    @Override
    public String getContent() {
        // Returns the raw text with its whitespace, and an empty string when nothing was typed.
        return edtOtherReson.getText().toString();
    }

    @Override
    public void showNotice(String notice) {
        tvEdtNum.setText(notice);
    }

    /**
     * Enables submit and applies the active red styling. Keep it paired with disableSubmit, which
     * undoes each change.
     */
    @Override
    public void enableSubmit() {
        btnOk.setEnabled(true);
        btnOk.setBackgroundResource(R.drawable.recentgle_red_filled);
        btnOk.setTextColor(ResourceHelper.getColor(R.color.white));
        tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
    }

    /**
     * Reverses each of enableSubmit's four changes: disabled state, gray background,
     * subtitle-colored label and hint-colored counter.
     */
    @Override
    public void disableSubmit() {
        btnOk.setEnabled(false);
        btnOk.setBackgroundResource(R.drawable.recentgle_gray);
        btnOk.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_hint));

    }

    private void initPresenter() {
        // A second call reuses the existing presenter but still calls onPresenterStart again.
        if (presenter == null) presenter = new EquipmentInspectionCompletePresenter(this);
        presenter.onPresenterStart();
    }
}
