/*
 * Maps a paged sale-order list with the same shape as the rent list bean but as its own classes.
 * It carries page counts, the order rows and a status_list of TypelistBean giving each status's
 * name, id and count.
 */
package com.norleria.butler.butler.workplace.bean.housemanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.ArrayList;

public class HouseManageSaleListBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {

        public int total;
        public int page;
        public int pageSize;
        /**
         * The list sits under a field also named result. ListBean repeats the rent list's row
         * fields, so a change to one class does not carry over to the other.
         */
        public ArrayList<ListBean> result;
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
