package com.evdetra.sdk.service;

/**
 * 支付、提现等结果回调，code见EvdeTraResultCode
 */
public interface IEvdeTraResult {
    void callResult(int code, String msg, String data);
}
