package com.evdetra.sdk.act.fragment.changepwd;

import com.evdetra.sdk.act.fragment.pay.VerifyPayCodeFragment;

/**
 * 忘记支付密码的短信验证，即验证码页面的找回密码模式（page_source 1005）
 */
public class ForgetVerifyFragment extends VerifyPayCodeFragment {
}
