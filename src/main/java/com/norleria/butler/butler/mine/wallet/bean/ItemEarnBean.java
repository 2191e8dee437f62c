/*
 * Wraps a wallet flow record as a list row. One constructor copies a record as a cell, and the
 * other makes a section row holding only a month, totals and a task number.
 */
package com.norleria.butler.butler.mine.wallet.bean;

public class ItemEarnBean extends EarnBean.WalletFlowBean {

    public static final int SECTION = 1;

    public static final int ITEM_CELL = 0;

    public int type;

    public String groupMonth;
    /**
     * totalIncome and totalPay hide the same-named fields of WalletFlowBean. The copy constructor
     * fills the inherited ones, while the section constructor fills these.
     */
    public String totalIncome;
    public String totalPay;
    public String taskNo_;

    public ItemEarnBean(int type, EarnBean.WalletFlowBean bean) {
        super(bean);
        this.type = type;
    }

    public ItemEarnBean(int type, String groupMonth, String totalIncome, String totalPay, String taskNo) {
        super(null);
        this.type = type;
        this.groupMonth = groupMonth;
        this.totalIncome = totalIncome;
        this.totalPay = totalPay;
        this.taskNo_ = taskNo;
    }

}
