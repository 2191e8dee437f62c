/*
 * Inspection detail contract for one piece of equipment. View2 provides the equipment id, and
 * Model.fetchInspectionDetail delivers the inner EIHResultBean rather than the full
 * EquipmentInspectionHttpBean. View2.showInspectionDetail takes that same type, so the result can
 * pass through untouched.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface EquipmentInspectionDetailContract {

    interface View2 extends PresenterView<Presenter> {

        String getEquipmentId();

        void showInspectionDetail(EquipmentInspectionHttpBean.EIHResultBean result);

    }


    interface Presenter extends PresenterLifecycle {
        void loadInspectionDetail();
    }

    interface Model extends MessageCallback {

        void fetchInspectionDetail(String equipmentId, DataCallback<EquipmentInspectionHttpBean.EIHResultBean> dataCallback);

    }

}
