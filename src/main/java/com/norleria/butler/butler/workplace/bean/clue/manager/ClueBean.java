/*
 * Response model for a paged clue list: result carries the total record count, the number of pages
 * and the records of the current page, each with contact details, title, status code and display
 * name, integer type, rent, validity, action and shelf codes, and creator details. Fields are
 * public and have no logic.
 */
package com.norleria.butler.butler.workplace.bean.clue.manager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class ClueBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean{

        public int total;
        public int page_total;
        public List<RecordsBean> records;

        public static class RecordsBean {

            public String id;
            public String phone;
            public String name;
            public String title;
            public int type;
            public String status;
            public String status_name;
            public String remark;
            public int rent_type;
            public int valid_status;
            public String part_time;
            public String create_name;
            public String create_time;

            /**
             * Kept beside create_time; both are plain strings and nothing here relates them.
             */
            public String create_at;
            public int action;
            /**
             * Like action and valid_status, an integer code whose meanings are not defined in this
             * class.
             */
            public int shelf_status;
        }
    }
}
