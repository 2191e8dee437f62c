package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

/**
 * 会员身份查询：实名信息与是否已设置支付密码
 */
public class ResultQueryId extends BaseModel {
    private String certName;
    private String certNumber;
    private boolean setPayPassword;

    public String getCertName() {
        return certName;
    }

    public String getCertNumber() {
        return certNumber;
    }

    public boolean isSetPayPassword() {
        return setPayPassword;
    }
}
