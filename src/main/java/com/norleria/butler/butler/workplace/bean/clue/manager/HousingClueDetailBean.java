/*
 * Response model for one housing clue's details: result holds a single record with community name,
 * address, area and price, contact name and mobile, status and validity fields, timestamps kept as
 * strings, and creator details. Unlike the list model, type, rent_type and house_type are strings
 * here, while shelf_status, valid_status and action stay integers.
 */
package com.norleria.butler.butler.workplace.bean.clue.manager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class HousingClueDetailBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean{

        /**
         * A single record rather than a list; it is null if the response has no record object.
         */
        public RecordBean record;

        public static class RecordBean {

            public int id;
            public String type;
            public String community_name;
            public String address;
            public String area;
            public String price;
            public String create_at;
            public String rent_type;
            public int shelf_status;
            public String house_type;
            public String contact_name;
            public String contact_mobile;
            public String valid_at;
            public String status;
            public int valid_status;
            public String receive_at;
            public String invalid_remark;
            public String part_time;
            public int action;
            public String create_name;
            public String remark;
        }
    }

}
