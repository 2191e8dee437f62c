/*
 * Response for a paged parcel delivery list. ResultBean carries paging fields, per-status counts
 * and the rows that ExpressListAdapter binds.
 */
package com.norleria.butler.butler.workplace.tab.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * @des 快递
 */
public class ExpressBean extends BaseHttpBean {

    /**
     * ExpressListAdapter compares each row's order_type with this value and shows the row icon
     * only on an exact match of 1000.
     */
    public static final int ORDER_TYPE_COMMUNITY_SPELL_GROUP = 1000;
    public ResultBean result;

    public static class ResultBean {

        public int total;
        public int page;
        public StatusStatBean status_stat;
        public List<ListBean> list;
        public int pageSize;
        public int last_delivery_id;

        public static class StatusStatBean {

            // 待取件
            public int waiting;
            public int delivering;
            public int completed;
        }

        public static class ListBean {

            public int id;
            public String single_id;
            public String task_no;
            public String address;
            public String receiver;
            public String phone;
            public String appoint_time;
            public String express_sn;
            public String express_name;
            /**
             * Only this int field decides the icon in ExpressListAdapter. The string fields feed
             * the row text, and appoint_time is shown with a delivery suffix.
             */
            public int order_type;

        }
    }

}
