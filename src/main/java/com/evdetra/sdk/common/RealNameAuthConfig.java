package com.evdetra.sdk.common;

import android.content.Context;

import com.evdetra.sdk.common.icommon.BaseConfig;
import com.evdetra.sdk.service.IRealNameResult;

/**
 * 实名认证参数
 */
public class RealNameAuthConfig extends BaseConfig {
    private String realName;
    private String phoneNum;
    private IRealNameResult realNameResult;

    @Override
    public RealNameAuthConfig setContext(Context context) {
        super.setContext(context);
        return this;
    }

    @Override
    public RealNameAuthConfig setFragmentName(int fragmentName) {
        super.setFragmentName(fragmentName);
        return this;
    }

    public RealNameAuthConfig setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public RealNameAuthConfig setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public RealNameAuthConfig setRealNameResult(IRealNameResult realNameResult) {
        this.realNameResult = realNameResult;
        return this;
    }

    public String getReaName() {
        return realName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public IRealNameResult getRealNameResult() {
        return realNameResult;
    }
}
