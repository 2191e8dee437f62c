package com.evdetra.sdk.model;

import java.math.BigDecimal;

/**
 * 账户：type 1为可用余额账户
 */
public class AccountInfo {
    private String id;
    private int type;
    private BigDecimal balance;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public BigDecimal getBalance() {
        return balance;
    }
}
