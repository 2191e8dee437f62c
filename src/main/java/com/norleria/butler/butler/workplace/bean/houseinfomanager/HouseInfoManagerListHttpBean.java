/*
 * Paged house list. result, a BaseHttpResultBean subclass, holds the rows as HouseInfoItemBean,
 * state tags with counts, and the page size, current page and total.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * Describe:我的房源接口返回数据
 */
public class HouseInfoManagerListHttpBean extends BaseHttpBean {

    public HouseInfoManagerListResultBean result;

    public static class HouseInfoManagerListResultBean extends BaseHttpResultBean {
        public List<HouseInfoItemBean> result;
        public List<HouseInfoStateItemBean> tags;
        public int size;
        /**
         * current_page is a String, while size and total are ints.
         */
        public String current_page;
        public int total;
    }
}
