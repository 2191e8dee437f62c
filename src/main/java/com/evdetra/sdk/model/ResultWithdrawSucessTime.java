package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

import java.math.BigDecimal;

/**
 * 提现预计到账时间与限额
 */
public class ResultWithdrawSucessTime extends BaseModel {
    private Long expectedTime;
    private BigDecimal availableLimit;
    private BigDecimal chargeLimit;

    public Long getExpectedTime() {
        return expectedTime;
    }

    public BigDecimal getAvailableLimit() {
        return availableLimit;
    }

    public BigDecimal getChargeLimit() {
        return chargeLimit;
    }
}
