/*
 * Builder contract for a withdrawal-detail call, with chained setters for context, a source int
 * and a trade ID, which a getter returns.
 */
package com.evdetra.sdk.common.icommon;

import android.content.Context;

import com.evdetra.sdk.base.IBaseBuilder;

public interface IWithdrawDetailBuilder extends IBaseBuilder {

    IWithdrawDetailBuilder setContext(Context context);

    IWithdrawDetailBuilder setFragmentName(int source);
    //交易ID
    IWithdrawDetailBuilder setTradeId(String tradeId);

    String getTradeId();

}
