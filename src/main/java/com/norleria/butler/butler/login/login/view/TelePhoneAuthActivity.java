/*
 * Lets the user verify the phone number passed in the launch intent by requesting and entering a
 * verification code, acting as the view side of AuthCodeContract. initView reads the number and
 * shows it masked; initData creates and starts a TelePhoneAuthPresenter and wires the input
 * listeners. The presenter updates the screen through onCodeSent, setAuthCodeBtnText,
 * setCodeReady, refreshSubmitState and showMsg. Clicks on the get-code and auth buttons call its
 * requestAuthCode and checkAuthCode. Submission needs a code of at least four characters and a
 * code marked ready by the presenter.
 */
package com.norleria.butler.butler.login.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.login.login.contract.AuthCodeContract;
import com.norleria.butler.butler.login.login.presenter.TelePhoneAuthPresenter;
import com.norleria.butler.common.utils.DebugHelper;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.dialog.Dialogs;

public class TelePhoneAuthActivity extends BaseActivity implements AuthCodeContract.AuthCodeView {

    @BindView(R.id.title_bar_name) TextView titleBarName;
    @BindView(R.id.tv_telephone) TextView tvTelephone;
    @BindView(R.id.edt_auth_code) CleanEditText edtAuthCode;
    @BindView(R.id.tv_get_auth_code_btn) TextView tvGetAuthCodeBtn;
    @BindView(R.id.btn_auth) Button btnAuth;

    private AuthCodeContract.AuthCodePresenter presenter;
    private String phone;
    /**
     * Set only through setCodeReady; while it is false, canSubmit rejects any input.
     */
    private boolean codeReady;

    @Override protected int getLayoutId() {
        return R.layout.activity_telphone_auth;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        readIntent(getIntent());

        StringUtils.setTexts("手机号验证", titleBarName);
        StringUtils.setTextOrDefault(StringUtils.maskPhone(phone), "未填写", tvTelephone);
    }

    private void readIntent(Intent intent) {
        // Without the extra, phone stays null and is still passed to the debug check and to the
        // display calls in initView.
        if (intent.hasExtra("intent://mobile")) {
            phone = intent.getStringExtra("intent://mobile");
        }
        DebugHelper.validateText(phone);
    }

    @Override protected void initData() {
        initPresenter();
        initListeners();
    }

    private void initPresenter() {
        // Reuses an existing presenter, so a repeated initData does not create a second one, but
        // onPresenterStart runs on every call.
        if(presenter == null) {
            presenter = new TelePhoneAuthPresenter(this);
        }
        presenter.onPresenterStart();
    }

    @Override public void onCodeSent() {
        ToastUtils.createShortTextToast("已发送");
    }

    @Override public String getAuthCode() {
        return StringUtils.getTrimmedText(edtAuthCode);
    }

    @Override public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    public void showChangePhoneDialog() {
        Dialogs.showTextDialog(true, "请到服务社联系社长\n更换手机号码");
    }

    @Override public void setAuthCodeBtnText(String text) {
        tvGetAuthCodeBtn.setText(text);
    }

    @Override public void refreshSubmitState() {
        // Uses canSubmit(false) so a refresh never shows a toast; the checks toast only when
        // called with true.
        setSubmitEnabled(canSubmit(false));
    }

    public void setSubmitEnabled(boolean enabled) {
        // Only swaps the background drawable; the button stays clickable, so a click while it
        // looks disabled still reaches onClick and the presenter.
        btnAuth.setBackgroundResource(enabled ? R.drawable.btn_main_bg : R.drawable.btn_bg_disable);
    }

    @Override protected void onDestroy() {
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch anywhere on screen, before normal dispatch, so tapping outside the
        // field hides the keyboard; the event is still delivered.
        KeyboardUtils.hideKeyboardForTexts(edtAuthCode);
        return super.dispatchTouchEvent(ev);
    }

    // -------------listeners
    private void initListeners() {
        edtAuthCode.requestFocus();
        edtAuthCode.addTextChangedListener(new SimpleTextWatcher(){
            @Override public void afterTextChanged(Editable s) {
                // Below four characters the button is turned off at once; at four or more it still
                // depends on codeReady, so typing "1234" before a code is ready keeps it off.
                if(StringUtils.toTrimmedString(s).length() >= 4) {
                    setSubmitEnabled(canSubmit(false));
                } else {
                    setSubmitEnabled(false);
                }
            }
        });


        edtAuthCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_DONE)) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    btnAuth.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override public boolean canSubmit(boolean toast) {
        // The length check runs first and short-circuits, so a code that is too short shows only
        // its toast, even if no code is ready.
        return  checkAuthCodeLength(toast)
                && checkCodeReady(toast);
    }

    private boolean checkCodeReady(boolean toast) {
        if (!codeReady) {
            if(toast)
                ToastUtils.createShortTextToast("正在获取验证码，请稍后...");
            return false;
        }
        return true;
    }

    private boolean checkAuthCodeLength(boolean toast) {
        boolean ready = getAuthCode().length() >= 4;
        if (!ready) {
            if(toast)
                ToastUtils.createShortTextToast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    @Override public void setCodeReady(boolean ready) {
        codeReady = ready;
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.tv_get_auth_code_btn, R.id.tv_telephone_disable, R.id.btn_auth}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;

            case R.id.btn_auth:
                presenter.checkAuthCode();
                break;

            case R.id.tv_get_auth_code_btn:
                presenter.requestAuthCode();
                break;

            case R.id.tv_telephone_disable:
                showChangePhoneDialog();
                break;
        }
    }
}
