/*
 * Models the reply that carries a freeze rule: a content text and three audit day counts.
 */
package com.norleria.butler.butler.mine.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class MoneyFreezeRuleBean extends BaseHttpBean {

    /**
     * The JSON key result is read into the field named rule.
     */
    @SerializedName("result")
    public MoneyFreezeRuleResultBean rule;

    public static class MoneyFreezeRuleResultBean extends BaseHttpResultBean {
        public String content;
        public int homeAuditDays;
        public int productAuditDays;
        public int taskAuditDays;
    }
}
