/*
 * Declares the roles of the paged vehicle search, matching the resident search contract. The model
 * fetches one page by page number, row count, keyword and comma-joined community ids and answers
 * through a DataCallback carrying VehicleQueryBean; the view supplies the keyword and community
 * ids and receives the vehicle list, the current page and the service centers. The presenter adds
 * nothing to BasePresenter.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.contract;

import com.norleria.butler.base.mvp.BasePresenter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleQueryBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface VehicleListContract {
    interface VehicleListModel extends MessageCallback {
        void requestVehicles(int page, int rows, String keyword, String communityIds,
                             DataCallback<VehicleQueryBean> callback);
    }

    interface VehicleListPresenter extends BasePresenter {

    }

    interface VehicleListView extends PresenterView<VehicleListPresenter> {
        /**
         * The ids of the communities picked, comma-joined; "" for no filter.
         */
        String getCommunityIds();

        /**
         * The text in the search box.
         */
        String getKeyword();

        /**
         * 展示列表，用于对接返回数据
         */
        void showVehicles(List<VehicleDetailBean> beans);

        /**
         * 用于更新页码
         */
        void showPage(int i);

        /**
         * Accepts any List, unlike the resident view's ArrayList.
         */
        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> serviceCenters);
    }
}
