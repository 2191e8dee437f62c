package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

public class ResultIdCertification extends BaseModel {
    private boolean idCertification;

    public boolean isIdCertification() {
        return idCertification;
    }
}
