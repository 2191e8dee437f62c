package com.evdetra.sdk.service;

/**
 * 支付密码输入完成
 */
public interface IPassWordEnd {
    void inputEnd(String password);
}
