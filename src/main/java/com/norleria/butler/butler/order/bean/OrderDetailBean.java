/*
 * Holds the detail response for a single order. Gson's @SerializedName maps the JSON key result
 * onto orderDetailResult, whose fields describe the order, its merchant, addresses and income, and
 * which nests two lists. The task log list records who changed the task and when, and the parcel
 * list describes each parcel under the order. TaskLogVosBean and ParcelBean sit directly in
 * OrderDetailBean rather than inside the result class, yet only the result's lists refer to them.
 */
package com.norleria.butler.butler.order.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class OrderDetailBean extends BaseHttpBean {


    @SerializedName("result")
    public OrderDetailResultBean orderDetailResult;

    public static class OrderDetailResultBean extends BaseHttpResultBean{

            public int id;
            public String userId;
            public String merchantNo;
            public String merchantName;
            /**
             * income is a double, actualIncome an int and actualIncomeYuan a string, so the three
             * are not interchangeable without conversion.
             */
            public double income;
            public int actualIncome;
            public String actualIncomeYuan;

            public int status;
            public int orderState;
            public String phone;
            public String reason;
            public long createAt;
            public String cancelReason;
            public String endAt;
            public long expectEndAt;
            public long takeOverAt;
            public long updateAt;
            public String orderNo;
            public String orderType;
            public String positionNumber;
            public int merchantId;
            public String expressCompany;
            public int currentStatus;
            public String address;
            public String pickupAddress;
            public String remark;
            public int channelId;
            public String dispatchNo;
            public String userName;
            public String contactName;
            public String product;
            public String taskNo;
            public List<TaskLogVosBean> taskLogVos;
            public int norleriaUid;

            public List<ParcelBean> parcelList;
    }

    public static class TaskLogVosBean {
        public String taskNo;
        public int userId;
        public long updateAt;
        public long createAt;
        public int id;
        public String content;
        public String userName;
    }
    public static class ParcelBean {

        public String childOrderType;
        public String expressImg;
        public String orderNo;
        /**
         * Parcel money is text, so sums over parcels need parsing first.
         */
        public String orderMoney;
        public String expressCompany;
        public String taskNo;
        public String positionNumber;
        public String id;
        public String expressNo;
        public String product;

    }
}
