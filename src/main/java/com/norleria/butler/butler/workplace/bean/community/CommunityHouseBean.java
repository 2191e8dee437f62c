/*
 * Holds a paged list of houses as a BaseHttpBean subclass. The outer result carries the page size,
 * the current page and the total. Its own inner result list holds one DataBean per house.
 */
package com.norleria.butler.butler.workplace.bean.community;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class CommunityHouseBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public int size;
        public int current_page;
        public int total;
        public List<DataBean> result;

        public static class DataBean {
            public String house_no;
            public int top;
            public String service_center_id;
            public String house_id;
            public String house_title;
            public String pic_main;
            public String community_id;
            public String community_name;
            public String house_area;
            public String room_num;
            public String hall_num;
            public String toilet_num;
            /**
             * Price, price_unit, house_price, area and the room counts are all strings here, so
             * parse them before doing any arithmetic.
             */
            public String price;
            public String price_unit;
            public String kitchen_num;
            public String area;
            public String house_price;
            public String house_detail_h5;
            public List<String> labels;
        }
    }
}
