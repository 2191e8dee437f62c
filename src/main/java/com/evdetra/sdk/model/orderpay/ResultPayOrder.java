package com.evdetra.sdk.model.orderpay;

import com.evdetra.sdk.base.BaseModel;

/**
 * 下单支付结果
 */
public class ResultPayOrder extends BaseModel {
    protected int paymentId;

    public int getPaymentId() {
        return paymentId;
    }
}
