/*
 * Contract for the page of one inspection point task. Model.requestInspectionDetail delivers an
 * EquipmentInspectionDetailBean, whose point task and item list feed View2's detail, status, image
 * and item-list methods. View2 also sets the visibility of the complete button and the principal
 * and executor call controls, shows an abnormal entry and leaves with a result code.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.ArrayList;
import java.util.List;

public interface EquipmentInspectionContract {

    interface Model extends MessageCallback {

        void requestInspectionDetail(String pointTaskId, DataCallback<EquipmentInspectionDetailBean> callback);

    }

    interface Presenter extends PresenterLifecycle {

    }

    /**
     * 设备巡检 View层，定义了本页面UI填充需要的方法
     */
    interface View2 extends PresenterView<Presenter> {

        void showCompletion(String remark);

        void finishWithResult(int resultCode);

        void openOrderDetail(int orderCode, String orderNumber);

        void showCompleteButtonText(String text);

        void showFeedback(String time, String executor);

        void showDetails(String address, String name, String time, String principal);

        void showStatus(String text, int color);

        /**
         * This takes an ArrayList rather than a List, so callers must build or copy into an
         * ArrayList.
         */
        void showImages(ArrayList<String> picList);

        void showItemList(List<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean> taskList);

        @Override
        void showMsg(String errorMsg);

        @Override
        void hideLoading();

        void setCompleteButtonVisibility(int visibility);

        void setPrincipalCallVisibility(int visibility);

        void setExecutorCallVisibility(int visibility);

        void showAbnormalEntry();
    }

}
