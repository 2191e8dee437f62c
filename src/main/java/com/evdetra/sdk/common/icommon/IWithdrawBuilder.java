/*
 * Builder contract for a withdrawal call, with chained setters for context, fee, notify URL and a
 * source int, and getters that read the fee and URL back.
 */
package com.evdetra.sdk.common.icommon;

import android.content.Context;

import com.evdetra.sdk.base.IBaseBuilder;

public interface IWithdrawBuilder extends IBaseBuilder {

    IWithdrawBuilder setContext(Context context);
    //手续费
    IWithdrawBuilder setFee(String fee);
    // 回调地址
    IWithdrawBuilder setNotifyUrl(String notifyUrl);

    IWithdrawBuilder setFragmentName(int source);

    String getFee();

    String getNotifyUrl();

}
