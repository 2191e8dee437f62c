package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolBean;

import java.util.List;

/**
 * 巡更任务协议
 */

public interface ElectronicPatrolContract {
    interface ElectronicPatrolPresenter extends PresenterLifecycle {
        /**
         * Loads a page of the patrol tasks of the given type in the service centre and community,
         * and the tasks' counts.
         */
        void loadPatrols(int page, int pageSize, int type, String serviceCenterId, String communityId);
    }

    interface ElectronicPatrolView {
        void showPatrolList(List<ElectronicPatrolBean.ResultBean.DataBean> dataBeanList);

        void showTaskCounts(int waitingCount, int patrollingCount);
    }

    /**
     * Adds nothing to MessageCallback.
     */
    interface ElectronicPatrolBaseModel extends MessageCallback {

    }

}
