/*
 * Response for a page of products. BaseHttpBean supplies the status fields that
 * RecommendProductRequest checks, and result holds limit, total and the item list.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.ArrayList;

public class RecommendProBean  extends BaseHttpBean{

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean{

        public int limit;
        public int total;
        public ArrayList<RecommendProBean.ResultBean.ListBean> list;

        /**
         * One product row. Prices and bonuses arrive as strings, except reward_price, which is a
         * double; counts such as sold_num and stock_left are ints.
         */
        public static class ListBean{
            public String goods_name;
            public String goods_id;
            public String h5_image;
            public int goodsActType;
            public String p_price;
            public int shop_id;
            public String goodsBonus;
            public String goodsRewardBonus;
            public int sold_num;
            public int stock_left;
            public int cat_id;
            public String bought;
            public int want_buy;
            public double reward_price;
            public int p_status;
            public int degree;
        }
    }

}
