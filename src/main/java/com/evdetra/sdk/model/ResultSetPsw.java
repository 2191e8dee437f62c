package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

/**
 * 短信验证码已发送：凭证uuid与接收的手机号
 */
public class ResultSetPsw extends BaseModel {
    private String uuid;
    private String mp;

    public String getUuid() {
        return uuid;
    }

    public String getMp() {
        return mp;
    }
}
