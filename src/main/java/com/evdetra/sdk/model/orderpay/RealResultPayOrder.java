package com.evdetra.sdk.model.orderpay;

import com.evdetra.sdk.base.BaseModel;

import java.math.BigDecimal;

/**
 * 订单支付结果查询：000已支付，111处理中，其余未支付
 */
public class RealResultPayOrder extends BaseModel {
    private BigDecimal succAmount;

    public BigDecimal getSuccAmount() {
        return succAmount;
    }
}
