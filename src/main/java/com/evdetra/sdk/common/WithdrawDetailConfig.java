/*
 * Carries a context, a page code and a trade id for a withdrawal detail request. Each value is
 * stored by a chained setter and read back by its getter, and the page code stays at -1 until set.
 */
package com.evdetra.sdk.common;

import android.content.Context;

import com.evdetra.sdk.common.icommon.BaseConfig;
import com.evdetra.sdk.common.icommon.IWithdrawDetailBuilder;

public class WithdrawDetailConfig extends BaseConfig implements IWithdrawDetailBuilder {

    private Context mContext;
    private int mFragmentName = -1;
    private String mTradeId;


    @Override
    public IWithdrawDetailBuilder setTradeId(String tradeId) {
        this.mTradeId = tradeId;
        return this;
    }

    @Override
    public String getTradeId() {
        return mTradeId;
    }

    /**
     * Returns the concrete WithdrawDetailConfig rather than the interface type, which an override
     * allows as a covariant return; setTradeId, by contrast, returns the interface type.
     */
    @Override
    public WithdrawDetailConfig setContext(Context context) {
        this.mContext = context;
        return this;
    }

    @Override
    public WithdrawDetailConfig setFragmentName(int fragmentName) {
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
