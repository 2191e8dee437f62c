package com.norleria.butler.butler.mine.wallet.bean;

/**
 * Holds a withdrawal result's trade id and amount, both as strings.
 */
public class WithDrawResultBean {
    public String tradeId;
    public String amount;

}
