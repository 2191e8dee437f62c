package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

import java.util.List;

/** 账单列表 */
public class ResultBill extends BaseModel {
    private List<Bill> bills;

    public List<Bill> getBills() {
        return bills;
    }

    public static class Bill {
    }
}
