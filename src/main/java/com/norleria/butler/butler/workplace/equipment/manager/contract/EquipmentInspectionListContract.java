/*
 * Paged inspection task list contract. Model.fetchInspectionList takes a page, a page size, a task
 * type and the picked service centre and community, and it delivers an EquipmentInspectionBean.
 * View2 receives the point tasks with a hasMore flag, the total count, and requests to open or
 * scan a task.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface EquipmentInspectionListContract {

    interface View2 extends PresenterView<Presenter> {

        @Override
        void showMsg(String msg);

        void showTaskList(List<EquipmentInspectionBean.ResultBean.PointTaskListBean> taskList, boolean hasMore);

        void openTaskDetail(int pointTaskId);

        void showTotalCount(int totalCount);

        void scanTaskPoint(String qrCode, int pointTaskId);

    }


    interface Presenter extends PresenterLifecycle {
        void loadNextPage();
        /**
         * openTask takes a list position, while View2.openTaskDetail takes a point-task id, so the
         * two ints are not interchangeable.
         */
        void openTask(int position);
        /**
         * Loads the tasks of the page's type from the first page, in the picked service centre
         * and community.
         */
        void loadTasks(int type, String serviceCenterId, String communityId);
    }

    interface Model extends MessageCallback {

        void fetchInspectionList(int page, int pageSize, int type, String serviceCenterId, String communityId, DataCallback<EquipmentInspectionBean> callback);

    }

}
