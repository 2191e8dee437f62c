/*
 * Models a paged reply whose result lists wallet flow records. Each record is a set of string
 * fields, which the WalletFlowBean constructor copies one by one, and ItemEarnBean builds on that
 * constructor.
 */
package com.norleria.butler.butler.mine.wallet.bean;

import java.util.List;

public class EarnBean {

    public int apistatus;
    public ResultBean result;

    /**
     * The paging fields sit beside the data list of WalletFlowBean records.
     */
    public static class ResultBean {
        public int page;
        public int pageSize;
        public int total;
        public List<WalletFlowBean> data;
    }

    public static class WalletFlowBean {
        public String id;
        public String flowType;
        public String traceNo;
        public String resultStatus;
        public String status;
        public String incomeAt;
        public String sourceType;
        public String sourceTypeName;
        public String month;
        public String money;
        public String totalIncome;
        public String totalPay;
        public String taskNo;
        public String orderNo;


        /**
         * The only constructor copies all fourteen fields of another bean. A null argument returns
         * at once and leaves every field null, which the ItemEarnBean section constructor relies
         * on when it passes null.
         */
        public WalletFlowBean(WalletFlowBean bean) {
            if (bean == null) {
                return;
            }
            this.id = bean.id;
            this.flowType = bean.flowType;
            this.traceNo = bean.traceNo;
            this.resultStatus = bean.resultStatus;
            this.status = bean.status;
            this.incomeAt = bean.incomeAt;
            this.sourceType = bean.sourceType;
            this.sourceTypeName = bean.sourceTypeName;
            this.month = bean.month;
            this.money = bean.money;
            this.totalIncome = bean.totalIncome;
            this.totalPay = bean.totalPay;
            this.taskNo = bean.taskNo;
            this.orderNo = bean.orderNo;
        }
    }
}
