/*
 * Holds a customer analysis response: under result, a total count and five counts named rfm1 to
 * rfm5.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class MyCustomerAnalyzeBean extends BaseHttpBean {

    public MyCustomerAnalyzeResultBean result;

    public static class MyCustomerAnalyzeResultBean extends BaseHttpResultBean {
        public int total;

        public int rfm1;

        public int rfm2;

        public int rfm3;

        public int rfm4;

        public int rfm5;
    }
}
