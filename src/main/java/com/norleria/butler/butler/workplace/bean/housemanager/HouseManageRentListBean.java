/*
 * Maps a paged rent-order list. ResultBean holds page, total and pageSize, the order rows, and a
 * status_list of TypelistBean entries that each give a status name, id and count.
 */
package com.norleria.butler.butler.workplace.bean.housemanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.ArrayList;

public class HouseManageRentListBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {

        public int total;
        public int page;
        public int pageSize;
        /**
         * The inner list is also named result, so the orders sit at result.result in the response.
         * Every id and time in its rows is a String.
         */
        public ArrayList<ListBean> result;
        /**
         * Each entry's number is the count for that status, while its id stays a String like the
         * order ids.
         */
        public ArrayList<TypelistBean> status_list;

        public static class ListBean {

            public String order_id;
            public String order_no;
            public String community_id;
            public String community_name;
            public String building_no;
            public String unit_no;
            public String room_no;
            public String from_user;
            public String from_mobile;
            public String to_user;
            public String to_mobile;
            public String order_status;
            public String image;
            public String created_at;
            public String updated_at;
        }
    }
}
