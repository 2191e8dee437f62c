/*
 * Wraps the two HTTP calls behind the manager work plan screen: the manager plan list for a
 * department and the schedule list for a date. Each call is registered under a fixed tag so
 * ManagerPlanPresenter.onPresenterStop can cancel it. Each call also wraps the caller's callback
 * in one that treats an apistatus other than 1 as an error. The caller therefore gets either
 * onSuccess with a bean whose apistatus is 1, or onError.
 */
package com.norleria.butler.butler.mine.workplan.mvp;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.workplan.bean.ManagerPlanUserBean;
import com.norleria.butler.butler.mine.workplan.bean.ScheduleBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class ManagerPlanModel extends BaseApiHelper implements MessageCallback {

    /**
     * Get manager plan list of a department from a start date
     * @param departmentId department id
     * @param startDate start date
     * @param callback callback
     */
    public void fetchManagerList(String departmentId, String startDate, final HttpCallback<ManagerPlanUserBean> callback) {
        // The tag must match the one cancelled in ManagerPlanPresenter.onPresenterStop; the user
        // id is read from the logged-in account at call time.
        HttpManager.getInstance().request("TAG://getManagerList",
                0,
                HttpManager
                        .getInstance()
                        .getApiService()
                        .getManagerPlanList(AccountManager.getInstance().getButlerUserId(), departmentId, startDate),
                new HttpCallback<ManagerPlanUserBean>() {
                    @Override
                    public void onSuccess(ManagerPlanUserBean bean) {
                        // A reply that arrived but is not marked successful goes through this
                        // wrapper's own onError, so the caller sees a failure carrying the bean's
                        // request and response codes and a fixed message.
                        if (bean.apistatus != 1) {
                            onError(bean.requestCode, bean.responseCode, "获取服务社管家列表数据失败...");
                        } else {
                            // A null callback is allowed; the result is then dropped.
                            if (callback != null) {
                                callback.onSuccess(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callback != null) {
                            callback.onError(requestCode, responseCode, msg);
                        }
                    }
                });
    }

    /**
     * Get schedule list via providing date
     * @param date date
     * @param callback callback
     */
    public void fetchSchedule(String date, final HttpCallback<ScheduleBean> callback) {
        HttpManager.getInstance().request("TAG://getScheduleData",
                0,
                HttpManager
                        .getInstance()
                        .getApiService()
                        .getScheduleList(date),
                new HttpCallback<ScheduleBean>() {
                    @Override
                    public void onSuccess(ScheduleBean bean) {
                        // Same apistatus rule as fetchManagerList: any value but 1 becomes an
                        // error with a fixed message.
                        if (bean.apistatus != 1) {
                            onError(bean.requestCode, bean.responseCode, "获取班次数据失败...");
                        } else {
                            if (callback != null) {
                                callback.onSuccess(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callback != null) {
                            callback.onError(requestCode, responseCode, msg);
                        }
                    }
                });
    }
}
