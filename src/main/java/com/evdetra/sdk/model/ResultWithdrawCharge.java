package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

import java.math.BigDecimal;

public class ResultWithdrawCharge extends BaseModel {
    private BigDecimal charge;

    public BigDecimal getCharge() {
        return charge;
    }
}
