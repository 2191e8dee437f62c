/*
 * Callback interface that delivers a payment result as one message string.
 */
package com.evdetra.sdk.service;

public interface IPayResult {
    //支付返回结果
    public void payResult(String msg);
}
