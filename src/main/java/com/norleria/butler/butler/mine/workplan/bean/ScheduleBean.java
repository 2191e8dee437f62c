/*
 * Response shape for the schedule definitions list; ManagerPlanPresenter.formatSchedules reads
 * name, startTime and endTime from each DataBean.
 */
package com.norleria.butler.butler.mine.workplan.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;

public class ScheduleBean extends BaseHttpBean {
    public ResultBean result;

    public static class ResultBean {
        public ArrayList<DataBean> data;

        public static class DataBean {

            /**
             * id : 2
             * mid : 102
             * channelId : 1
             * name : 1-早
             * startTime : 08:00
             * endTime : 11:00
             */

            public int id;
            public int mid;
            public int channelId;
            /**
             * formatSchedules calls length() on name, so a null name here fails while the
             * description text is built.
             */
            public String name;
            public String startTime;
            public String endTime;


        }
    }

}
