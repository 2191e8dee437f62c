package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

public class ResultReSendBindCode extends BaseModel {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
