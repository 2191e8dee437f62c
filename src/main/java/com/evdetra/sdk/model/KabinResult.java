package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

/**
 * 卡bin查询：卡号所属银行与卡种
 */
public class KabinResult extends BaseModel {
    private String brandId;
    private String bankCode;
    private String bankName;
    /** debit或credit */
    private String categoryCode;
    private String toolCode;

    public String getBrandId() {
        return brandId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getToolCode() {
        return toolCode;
    }
}
