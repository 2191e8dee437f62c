/*
 * Response listing dates, each with its own list of time strings that belong to that date.
 */
package com.norleria.butler.butler.workplace.tab.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class ExpressTimeBean extends BaseHttpBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public String date;
        public List<String> times;
    }
}
