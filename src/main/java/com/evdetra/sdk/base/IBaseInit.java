package com.evdetra.sdk.base;

import android.os.Bundle;

/**
 * 页面初始化与页面间传参
 */
public interface IBaseInit {
    void initView();

    void initData();

    /** 打开页面时传入的参数 */
    void updateIntent(Bundle bundle);

    /** 从后一页面返回时带回的参数 */
    void updateReturn(Bundle bundle);
}
