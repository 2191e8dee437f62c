/*
 * Provides one login screen with three page states: 0 for password login, 1 for the SMS
 * verification-code step, and 2 for setting a new password. The password field is reused as the
 * code field in state 1 and as the new-password field in state 2. Password login and app-update
 * prompts go to LoginPresenter, and the code request and code check go to the AuthCodePresenter
 * held as an AuthStepListener. A text watcher on each field and a keyboard watcher recompute the
 * submit button, and a delayed check collapses or expands the header. A successful code check is
 * kept and later turned into the JSON body for saving the new password.
 */
package com.norleria.butler.butler.login.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import android.animation.ObjectAnimator;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.login.login.LoginValidator;
import com.norleria.butler.butler.login.login.contract.LoginContract;
import com.norleria.butler.butler.login.login.presenter.LoginPresenter;
import com.norleria.butler.butler.mine.setting.bean.SaveNewPasswordBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;
import com.norleria.butler.common.mobile.auth.authcode.AuthCodePresenter;
import com.norleria.butler.common.mobile.auth.bean.CheckModifyPwdAuthCodeBean;
import com.norleria.butler.common.mobile.auth.contract.AuthContract;
import com.norleria.butler.common.push.PushReceiver;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.SoftKeyboardStateWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.dialog.LoadingDialog;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView,
        AuthContract.AuthView {
    @BindView(R.id.root)
    LinearLayout mRootView;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.edt_login_account)
    CleanEditText edtLoginAccount;
    @BindView(R.id.edt_login_password)
    CleanEditText edtLoginPassword;
    @BindView(R.id.edt_new_password)
    CleanEditText edtNewPassword;
    @BindView(R.id.tv_get_auth_code_btn)
    TextView tvGetAuthCodeBtn;
    @BindView(R.id.btn_login_in)
    TextView btnLoginIn;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.view_line3)
    View viewLine3;

    private static final String TAG = "LoginActivity";

    /**
     * Counts taps on the logo. It is never reset, so the version toast shows on the eighth tap and
     * on every tap after it.
     */
    private int logoTapCount;
    /**
     * Set through setNeedsRefresh; when true, onResume marks the session as logged out. It is
     * cleared in initData and onDestroy.
     */
    private boolean needsRefresh;

    private LoginContract.LoginPresenter loginPresenter; // 登录presenter
    private AuthContract.AuthStepListener authPresenter; // 验证码 presenter

    /**
     * Title size in pixels, read once in initData before any animation. animateHeader shrinks the
     * title to 0, so reading the size later could return 0.
     */
    private float titleTextSize; // 保存原始的标题字号
    /**
     * Stored only by a successful showResult and read by buildNewPasswordJson, so the new-password
     * request depends on the code check having succeeded first.
     */
    private CheckModifyPwdAuthCodeBean.CMPACResultBean checkResult;
    private int pageState; // 页面状态 0登录 1验证码校验 2修改密码
    private boolean keyboardShown; // 键盘弹出状态
    /**
     * Starts true to match the expanded header in the layout, so the first delayed check animates
     * only if the header must collapse.
     */
    private boolean headerShown = true; // 标题当前是否展开
    private boolean authSent; // 验证码发送状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each keyboard open or close records the new state and schedules the delayed header
        // check.
        new SoftKeyboardStateWatcher(mRootView).addListener(new SoftKeyboardStateWatcher.KeyboardStateListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeightInPx) {
                Logger2.debugWithTag(TAG, "onSoftKeyboardOpened() called with: keyboardHeightInPx = [" + keyboardHeightInPx + "]");
                keyboardShown = true;
                scheduleLayoutUpdate();
            }

            @Override
            public void onKeyboardClosed() {
                Logger2.debugWithTag(TAG, "onSoftKeyboardClosed() called");
                keyboardShown = false;
                scheduleLayoutUpdate();
            }
        });
    }

    @Override
    protected void initData() {
        needsRefresh = false;

        // The presenters are created before the watchers are bound, because each watcher can call
        // into validators and the button update as soon as text changes.
        initPresenters();
        bindTextWatchers();

        loginPresenter.clearSession();
        titleTextSize = tvHello.getTextSize();
    }

    /**
     * 初始化 两个 Presenter
     */
    private void initPresenters() {
        // The null checks keep an existing presenter when initData runs again, while still
        // restarting it.
        if (loginPresenter == null) loginPresenter = new LoginPresenter(this);
        loginPresenter.onPresenterStart();

        if (authPresenter == null) authPresenter = new AuthCodePresenter(this);
        authPresenter.onStart();
    }

    private void bindTextWatchers() {
        // 预先将输入框编辑监听注册
        edtLoginAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing exactly 11 characters into the account field moves focus to the password
                // field. For example, a full 11-digit mobile number jumps straight to the
                // password.
                if (StringUtils.editableToString(s).length() == 11) {
                    edtLoginPassword.requestFocus();
                }
                updateUnderline(viewLine1, edtLoginAccount);
                // The current pageState is passed so the button's label and colour follow
                // whichever page is shown.
                updateLoginButton(pageState);
            }
        });
        edtLoginPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateUnderline(viewLine2, edtLoginPassword);
                updateLoginButton(pageState);
            }
        });
        edtNewPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateUnderline(viewLine3, edtNewPassword);
                updateLoginButton(pageState);
            }
        });

        edtLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 6) {  // IME_ACTION_DONE
                    // 收起键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // toggleSoftInput toggles the keyboard rather than only hiding it.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // Only the login page submits on Done. On the code and new-password pages,
                    // Done only toggles the keyboard.
                    if (pageState == 0) {
                        btnLoginIn.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
        edtNewPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 5) {  // IME_ACTION_NEXT
                    // 收起键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // The Next action on the confirm field submits only on the new-password page.
                    if (pageState == 2) {
                        btnLoginIn.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance that receives a new intent clears the session again, as initData does
        // on creation.
        loginPresenter.clearSession();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 取消PUSH
        PushReceiver.disconnectPush();

        if (needsRefresh) {
            loginPresenter.setLoggedOut();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 83 and RESULT_OK, the login button click is replayed, so the action
        // chosen by the current pageState runs again.
        if (requestCode == 83) {
            if (RESULT_OK == resultCode) {
                btnLoginIn.performClick();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        needsRefresh = false;
        loginPresenter.onPresenterStop();
        authPresenter.onSuccess();
    }

    @OnClick(R.id.btn_login_in)
    public void onLoginBtnClick() {
        // State 1 sends the code check to the auth listener, states 0 and 2 both run autoLogin,
        // and any other value does nothing.
        switch (pageState) {
            case 1:
                authPresenter.onFinish();
                break;
            case 2:
            case 0:
                loginPresenter.autoLogin();
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is kept in the inherited mLoadingDialog field.
        mLoadingDialog = Dialogs.showLoadingIn(this, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on the screen first hides the keyboard for the account and password fields;
        // the confirm field is not in this list.
        KeyboardUtils.hideKeyboardForTexts(edtLoginAccount, edtLoginPassword);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getAccount() {
        return StringUtils.getTrimmedText(edtLoginAccount);
    }

    @Override
    public String getPassword() {
        // In states 1 and 2 this returns the verification code or the new password, because the
        // same field is reused.
        return StringUtils.getTrimmedText(edtLoginPassword);
    }

    @Override
    public void fillAccountAndPassword(String account, String password) {
        // 填入账号密码，并将光标移到末尾
        StringUtils.setTextOrDefault(account, "", edtLoginAccount);
        // The cursor is moved to the end only when the filled account is non-empty.
        if (StringUtils.isTextNotEmpty(edtLoginAccount)) {
            edtLoginAccount.setSelection(StringUtils.getTrimmedText(edtLoginAccount).length());
            updateUnderline(viewLine1, edtLoginAccount);
        }
        StringUtils.setTextOrDefault(password, "", edtLoginPassword);
    }

    @Override
    public void showDownloadDialog(String message, final String url) {
        // The cancel action records an update deadline through SettingManager. Confirm shows a
        // loading dialog that cannot be dismissed and then starts the download.
        Dialogs.showUpdateDialog(
                true,
                "",
                message,
                false,
                ResourceHelper.getString(R.string.cancel),
                new ActionListener() {
                    @Override
                    public void onAction() {
                        SettingManager.getInstance().saveUpdateDeadLine();
                    }
                },
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        new LoadingDialog(LoginActivity.this)
                                .setMessage("软件下载中...请稍等").setCanceledOnTouchOutside(false).setCancelable(false).toggle();
                        loginPresenter.startDownload(LoginActivity.this, url);
                    }
                }
        );
    }

    @Override
    public void showForcedUpdateDialog(String message, final String url) {
        // The forced variant passes no cancel text or listener, so confirm, which starts the
        // download, is the only action.
        Dialogs.showUpdateDialog(
                false,
                "",
                message,
                true,
                "",
                null,
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        new LoadingDialog(LoginActivity.this).setMessage("软件下载中...请稍等")
                                .setCanceledOnTouchOutside(false).setCancelable(false).toggle();
                        loginPresenter.startDownload(LoginActivity.this, url);
                    }
                }
        );
    }

    @Override
    public void showLoginConfirmDialog(String message) {
        Dialogs.showFullConfirmDialog(
                true,
                ResourceHelper.getString(R.string.login),
                message,
                null,
                0,
                null,
                0,
                null,
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming runs the same autoLogin used by the login button.
                        loginPresenter.autoLogin();
                    }
                }
        );
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void setNeedsRefresh(boolean value) {
        needsRefresh = value;
    }

    @Override
    public void setSendEnabled(boolean value) {
        authSent = value;
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    /**
     * 连续点击logo后显示版本信息
     */
    @OnClick(R.id.iv_logo)
    public void onLogoClick() {
        // Taps one to seven only raise the count to 7.
        if (logoTapCount < 7) {
            logoTapCount++;
            return;
        }
        ToastUtils.showText("Vision:2.3.8- 打包时间：2019/01/22 15:03:20--release");
    }

    @Override
    public int getPageState() {
        return pageState;
    }

    public void switchPageState(int state) {
        // pageState is assigned before the fields are cleared below. The clearing triggers the
        // text watchers, so they rebuild the button for the new state.
        pageState = state;

        // 切换不同的布局
        ViewUtils.setViewsHidden(pageState != 1, tvGetAuthCodeBtn);
        ViewUtils.setViewsHidden(pageState != 2,
                viewLine3, edtNewPassword);

        switch (pageState) {
            case 0:
                // 登录状态
                edtLoginPassword.setText("");
                edtLoginPassword.setHint("密码");
                edtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 1:
                // 验证码输入状态
                edtLoginPassword.setText("");
                edtLoginPassword.setHint("验证码");
                edtLoginPassword.requestFocus();
                // Plain text input shows the code unmasked, unlike the masked password types used
                // in states 0 and 2.
                edtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                // 密码修改状态， 需要打开一个密码编辑框
                edtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edtLoginPassword.setHint("新密码");
                edtNewPassword.setText("");
                edtLoginPassword.setText("");
                edtLoginPassword.requestFocus();
                break;
        }

        scheduleLayoutUpdate();
        updateLoginButton(pageState);
    }

    private void scheduleLayoutUpdate() {
        // The check runs 222 ms later on the shared handler, reading the keyboard flag and field
        // texts as they are at that moment.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean displayConditionOne =
                        StringUtils.isTextEmpty(edtLoginAccount) &&
                                StringUtils.isTextEmpty(edtLoginPassword);
                boolean displayConditionTwo =
                        StringUtils.isTextEmpty(edtNewPassword);

                Logger2.debugWithTag(TAG, "run() called isKeyBoardShow = " + keyboardShown);
                Logger2.debugWithTag(TAG, "run() called displayConditionOne = " + displayConditionOne);
                Logger2.debugWithTag(TAG, "run() called displayConditionTwo = " + displayConditionTwo);
                Logger2.debugWithTag(TAG, "run() called (mCurrentPageState == STATE_PWD_CHANGE && displayConditionOne && displayConditionTwo) = " + (pageState == 2 && displayConditionOne && displayConditionTwo));
                Logger2.debugWithTag(TAG, "run() called ((mCurrentPageState != STATE_PWD_CHANGE && displayConditionOne)) = " + ((pageState != 2 && displayConditionOne)));
                // The header shows only while the keyboard is hidden and the account and password
                // fields are empty; in state 2 the confirm field must also be empty. For example,
                // state 0 with the keyboard closed and both fields empty gives true.
                boolean display = !keyboardShown &&
                        ((pageState == 2 && displayConditionOne && displayConditionTwo) ||
                                ((pageState != 2 && displayConditionOne)));
                Logger2.debugWithTag(TAG, "run() called display = " + display);
                Logger2.debugWithTag(TAG, "run() called !isKeyBoardShow = " + !keyboardShown);
                // The header follows the display flag, and only animates when that flag changes.
                if (display != headerShown) {
                    headerShown = display;
                    animateHeader(display);
                }
            }
        }, 222);
    }

    /**
     * 修改登录按钮的状态
     *
     * @param pageStatus 页面状态
     */
    public void updateLoginButton(int pageStatus) {
        boolean enabled;
        switch (pageStatus) {
            case 0:
                StringUtils.setTexts("登录", btnLoginIn);
                // The validators are called with the check flag false here, while submission-time
                // calls such as isCountingDown pass true.
                enabled = canSubmitPasswordLogin(false);
                break;
            case 1:
                StringUtils.setTexts("下一步", btnLoginIn);
                enabled = canSubmitSmsStep(false);
                break;
            case 2:
                StringUtils.setTexts("确认", btnLoginIn);
                enabled = canSubmitResetStep(false);
                break;
            // Any unexpected state is shown as the login page.
            default:
                StringUtils.setTexts("登录", btnLoginIn);
                enabled = canSubmitPasswordLogin(false);
                break;
        }
        // Only the background changes, red when enabled and gray otherwise; the button still
        // receives clicks.
        btnLoginIn.setBackgroundResource(enabled ? R.drawable.bg_red_r25_h50 : R.drawable.bg_gray_r25_h50);
    }

    @Override
    public boolean canSubmitResetStep(boolean isCheck) {
        // Checks the account, then the password field by page type, then that both password fields
        // match. The && stops at the first failing check.
        return LoginValidator.checkPhoneNumber(pageState, edtLoginAccount, isCheck) &&
                LoginValidator.checkByType(pageState, edtLoginPassword, isCheck) &&
                LoginValidator.checkConfirmPassword(edtLoginPassword, edtNewPassword, isCheck);
    }

    @Override
    public boolean canSubmitPasswordLogin(boolean isCheck) {
        // Has the same body as canSubmitSmsStep; they differ only through the pageState that
        // checkByType receives.
        return LoginValidator.checkPhoneNumber(pageState, edtLoginAccount, isCheck) &&
                LoginValidator.checkByType(pageState, edtLoginPassword, isCheck);
    }

    public boolean canSubmitSmsStep(boolean isCheck) {
        return LoginValidator.checkPhoneNumber(pageState, edtLoginAccount, isCheck) &&
                LoginValidator.checkByType(pageState, edtLoginPassword, isCheck);
    }

    private void updateUnderline(View viewLine1, EditText edtLinePhone) {
        // The underline colour depends only on whether the paired field has text.
        viewLine1.setBackgroundResource(StringUtils.isTextNotEmpty(edtLinePhone) ?
                R.color.color_bottom_line_with_text :
                R.color.color_bottom_line_without_text);
    }

    public void animateHeader(final boolean abHit) {
        // Animates the title's textSize, in sp, from 0 up to its original size when showing, or
        // down to 0 when hiding, over 500 ms.
        ObjectAnimator.ofFloat(tvHello, "textSize",
                abHit ? 0 : DisplayUtils.pxToSp(titleTextSize),
                abHit ? DisplayUtils.pxToSp(titleTextSize) : 0
        ).setDuration(500L).start();

        float alpha01 = abHit ? 0 : 1;
        float alpha02 = abHit ? 1 : 0;
        // The welcome line fades in or out over the same 500 ms, so both views change together.
        ObjectAnimator.ofFloat(tvWelcome, "alpha", alpha01, alpha02).setDuration(500L).start();
    }

    @OnClick({R.id.tv_forget_pwd, R.id.tv_get_auth_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                // From the login page this switches to the code step; from state 1 or 2 it returns
                // to login.
                if (pageState == 0) {
                    switchPageState(1);
                    StringUtils.setTexts("返回&nbsp;登录", tvForgetPwd);
                    // This coloured span replaces the plain text set just above; characters 2 to
                    // 4, "登录", are highlighted.
                    StringUtils.setSpannableTexts(
                            StringUtils.createColoredSpan("返回登录", 2, 4, R.color.color_highlight), tvForgetPwd);
                } else {
                    switchPageState(0);
                    StringUtils.setTexts("忘记密码?", tvForgetPwd);
                    tvForgetPwd.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
                }
                break;
            case R.id.tv_get_auth_code_btn:
                // The get-code button is routed to the auth listener's onFailure as it stands.
                authPresenter.onFailure();
                break;
            default:
                break;
        }
    }

    @Override
    public String getMobile() {
        return StringUtils.getTrimmedText(edtLoginAccount);
    }

    @Override
    public String getAuthCode() {
        return StringUtils.getTrimmedText(edtLoginPassword);
    }

    @Override
    public void showError(boolean ready, String msg) {
        // Highlights the get-code button when ready and uses the title colour otherwise; the
        // message becomes the button label.
        tvGetAuthCodeBtn.setTextColor(ResourceHelper.getColor(
                ready ? R.color.color_highlight : R.color.color_text_title));

        StringUtils.setTexts(msg, tvGetAuthCodeBtn);
    }

    @Override
    public void clearAuthCode() {
        // Only recomputes the submit button; the code field's text is left as it is.
        updateLoginButton(pageState);
    }

    @Override
    public void setMobile(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public boolean isCodeValid(boolean flag) {
        // Validates only the account field as a phone number, using the given flag.
        return LoginValidator.checkPhoneNumber(pageState, edtLoginAccount, flag);
    }

    @Override
    public boolean isCountingDown(boolean flag) {
        // The passed flag is ignored; the full SMS-step validation always runs with the check flag
        // true.
        return canSubmitSmsStep(true);
    }

    @Override
    public void showResult(BaseHttpResultBean result, boolean success) {
        if (success) {
            // On success the result is assumed to be a CMPACResultBean; any other type throws a
            // ClassCastException. A failed check leaves the page state unchanged.
            checkResult = (CheckModifyPwdAuthCodeBean.CMPACResultBean) result;
            switchPageState(2);
        }
    }

    @Override
    public String buildNewPasswordJson() {
        // Returns an empty string when no successful check result has been stored.
        if (checkResult != null) {
            SaveNewPasswordBean bean = new SaveNewPasswordBean();
            bean.id = checkResult.id;
            bean.bgUid = checkResult.bgUid;
            bean.norleriaUid = checkResult.norleriaUid;
            // In state 2 the password field holds the new password, and the account field supplies
            // updateUser.
            bean.newPassword = getPassword();
            bean.updateUser = getAccount();

            return JsonUtils.toJson(bean);
        }
        return "";
    }

    @Override
    public void submitNewPassword(String token, String newPassword) {
        // Submitting the new password hands the token and password to the login presenter's login
        // call.
        loginPresenter.login(token, newPassword);
    }

    @Override
    public void showErrorDialog(String message) {
        Dialogs.showImageTextDialog(true, R.drawable.error_order_icon, message);
    }
}
