/*
 * Collects withdrawal settings (a context, a page code, a fee and a notify URL) through chained
 * setters that each store one value and return this, with getters reading them back. The fee stays
 * a string, and nothing here parses or checks any value.
 */
package com.evdetra.sdk.common;

import android.content.Context;

import com.evdetra.sdk.common.icommon.BaseConfig;
import com.evdetra.sdk.common.icommon.IWithdrawBuilder;

/**
 * 功能: Withdraw Config.
 */
public class WithdrawConfig extends BaseConfig implements IWithdrawBuilder {

    private Context mContext;
    /**
     * Starts at -1, which matches no case in FragmentManagerFactory.createFragment, until
     * setFragmentName is called.
     */
    private int mFragmentName = -1;
    private String mFee;
    private String mNotifyUrl;



    @Override
    public IWithdrawBuilder setContext(Context context) {
        this.mContext = context;
        return this;
    }

    @Override
    public IWithdrawBuilder setFragmentName(int fragmentName) {
        this.mFragmentName = fragmentName;
        return this;
    }

    @Override
    public IWithdrawBuilder setFee(String fee) {
        this.mFee = fee;
        return this;
    }

    @Override
    public IWithdrawBuilder setNotifyUrl(String notifyUrl) {
        this.mNotifyUrl = notifyUrl;
        return this;
    }

    @Override
    public String getFee() {
        return mFee;
    }

    @Override
    public String getNotifyUrl() {
        return mNotifyUrl;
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
