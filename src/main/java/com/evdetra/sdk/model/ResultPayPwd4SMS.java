package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

public class ResultPayPwd4SMS extends BaseModel {
    private boolean passVerify;

    public boolean isPassVerify() {
        return passVerify;
    }
}
