package com.norleria.butler.butler.mine.workplan.mvp;

import android.support.v7.widget.RecyclerView;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.mine.workplan.bean.ManagerPlanUserBean;

import java.util.ArrayList;

public interface ManagerPlanContract {


    /**
     * Despite the View name, ManagerPlanPresenter implements this. The keyCode values handled
     * there are 17 for the first page, 34 for the previous page and 51 for the next page; any
     * other value shows nothing.
     */
    interface ManagerPlanView extends PresenterLifecycle {
        /**
         * Fetch plan list data of a department from a start date and show it on the page picked by keyCode
         * @param departmentId department id
         * @param startDate start date
         * @param keyCode page to show the data on
         */
        void loadPlanList(String departmentId, String startDate, int keyCode);

        /**
         * Display schedule description via date
         * @param date date
         */
        void showSchedule(String date);

        /**
         * Create grid view which displays plans data
         * @param planList plan list data
         */
        RecyclerView createPlanGrid(ArrayList<ManagerPlanUserBean.ResultBean.DataBean> planList);
    }
}
