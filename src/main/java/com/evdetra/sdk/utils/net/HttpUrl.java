package com.evdetra.sdk.utils.net;

import com.evdetra.sdk.EvdeTraManager;

/**
 * 网关地址（初始化时传入）与说明页地址
 */
public class HttpUrl {
    /** 银行卡限额说明 */
    public static final String Bank_Limit = "https://www.payhost.example/help/sdk/bank-limit.html";
    /** 提现限额说明，参数 money、fullmoney */
    public static final String Cash_Limit = "https://www.payhost.example/help/sdk/cash-limit.html";

    public static String getBaseUrl() {
        return EvdeTraManager.getInstance().getBuilder().getBaseUrl();
    }
}
