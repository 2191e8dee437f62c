package com.evdetra.sdk.model.orderpay;

import com.evdetra.sdk.base.BaseModel;

/** 条码支付下单结果 */
public class ResultBarcodePay extends BaseModel {
}
