/*
 * Response bean whose result carries total and limit counts plus a list of goods, each reduced to
 * a numeric goods_id and a goods_name.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class ProductImageWordBean extends BaseHttpBean {
    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {
        public int total;
        public int limit;

        public List<ListBean> list;

        public static class ListBean {
            public int goods_id;
            public String goods_name;
        }
    }
}
