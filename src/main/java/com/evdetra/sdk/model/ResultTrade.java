package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

import java.util.List;

/** 交易列表 */
public class ResultTrade extends BaseModel {
    private List<Trade> trades;

    public List<Trade> getTrades() {
        return trades;
    }

    public static class Trade {
    }
}
