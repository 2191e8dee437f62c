package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

import java.util.List;

/** 支持绑卡的银行 */
public class ResultBank extends BaseModel {
    private List<Brand> brands;

    public List<Brand> getBrands() {
        return brands;
    }
}
