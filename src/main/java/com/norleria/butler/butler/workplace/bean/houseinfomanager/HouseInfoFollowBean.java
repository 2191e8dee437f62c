/*
 * Follow-up log entries as a BaseHttpBean subclass. result holds an ArrayList of entries, each
 * with ids, operator names, content, a clue number and a create time.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;

/**
 * Description: 跟随录入信息bean
 */
public class HouseInfoFollowBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public ArrayList<DataBean> data;

        public static class DataBean {
            public String clue_log_id;
            /**
             * operate_name and operator_name are distinct fields, as are operate_id below and
             * operator_id, so read the one you mean.
             */
            public String operate_name;
            public int channel_id;
            public int role_source;
            public String content;
            public String operator_name;
            public String clue_no;
            public int operator_id;
            public String create_time;
            public int log_type;

            /**
             * 系统 或者其他
             */
            public String role_name;
            /**
             * 1901==私信员的操作 1902==AM操作（仅限流转单时使用）
             */
            public int operate_id;
        }
    }
}
