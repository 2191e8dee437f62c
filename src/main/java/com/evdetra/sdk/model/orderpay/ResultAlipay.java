package com.evdetra.sdk.model.orderpay;

import com.evdetra.sdk.base.BaseModel;

public class ResultAlipay extends BaseModel {
    private String interactId;
    private String urlParam;

    public String getInteractId() {
        return interactId;
    }

    public String getUrlParam() {
        return urlParam;
    }
}
