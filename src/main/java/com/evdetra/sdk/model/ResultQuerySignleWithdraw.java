package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

import java.math.BigDecimal;

/**
 * 单笔提现查询
 */
public class ResultQuerySignleWithdraw extends BaseModel {
    private Withdraw data;

    public Withdraw getData() {
        return data;
    }

    public static class Withdraw {
        private Card card;
        private BigDecimal amount;
        private BigDecimal fee;
        private BigDecimal realAmount;
        /** success、fail，其余为处理中 */
        private String status;
        private String createDate;
        private String expectedTime;
        private String successTime;

        public Card getCard() {
            return card;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public BigDecimal getFee() {
            return fee;
        }

        public BigDecimal getRealAmount() {
            return realAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getExpectedTime() {
            return expectedTime;
        }

        public String getSuccessTime() {
            return successTime;
        }
    }
}
