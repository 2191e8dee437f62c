/*
 * Holds one rent or sale order's detail. It carries the order number and status, the from and to
 * parties with their phones, the community, building, unit and room, and a basic house summary in
 * source_basic.
 */
package com.norleria.butler.butler.workplace.bean.housemanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

public class HouseManageDetailRentSaleBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public String community_name;  //小区名称
        public String from_user;    //业主姓名
        public String created_at;
        public String order_status;  //订单状态
        public SourceBasicBean source_basic;
        public String building_no; //楼栋编号
        public String from_mobile; //业主手机号
        public String order_no; //订单编号
        public String room_no; //房间编号
        /**
         * community_id and order_id are ints here but Strings in the rent and sale list beans, so
         * ids taken from a list row must be parsed before matching.
         */
        public int community_id; //小区id
        public int order_id; //订单id
        public String to_mobile; //电话
        public String unit_no; //单元号
        public String to_user; //用户名称


        /**
         * area, type and price stay Strings, so text such as 92.40 and 2室2厅1卫 is kept exactly as
         * sent.
         */
        public static class SourceBasicBean {
            /**
             * area : 92.40
             * type : 2室2厅1卫
             * price : 500.00
             */

            public String area;
            public String type;
            public String price;
        }
    }
}
