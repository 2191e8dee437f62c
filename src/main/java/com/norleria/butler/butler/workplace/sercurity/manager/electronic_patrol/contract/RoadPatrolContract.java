/*
 * Declares the MVP pieces of a line's detail screen. The presenter loads the detail or takes the
 * task, and the view shows the detail or hears that the task was taken.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolRoadBean;

/**
 * 巡更路线协议
 */

public interface RoadPatrolContract {
    interface RoadPatrolPresenter extends PresenterLifecycle {

        /**
         * Starts the line task for the user, or takes it over from another.
         */
        void takeRoadTask(String userId, String lineTaskId);

        void loadRoadDetail(String userId, String lineTaskId);

    }

    interface RoadPatrolView {
        void showRoadDetail(ElectronicPatrolRoadBean.ResultBean resultBean);

        void onRoadTaskTaken();
    }

    interface RoadPatrolBaseModel extends MessageCallback {

    }

}
