package com.evdetra.sdk.common.icommon;

import android.content.Context;

import com.evdetra.sdk.base.IBaseBuilder;

public class BaseConfig implements IBaseBuilder {
    private Context mContext;
    private int mFragmentName = -1;

    @Override
    public IBaseBuilder setContext(Context context) {
        this.mContext = context;
        return this;
    }

    @Override
    public IBaseBuilder setFragmentName(int fragmentName) {
        this.mFragmentName = fragmentName;
        return this;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public int getFragmentName() {
        return mFragmentName;
    }
}
