/*
 * Holds one income flow record, with amounts as strings, status codes as ints and incomeAt as a
 * long. Its type marks it as a section header or an ordinary cell.
 */
package com.norleria.butler.butler.mine.wallet.bean;

public class IncomeFlowItemBean {

    public static final int SECTION = 1;

    public static final int ITEM_CELL = 0;

    /**
     * Either SECTION (1) or ITEM_CELL (0); the default 0 makes an item a cell until type is set.
     */
    public int type;

    public String month;

    public String id;
    public String userId;
    public String memberId;

    public String avatar;
    public String nickName;
    public String sex;
    public String norleriaUid;
    public String amount;

    public int  status;
    public int orderType;

    public String orderTypeName;
    public int resultStatus;

    public String totalIncome;
    public String totalPay;
    public int flowType;

    public String fee;

    public long incomeAt;
    public String orderNo;

    public int bonusStatus;
    public String bonusAmount;

    public int deliveryBonusStatus;
    public String deliveryBonusAmount;

    public int rewardStatus;
    public String rewardAmount;
    public int bigSourceType;
    public String describe;

}
