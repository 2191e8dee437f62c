/*
 * Models a product detail reply. The JSON result object maps to productDetail, which has ids, type
 * codes, an order number, a product list and three money amounts.
 */
package com.norleria.butler.butler.mine.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.butler.order.bean.OrderGoodBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class ProductDetailBean extends BaseHttpBean {

    @SerializedName("result")
    public ProductDetailResultBean productDetail;

    /**
     * Declared as a non-static inner class, so each instance belongs to an enclosing
     * ProductDetailBean.
     */
    public class ProductDetailResultBean extends BaseHttpResultBean {
        public int id;
        public int sourceType;
        public int flowType;
        public String orderNo;
        public String sourceTypeName;
        public List<OrderGoodBean> product;
        public double amount;
        public double orderMoney;
        public double deliveryMoney;
    }
}
