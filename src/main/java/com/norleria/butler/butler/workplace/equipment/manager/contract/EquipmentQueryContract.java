/*
 * Equipment search contract. Model.queryEquipmentList fetches one page, and the response's
 * result.data and result.totalCount fit View2.showEquipmentList and View2.showPage. The list of
 * service centres reaches View2 through showServiceCenters.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.norleria.butler.base.mvp.BasePresenter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentDetailBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentQueryListHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.ArrayList;
import java.util.List;

public interface EquipmentQueryContract {

    interface View2 extends PresenterView {

        void showEquipmentList(List<EquipmentDetailBean> detailBeanList);

        /**
         * This takes an ArrayList of ServiceCenterListBean.SCLDataBean rather than a List.
         */
        void showServiceCenters(ArrayList<ServiceCenterListBean.SCLDataBean> serviceCenterList);

        void showPage(int totalCount);

        String getGroupIds();

        String getKeyword();

        String getServiceCenterIds();
    }


    /**
     * This extends BasePresenter, not PresenterLifecycle, and declares nothing of its own.
     */
    interface Presenter extends BasePresenter {

    }

    interface Model extends MessageCallback {

        /**
         * The three strings come from View2: the search text, the group ids and the selected
         * service-centre ids.
         */
        void queryEquipmentList(int page, int pageSize, String keyword, String groupIds, String serviceCenterIds, DataCallback<EquipmentQueryListHttpBean> callback);

    }

}
