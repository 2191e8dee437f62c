package com.evdetra.sdk.common;

/** SDK初始化状态 */
public enum SdkState {
    NotStart, StartIng, StartSuccess, Fail
}
