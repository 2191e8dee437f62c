/*
 * Fetches a user's schedule for one month over HTTP and hands the entry list to a callback.
 * getInstance creates a single shared instance on first use.
 */
package com.norleria.butler.butler.mine.workplan.model;

import com.norleria.butler.butler.mine.workplan.bean.WorkPlanUserBean;
import com.norleria.butler.butler.mine.workplan.callback.ScheduleListCallback;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpClient;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.Map;

public class ScheduleRepository {
    public static ScheduleRepository instance;

    public static ScheduleRepository getInstance() {
        if (instance == null) {
            instance = new ScheduleRepository();
        }
        return instance;
    }

    public void loadSchedule(String userId, String time, final ScheduleListCallback callback) {
        // userId and time are appended to the query string as given, without encoding.
        String url = ApiUrls.housekeeperUrl() + "schedule/queryByUserId?userId=" + userId + "&specMonth=" + time;
        HttpClient.get(url, (Map) null, WorkPlanUserBean.class, new BaseHttpCallback<WorkPlanUserBean>() {
            @Override
            public void onSuccess(WorkPlanUserBean result) {
                // A null result ends with no toast and no callback.
                if (result == null) {
                    return;
                }
                // apistatus 0 shows result.error_zh_CN as a toast and skips the callback; any
                // other status calls back only with a non-empty list, so an empty month never
                // reaches the callback.
                if (result.apistatus == 0) {
                    ToastUtils.showText(result.result.error_zh_CN);
                } else if (result.result.scheduleVoList != null && result.result.scheduleVoList.size() > 0) {
                    callback.onScheduleListLoaded(result.result.scheduleVoList);
                }
            }
        });
    }
}
