package com.evdetra.sdk.base;

import android.content.Context;

/**
 * 每次调用SDK时的参数：上下文与要打开的页面
 */
public interface IBaseBuilder {
    IBaseBuilder setContext(Context context);

    IBaseBuilder setFragmentName(int fragmentName);

    Context getContext();

    int getFragmentName();
}
