/*
 * Handles the SMS check for real-name status. realNameSendbindCode requests a code for a phone
 * number, and a successful send result starts the view's countdown and stores the returned uuid;
 * realNameCheckVerifyCode then sends the typed code with that uuid. A passed check marks the user
 * as ID-certified and switches to the real-name management fragment, so a send must succeed before
 * a check can pair with a uuid.
 */
package com.evdetra.sdk.presenter.impl;

import android.text.TextUtils;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.ResultPayPwd4SMS;
import com.evdetra.sdk.model.ResultSetPsw;
import com.evdetra.sdk.presenter.IRealNameCheckVerifyCodePresenter;
import com.evdetra.sdk.presenter.iview.IRealNameCheckVerifyCodeView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

public class RealNameCheckVerifyCodePresenterImpl extends BasePresenterImpl implements IRealNameCheckVerifyCodePresenter {
    private IRealNameCheckVerifyCodeView verifyCodeView;

    private RealNameCheckVerifyCodeHelper helper;

    /**
     * Set only by a successful send result; every later check reuses it until another send
     * replaces it, and it is null before the first.
     */
    private String uuid;

    public RealNameCheckVerifyCodePresenterImpl(IRealNameCheckVerifyCodeView verifyCodeView) {
        this.verifyCodeView = verifyCodeView;
        helper = new RealNameCheckVerifyCodeHelper();
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> classEvent) {
        if (classEvent.getType() == DataManager.RealName_SendVerify_Code_Result) {
            ResultSetPsw result = (ResultSetPsw) classEvent.getData();
            // Only response code 000 counts; any other code gives no feedback here.
            if (("000").equals(result.responseCode)) {
                verifyCodeView.setTimeCount();
                uuid=result.getUuid();
                ToastUtil.show("验证码已发送至您的手机请注意查收");

            }
        } else if (classEvent.getType() == DataManager.RealName_Check_VerifyCode_Result) {//校验验证码
            ResultPayPwd4SMS result = (ResultPayPwd4SMS) classEvent.getData();
            // A non-000 reply is ignored; with 000, isPassVerify chooses between caching certified
            // status and a wrong-code toast.
            if (("000").equals(result.responseCode)) {
                if (result.isPassVerify()) {
                    UserCacheUtil.setIsIdCertification(true);
                    FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Manger_RealNameAuth_Fragment_Parm, null);
                } else {
                    ToastUtil.show("验证码错误");
                }
            }
        }
    }

    @Override
    public void realNameSendbindCode(String tel) {
        // Null or empty input shows a toast and sends nothing; the same holds for the code check
        // below.
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.show("输入的手机号不能为空");
            return;
        }
        helper.realNameSendVerifyCode(tel);
    }

    @Override
    public void realNameCheckVerifyCode(String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show("输入验证码不能为空");
            return;
        }
        helper.realNameCheckVerifyCode(verifyCode, uuid);
    }

    class RealNameCheckVerifyCodeHelper extends HttpCloseApi {
        @Override
        protected void realNameSendVerifyCode(String tel) {
            super.realNameSendVerifyCode(tel);
        }

        @Override
        protected void realNameCheckVerifyCode(String verifyCode, String uuid) {
            super.realNameCheckVerifyCode(verifyCode, uuid);
        }
    }
}
