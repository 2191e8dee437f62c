/*
 * Holds one page of a client's order list. The result gives the page number, page size and total,
 * and data lists the orders, each with its products nested inside.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;
import java.util.List;

public class ClientOrderListBean extends BaseHttpBean{

    public ResultBean result;

    public static class ResultBean {
        public int page;
        public int pageSize;
        public int total;
        public ArrayList<DataBean> data;

        public static class DataBean {
            /**
             * amount is a double, while price, deliveryMoney and deductibleMoney arrive as
             * strings, so arithmetic across them needs a parse first.
             */
            public double amount;
            public String delivery;
            public String deliveryDate;
            public String deliveryDec;
            public String deliveryMoney;
            public String deductibleMoney;
            public int goodCount;
            public String orderCreateDate;
            public String orderNo;
            public int orderStatus;
            public String orderStatusDec;
            public String price;
            public List<ProductBean> product;

            public static class ProductBean {
                public String img;
                public String name;
                public int num;
                public String price;
            }
        }
    }
}
