package com.evdetra.sdk.common;

import android.content.Context;

import com.evdetra.sdk.common.icommon.BaseConfig;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.service.IPayResult;

/**
 * 收银台参数
 */
public class SelectPayConfig extends BaseConfig {
    private String body;
    private String sign;
    private IPayResult payResult;
    private ResultOrder resultOrder;
    private String title;
    private String buttonText;
    private String desc;

    @Override
    public SelectPayConfig setContext(Context context) {
        super.setContext(context);
        return this;
    }

    @Override
    public SelectPayConfig setFragmentName(int fragmentName) {
        super.setFragmentName(fragmentName);
        return this;
    }

    public SelectPayConfig setBody(String body) {
        this.body = body;
        return this;
    }

    public SelectPayConfig setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public SelectPayConfig setPayResult(IPayResult payResult) {
        this.payResult = payResult;
        return this;
    }

    /** 收银台订单创建后保存，设置密码后继续支付时使用 */
    public void setResultOrder(ResultOrder resultOrder) {
        this.resultOrder = resultOrder;
    }

    public String getBody() {
        return body;
    }

    public String getSign() {
        return sign;
    }

    public IPayResult getPayResult() {
        return payResult;
    }

    public ResultOrder getResultOrder() {
        return resultOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDesc() {
        return desc;
    }
}
