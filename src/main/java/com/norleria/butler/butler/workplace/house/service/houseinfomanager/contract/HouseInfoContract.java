/*
 * Declares the contract for the house-information list. The model makes network calls to page
 * through houses, fetch one house's detail and metadata, change a house's shelf status and delete
 * a house. The presenter handles the list, its state and filter choices, item removal, and the
 * delete and menu prompts. Every model call reports through a DataCallback instead of returning a
 * value.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract;

import com.norleria.butler.base.mvp.BasePresenter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoDetailBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoItemBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoManagerListHttpBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoMetaDataBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoStateItemBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface HouseInfoContract {
    interface HouseInfoModel extends MessageCallback {
        /**
         * Delivers the whole response bean, whereas the detail and metadata calls deliver only its
         * result. The request code tags the request for cancelling; shelf status 0 means every
         * status.
         */
        void getHouseInfoList(int requestCode, String operatorName, int houseWay, String serviceCenterIds, int shelfStatus, int page, int pageSize, DataCallback<HouseInfoManagerListHttpBean> callback);
        void getHouseInfoDetail(String houseId, DataCallback<HouseInfoDetailBean.ResultBean> callback);

        /**
         * Identifies the house by both id and number and sends the target shelf status; the reply
         * is the generic post result rather than house data.
         */
        void postHouseInfoUp2Shelf(String houseId, String houseNo, int shelfStatus, DataCallback<BasePostResultBean> callback);

        void postDeleteHouseInfo(String houseId, String houseNo, DataCallback<BasePostResultBean> callback);

        void getHouseMetaData(String houseId, DataCallback<HouseInfoMetaDataBean.ResultBean> callback);
    }

    interface HouseInfoPresenter extends PresenterView<HouseInfoContract.HouseInfoListView> {

        /**
         * Takes a list position rather than an item, so the position must still match the
         * displayed list when this is called.
         */
        void onShelfStatusChanged(int position);

        int getStateType();

        int getFilterType();

        /**
         * Also position-based, so a removal shifts the positions of every later row.
         */
        void removeItem(int position);

        void showStates( boolean state,List<HouseInfoStateItemBean> beans);

        void showList(boolean authCheck ,List<HouseInfoItemBean> beans);

        void confirmDelete( HouseInfoItemBean item ,int position);

        /**
         * Passes the item together with the labels of the menu to offer for it.
         */
        void showMoreMenu( HouseInfoItemBean bean , List<String> menus );

        void refresh();

        /**
         * Returns the service-center ids as one string, the same shape getHouseInfoList takes for
         * its serviceCenterIds argument.
         */
        String getServiceCenterIds();
    }

    interface HouseInfoListView extends BasePresenter {
    }
}
