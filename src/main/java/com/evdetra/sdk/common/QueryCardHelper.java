package com.evdetra.sdk.common;

import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * 查询已绑银行卡，结果以Get_Cards_Data事件发出
 */
public class QueryCardHelper extends HttpCloseApi {
    private static QueryCardHelper instance;

    private QueryCardHelper() {
    }

    public static synchronized QueryCardHelper getInstance() {
        if (instance == null) {
            instance = new QueryCardHelper();
        }
        return instance;
    }
}
