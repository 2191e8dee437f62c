package com.norleria.butler.butler.mine.wallet.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

/**
 * Models a withdraw reply whose result carries a callback URL, certification and guarantee flags,
 * and a count named num.
 */
public class WithdrawBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {
        public String callbackUrl;
        public int isCertificated;
        public int isGuarantee;
        public int num;
    }
}
