package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

public class ResultIsSetPayPassword extends BaseModel {
    private boolean setPayPassword;

    public boolean isSetPayPassword() {
        return setPayPassword;
    }
}
