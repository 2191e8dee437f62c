package com.evdetra.sdk.service;

/**
 * 回调给接入方的结果码
 */
public enum EvdeTraResultCode {
    PAY_SUCCESS_CODE(1000),
    PAY_FAIL_CODE(1001),
    OFFLINE_PAY_WATING_C0DE(1002),
    RECHARGE_SUCCESS_CODE(2000),
    RECHARGE_FAIL_CODE(2001),
    WITHDRAW_SUCCESS_CODE(3000),
    WITHDRAW_FAIL_CODE(3001),
    ChangePassWord_SUCCESS_CODE(4000);

    private final int code;

    EvdeTraResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
