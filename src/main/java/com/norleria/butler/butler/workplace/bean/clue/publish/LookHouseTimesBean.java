/*
 * Response model of selectable viewing times: each day string carries sub-items, each pairing a
 * display title with an integer value.
 */
package com.norleria.butler.butler.workplace.bean.clue.publish;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class LookHouseTimesBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public List<TimesBean> times;

        public static class TimesBean {

            public String day;
            public List<SubitemBean> subitem;

            public static class SubitemBean {

                public String title;
                public int value;
            }
        }
    }
}
