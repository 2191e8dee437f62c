package com.evdetra.sdk.act.fragment.bindcard;

import com.evdetra.sdk.act.fragment.pay.VerifyPayCodeFragment;

/**
 * 绑卡短信验证，即验证码页面的绑卡模式（参数 send_bind_code_param、BindVerify_BankId_Param）
 */
public class BindVerifyFragment extends VerifyPayCodeFragment {
}
