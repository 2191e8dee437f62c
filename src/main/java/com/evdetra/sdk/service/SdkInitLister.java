package com.evdetra.sdk.service;

/**
 * SDK初始化回调
 */
public interface SdkInitLister {
    void initStart();

    void initSucess();

    void initFail();
}
