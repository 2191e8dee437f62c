/*
 * Repair-record contract. View2 gives the equipment id, Model.fetchRepairRecords takes it with a
 * page number and delivers an ERRHResultBean, and View2.showRepairRecords takes the data list
 * inside it.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.norleria.butler.base.mvp.BasePresenter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentRepairRecordHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface EquipmentRepairRecordContract {

    interface View2 extends PresenterView<Presenter> {
        String getRepairEquipmentId();

        void showRepairRecords(List<EquipmentRepairRecordHttpBean.ERRHDataBean> dataList);
    }

    /**
     * Presenter extends BasePresenter, while View2 is typed as PresenterView<Presenter>.
     */
    interface Presenter extends BasePresenter {

    }

    interface Model extends MessageCallback {

        void fetchRepairRecords(String equipmentId, int page, DataCallback<EquipmentRepairRecordHttpBean.ERRHResultBean> callback);

    }

}
