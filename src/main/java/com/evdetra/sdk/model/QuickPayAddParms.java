package com.evdetra.sdk.model;

/** 快捷支付的附加参数 */
public class QuickPayAddParms {
    private String memberId;
    private String transNo;

    public String getMemberId() {
        return memberId;
    }

    public String getTransNo() {
        return transNo;
    }
}
