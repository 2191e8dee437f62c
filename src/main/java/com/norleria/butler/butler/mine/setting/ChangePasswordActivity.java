/*
 * Lets the user change the password: three input fields are checked by PasswordUtils, then the old
 * and new passwords go as a JSON body to the changePassword API through HttpManager. Saving starts
 * either from the title bar's right text or from the Done key on the confirm field, and both reach
 * submitChangePassword. On a success status the screen shows a toast and closes; other outcomes
 * only show a message.
 */
package com.norleria.butler.butler.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.setting.util.PasswordUtils;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.CleanEditText;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseActivity {


    /**
     * Used as the request tag when handing the call to HttpManager.
     */
    private static final String TAG = "ChangePasswordActivity";
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRight;
    @BindView(R.id.edt_old_password)
    CleanEditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    CleanEditText edtNewPassword;
    @BindView(R.id.edt_confirm_password)
    CleanEditText edtConfirmPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView(Bundle state) {
        titleBarName.setText("修改密码");
        // The right title-bar text serves as the save button, so it is made visible here.
        titleBarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        edtConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard first, then saves as if the save text were tapped;
                // returning true marks every editor action as handled, Done or not.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideKeyboard(ChangePasswordActivity.this);
                    onSaveBtnClick();// 执行保存操作
                }
                return true;
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackArrowClick() {
        finish();
    }

    @OnClick(R.id.title_bar_right_txt)
    public void onSaveBtnClick() {
        submitChangePassword();
    }


    private void submitChangePassword() {
        // Nothing is sent unless validatePasswordInput returns true.
        if (PasswordUtils.validatePasswordInput(edtOldPassword, edtNewPassword, edtConfirmPassword)) {
            // The body is sent with a JSON content type in UTF-8.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PasswordUtils.buildSavePasswordJson(edtOldPassword, edtNewPassword));
            HttpManager.getInstance().request(TAG, 0, HttpManager.getInstance().getApiService().changePassword(requestBody),
                    new HttpCallback<BasePostResultBean>() {
                        @Override
                        public void onSuccess(BasePostResultBean response) {
                            // apistatus 1 means success here; a null response and any other status
                            // both keep the screen open, the latter showing the server's
                            // error_zh_CN text.
                            if (response == null) {
                                ToastUtils.showText("修改密码失败");
                            } else if (response.apistatus == 1) {
                                ToastUtils.showText("修改密码成功");
                                finish();
                            } else {
                                ToastUtils.showText(response.result.error_zh_CN);
                            }
                        }

                        @Override
                        public void onError(int requestTaskId, int errorType, String errorMsg) {
                            // Cancelled requests and empty messages show no toast.
                            if (!"request canceled".equals(errorMsg) && StringUtils.isNotEmpty(errorMsg)) {
                                ToastUtils.showText(errorMsg);
                            }

                        }
                    });
        }
    }
}
