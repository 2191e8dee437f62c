package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 账户流水
 */
public class ResultFlows extends BaseModel {
    private List<Flow> flows;

    public List<Flow> getFlows() {
        return flows;
    }

    public static class Flow {
        /** 1收入 2支出 */
        private String type;
        private BigDecimal amount;
        private String remark;
        private Long createDate;

        public String getType() {
            return type;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        public Long getCreateDate() {
            return createDate;
        }
    }
}
