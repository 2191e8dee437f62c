/*
 * Holds one named commission entry, keeping money, moneyTotal and color as strings.
 */
package com.norleria.butler.butler.mine.wallet.bean;

public class CommissionBean {
    public String name;
    public String money;
    public String moneyTotal;
    public String color;
}
