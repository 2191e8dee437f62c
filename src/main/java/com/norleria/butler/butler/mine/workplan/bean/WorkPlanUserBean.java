/*
 * Response shape for a user's work plan: result holds minSpecMonth and maxSpecMonth plus a list of
 * schedule entries, which ScheduleListCallback hands on once they are loaded.
 */
package com.norleria.butler.butler.mine.workplan.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class WorkPlanUserBean extends BaseHttpBean{

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean{

        public int minSpecMonth;
        public int maxSpecMonth;

        public List<ScheduleVoListBean> scheduleVoList;

        public static class ScheduleVoListBean {
            /**
             * specDate : 20180103
             * startTime : 01:20
             * endTime : 02:10
             * scheduleDictId : 2
             * specMonth : 20180300
             * name : 短班2
             * id : 19
             * mid : 102
             * userId : 271
             * channelId : 1
             */

            public int specDate;
            public String startTime;
            public String endTime;
            public int scheduleDictId;
            public int specMonth;
            /**
             * Starts as "-" so an entry whose name is never assigned still carries visible
             * placeholder text; any explicit assignment, null included, replaces it.
             */
            public String name="-";
            public int id;
            public int mid;
            public int userId;
            public int channelId;
        }
    }
}
