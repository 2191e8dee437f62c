/*
 * Collects a free-text note of at most 200 characters for a route task and sends it through the
 * presenter. initView reads the task id from the keepWatchLineTaskId extra. A text watcher caps
 * the length and keeps the remaining-characters counter and the submit button's enabled state and
 * background in step with the text. Submit passes the trimmed text with the signed-in user id, and
 * the presenter's showSubmitSuccess closes the screen.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.PatrolFormContract;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.presenter.TimeoutNotePresenter;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.StringUtils;

/**
 * 超时备注
 */

public class TimeoutNoteActivity extends BaseActivity implements PatrolFormContract.PatrolFormView {

    /**
     * Limit used both to truncate input and to compute the counter.
     */
    final private int maxLength = 200;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private PatrolFormContract.PatrolFormPresenter presenter;
    private String taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.timeout_note_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.timeout_note, titleBarName);
        presenter = new TimeoutNotePresenter(this);
        taskId = getIntent().getStringExtra("keepWatchLineTaskId");
        initTextWatcher();
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.btn_submit:
                KeyboardUtils.hideKeyboard(this);
                // Text is trimmed before sending, so a note of only spaces enables the button yet
                // is sent as an empty string.
                presenter.submitForm(AccountManager.getInstance().getButlerUserId(), taskId, edittext.getText().toString().trim());
                break;
        }
    }

    private void initTextWatcher() {
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over-long text, e.g. a 205-character paste, is cut to its first 200 characters
                // with the cursor at the end; setText runs the watcher again on the shortened
                // text.
                if (s.length() > maxLength) {
                    edittext.setText(s.toString().substring(0, maxLength));
                    edittext.setSelection(maxLength);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the over-limit pass, because the nested pass triggered by setText has
                // already updated the counter and button.
                if (s.length() > maxLength) {
                    return;
                }
                btn_submit.setEnabled(s.length() > 0);
                // Counter shows characters left, e.g. 150 typed leaves 50.
                tv_number.setText(String.valueOf(maxLength - s.length()));
                btn_submit.setBackgroundResource(s.length() > 0 ? R.drawable.recentgle_red_filled : R.drawable.recentgle_gray);
            }
        });
    }

    @Override
    public void showSubmitSuccess() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onPresenterStop();
        }
    }
}
