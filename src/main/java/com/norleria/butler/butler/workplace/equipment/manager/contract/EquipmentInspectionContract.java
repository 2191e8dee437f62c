package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the inspection page of one point; the model loads the point task by its id.
 */
public interface EquipmentInspectionContract {

    interface Model extends MessageCallback {

        void requestInspectionDetail(String pointTaskId, DataCallback<EquipmentInspectionDetailBean> callback);

    }

    /**
     * Declares nothing beyond PresenterLifecycle.
     */
    interface Presenter extends PresenterLifecycle {

    }

    /**
     * 设备巡检 View层，定义了本页面UI填充需要的方法
     */
    interface View2 extends PresenterView<Presenter> {

        void showTitle(String equipmentName);

        void showCount(int itemTaskListSize);

        void showItemName(int index, String name);

        void showError(String itemTaskName);

        void showNote(String unit, String number);

        void showDetails(String unit, String remark, String total, String status);

        void showStatusForItem(String unit, int status);

        void showImages(ArrayList<String> picList);

        /**
         * The items are KeepWatchItemTaskListBean, the same type the list, detail and complete
         * responses use.
         */
        void showItemList(List<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean> taskList);

        @Override
        void showMsg(String errorMsg);

        @Override
        void hideLoading();

        void setPageCount(int pageCount);

        void selectItem(int i);

        void updateProgress(int i);

        void refreshList();
    }

}
