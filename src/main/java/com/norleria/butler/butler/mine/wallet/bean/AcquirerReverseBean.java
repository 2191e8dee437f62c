package com.norleria.butler.butler.mine.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

/**
 * The JSON "result" object maps to arrResult, which holds the success flag and withdrawNeeded.
 */
public class AcquirerReverseBean extends BaseHttpBean {

    @SerializedName("result")
    public AcquirerReverseResultBean arrResult;

    public static class AcquirerReverseResultBean extends BaseHttpResultBean {
        public boolean success;
        public boolean withdrawNeeded;
    }
}
