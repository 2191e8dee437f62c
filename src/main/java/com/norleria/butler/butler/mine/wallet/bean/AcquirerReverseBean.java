package com.norleria.butler.butler.mine.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;

/**
 * The JSON "result" object maps to arrResult, which holds the success flag and, like the pre-check
 * result, a reverse code and message and withdrawNeeded.
 */
public class AcquirerReverseBean extends BaseHttpBean {

    @SerializedName("result")
    public AcquirerReverseResultBean arrResult;

    public static class AcquirerReverseResultBean extends AcquirerReversePreBean.AcquirerReverseResultBean {
        public boolean success;
    }
}
