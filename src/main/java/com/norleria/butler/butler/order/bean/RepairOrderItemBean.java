/*
 * Holds the fee items of a repair. Each entry gives its fees as strings, plus order and pay types
 * both as text and as int codes.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;

public class RepairOrderItemBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public ArrayList<DataBean> data;
        public static class DataBean {

            /**
             * Fees are strings, so totals need parsing first.
             */
            public String workingHoursFee;

            public String orderId;

            public String materialsFee;
            public String payType;
            public String orderTime;
            public String orderType;
            public String repairFee;
            public String repairId;
            public int orderTypeCode;
            public int payTypeCode;
        }
    }
}
