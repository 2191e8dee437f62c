/*
 * Callback that receives the loaded list of work plan schedule entries once loading finishes.
 */
package com.norleria.butler.butler.mine.workplan.callback;

import com.norleria.butler.butler.mine.workplan.bean.WorkPlanUserBean;

import java.util.List;

public interface ScheduleListCallback {
    /**
     * 班次信息加载完成
     * @param scheduleList
     */
    void onScheduleListLoaded(List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleList);
}
