package com.evdetra.sdk.model;

/**
 * 支付工具下的银行/渠道
 */
public class Brand {
    private String id;
    private String bankCode;
    private String bankName;
    private String onceLimit;
    private boolean enable = true;

    public String getId() {
        return id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOnceLimit() {
        return onceLimit;
    }

    public boolean isEnable() {
        return enable;
    }
}
