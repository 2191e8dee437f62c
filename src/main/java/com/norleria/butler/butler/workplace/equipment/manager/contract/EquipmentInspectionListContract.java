package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

/**
 * Contract for the paged inspection task list.
 */
public interface EquipmentInspectionListContract {

    interface View2 extends PresenterView<Presenter> {

        @Override
        void showMsg(String msg);

        /**
         * Each call carries one page of tasks plus a hasMore flag.
         */
        void showTaskList(List<EquipmentInspectionBean.ResultBean.PointTaskListBean> taskList, boolean hasMore);

        void showPageIndex(int myCurPage);

        void showTotalCount(int totalCount);

        void showStatusMessage(String statusMessage, int taskId);

    }


    interface Presenter extends PresenterLifecycle {
        void loadFirstPage();
        void loadPage(int myCurPage);
        /**
         * taskId is an int like PointTaskListBean.id, but uid is a String although
         * PointTaskListBean.userId is an int.
         */
        void submitInspection(int taskId, String uid, String uName);
    }

    interface Model extends MessageCallback {

        void fetchInspectionList(int curPage, int statusType, int selectType, String keyWord, String orderBy, DataCallback<EquipmentInspectionBean> callback);

    }

}
