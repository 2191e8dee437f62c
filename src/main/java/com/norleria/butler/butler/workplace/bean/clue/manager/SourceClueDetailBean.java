/*
 * Response model for one source clue's details: result holds a single record with budget, rent
 * type, validity and its remark, status, contact name and mobile, type, house type and creator
 * details. Here the record, not the result, extends BaseHttpResultBean.
 */
package com.norleria.butler.butler.workplace.bean.clue.manager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class SourceClueDetailBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public RecordBean record;

        public static class RecordBean extends BaseHttpResultBean{

            public int id;
            public String budget;
            public int rent_type;
            public int valid_status;
            public String invalid_remark;
            public String status;
            public String remark;
            public String contact_name;
            public String contact_mobile;
            public String type;
            public String house_type;
            public String valid_at;
            public int action;
            public String create_name;


            public String create_at;
        }
    }
}
