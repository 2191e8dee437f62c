/*
 * Models the reply to a reverse pre-check: the JSON result object holds a reverse code and
 * message, a withdrawNeeded flag and two balances.
 */
package com.norleria.butler.butler.mine.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class AcquirerReversePreBean extends BaseHttpBean {

    @SerializedName("result")
    public AcquirerReverseResultBean arrInfo;

    /**
     * AcquirerReverseBean extends this class and adds a success flag.
     */
    public static class AcquirerReverseResultBean extends BaseHttpResultBean {
        public int acquirerReverseCode;
        public boolean withdrawNeeded;
        public double balanceAccount;
        public double balanceAcquirer;
        public String acquirerReverseMsg;
    }
}
