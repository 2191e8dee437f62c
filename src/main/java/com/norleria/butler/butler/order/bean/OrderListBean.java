/*
 * Holds a page of orders. @SerializedName maps the keys result, data and extendCounts onto the
 * renamed fields, and ExtendCountsBean carries three counts.
 */
package com.norleria.butler.butler.order.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class OrderListBean extends BaseHttpBean {
    
    @SerializedName("result")
    public OrderResultBean orderResult;

    /**
     * Non-static inner class, so every instance belongs to an enclosing OrderListBean;
     * ExtendCountsBean below is static and has no such tie.
     */
    public class OrderResultBean extends BaseHttpResultBean{
        public int page;
        public int pageSize;
        public int total;
        public String grapStartTime;
        @SerializedName("data")
        public List<OrderBean> orderList;
        @SerializedName("extendCounts")
        public ExtendCountsBean extendCountsBean;

    }

    public static class ExtendCountsBean {
        public int toGrabCount;
        public int toSendCount;
        public int toTakeCount;
    }

}
