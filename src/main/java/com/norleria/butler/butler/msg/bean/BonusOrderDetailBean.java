/*
 * Holds the reply for one bonus order, carried in result. ResultBean gives the bonus,
 * delivery-bonus and reward amounts with their status codes and remarks, the task, user and order
 * fields, and an orderInfoVo. That nested object holds the order itself: its logistics, product
 * list and parcel list. The types have no logic; they only carry values assigned from outside.
 */
package com.norleria.butler.butler.msg.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class BonusOrderDetailBean extends BaseHttpBean {

    /**
     * Null until set, so readers must check it before reaching into the order.
     */
    public ResultBean result;

    public static class ResultBean {

        public OrderInfoVoBean orderInfoVo;
        public int bonusStatus;
        public String bonusRemark;
        public String taskNo;
        public String orderTypeName;
        /**
         * An int here, while ProductBean.img is a String.
         */
        public int img;
        public int norleriaUid;
        /**
         * The amounts in this bean are Strings, while OrderInfoVoBean.amount and price are
         * doubles, so any arithmetic needs parsing first.
         */
        public String bonusAmount;
        public String norleriaName;
        public int deliveryBonusStatus;
        public String deliveryBonusAmount;
        public String deliveryBonusRemark;
        public int rewardStatus;
        public String rewardRemark;
        public String rewardAmount;
        public int id;
        public int userId;
        /**
         * A String here, while OrderInfoVoBean.orderStatus is an int with its text kept separately
         * in orderStatusDec.
         */
        public String orderStatus;


        public long orderTime;
        public String orderType;

        public static class OrderInfoVoBean {

            public String orderNo;
            public int orderStatus;
            public String orderStatusDec;
            public String orderType;
            public String deliveryTime;
            public String deliveryMoney;
            public LogisticsVoBean logisticsVo;
            public long orderCreateDate;
            public double amount;
            public String deductibleMoney;
            public String goodCount;
            public String deliveryType;
            public double price;

            /**
             * Null until assigned, like product below, so both lists need a null check before
             * iterating.
             */
            public List<ParcelListBean> parcelList = null;
            public List<ProductBean> product;

            public static class LogisticsVoBean {

                public String contactName;
                public String phone;
                public String expressCompany;
                public String address;
                public long logisticsNo;
                public long newsDate;
                public String newsDec;
            }

            public static class ProductBean {

                public String img;
                public String name;
                public double price;
                public int num;
            }

            public static class ParcelListBean {

                public String orderNo;
                public String expressNo;
                public String orderMoney;
                public String childOrderType;
                public String expressCompany;
                public String positionNumber;
                /**
                 * A single String per parcel, not a list of ProductBean.
                 */
                public String product;
            }
        }
    }
}
