package com.evdetra.sdk.model;

import java.util.List;

/**
 * 支付工具，code见ParamConfig中的*_CODE
 */
public class Tool {
    private String code;
    private String name;
    private List<Brand> brands;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<Brand> getBrands() {
        return brands;
    }
}
