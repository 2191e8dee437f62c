package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

/**
 * 提现受理结果
 */
public class ResultTradeCode extends BaseModel {
    private String tradeId;
    private Long expectedTime;

    public String getTradeId() {
        return tradeId;
    }

    public Long getExpectedTime() {
        return expectedTime;
    }
}
