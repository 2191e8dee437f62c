/*
 * Equipment detail contract. View2 supplies the equipment id that Model.requestEquipmentDetail
 * takes, the Model delivers the whole EquipmentBasicInfoHttpBean, and View2.showEquipmentDetail
 * receives its two parts, result.equipmentBase and result.equipmentParam.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentBasicInfoHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface EquipmentDetailContract {

    interface View2 extends PresenterView<Presenter> {

        String getEquipmentId();

        void showEquipmentDetail(EquipmentDetailBean result, EquipmentBasicInfoHttpBean.EquipmentParamBean equipmentParam);
    }


    interface Presenter extends PresenterLifecycle {
        void loadEquipmentDetail();
    }

    interface Model extends MessageCallback {

        void requestEquipmentDetail(String equipmentId, DataCallback<EquipmentBasicInfoHttpBean> dataCallback);

    }

}
