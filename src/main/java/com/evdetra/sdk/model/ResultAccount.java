package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

import java.util.List;

public class ResultAccount extends BaseModel {
    public List<AccountInfo> accounts;

    public List<AccountInfo> getAccounts() {
        return accounts;
    }
}
