/*
 * Response whose result, a BaseHttpResultBean subclass, lists position types. Each type can be
 * ordered by sort and flagged once it has an adapter.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * Description:
 * 室内图类型 list
 */
public class HouseInfoInnerPicsTypeListHttpBean extends BaseHttpBean {
    public HIIPTLHResultBean result;

    public static class HIIPTLHResultBean extends BaseHttpResultBean {


        public List<HIIPTLHDataBean> data;
    }

    public static class HIIPTLHDataBean implements Comparable<HIIPTLHDataBean> {
        public String position_name;
        public int sort;
        /**
         * position_id is a String here but an int in HouseInfoInnerPicsTypeDictHttpBean.DataBean,
         * so moving values between them needs conversion.
         */
        public String position_id;
        /**
         * 标识 这个tabview 是否存在adapter
         */
        public boolean hasAdapter;

        @Override
        public int compareTo(HIIPTLHDataBean o) {
            // Orders by ascending sort. An entry with sort 2 compared against one with sort 5
            // returns -3, so it is placed first.
            return this.sort - o.sort;
        }

        @Override
        public String toString() {
            return "HIIPTLHDataBean{" +
                    "position_name='" + position_name + '\'' +
                    ", sort=" + sort +

                    ", position_id=" + position_id +
                    ", hasAdapter=" + hasAdapter +
                    '}';
        }
    }
}
