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
         * Loads the route tasks for a service center and a task.
         */
        void loadRoadTasks(String scId, String taskId);

        void loadRoadDetail(String taskId, String formId);

    }

    interface RoadPatrolView {
        /**
         * The view receives the whole result bean, not just a list.
         */
        void showRoadDetail(ElectronicPatrolRoadBean.ResultBean resultBean);

        void showEmptyState();
    }

    /**
     * Adds nothing to MessageCallback.
     */
    interface RoadPatrolBaseModel extends MessageCallback {

    }

}
