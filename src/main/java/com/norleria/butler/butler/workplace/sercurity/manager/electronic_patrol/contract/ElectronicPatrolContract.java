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
         * Submits a patrol for the organisation and role with the given status and submitter
         * details.
         */
        void submitPatrol(int orgId, int role, int status, String submitUserId, String submitPhone);
    }

    interface ElectronicPatrolView {
        void showPatrolList(List<ElectronicPatrolBean.ResultBean.DataBean> dataBeanList);

        /**
         * The two progress values are told apart only by their argument order.
         */
        void showTaskProgress(int progress, int progress1);
    }

    /**
     * Adds nothing to MessageCallback.
     */
    interface ElectronicPatrolBaseModel extends MessageCallback {

    }

}
