/*
 * Groups the model, view and presenter interfaces for publishing a house: the house info of a
 * community, the rooms of a building unit, and a check whether a chosen room already exists. The
 * model methods hand whole beans to an HttpCallback and inherit cancelRequest from
 * MessageCallback. The view both shows results and supplies input such as getTradeType. The
 * presenter receives the service group, building, unit and room picks and the forwarded activity
 * results.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.contract;

import android.content.Intent;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.clue.publish.CheckHouseIsExistBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.RoomsInfoBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.request.HttpCallback;

import java.util.List;

public interface HousePublishContract {

    interface HousePublishModel extends MessageCallback {

        /**
         * HousePublishModelImpl parses communityId as an int to use as the request code, so it
         * must be a decimal number.
         */
        void getHouseInfo(String communityId, HttpCallback<HouseInfoBean> callback);
        void getRoomsInfo(String buildingId, String unitId, HttpCallback<RoomsInfoBean> callback);
        /**
         * way is parsed as an int in the same way.
         */
        void checkHouseExist(String way, String communityId, String buildingNo, String unitNo, String roomNo, HttpCallback<CheckHouseIsExistBean> callback);
    }

    interface HousePublishView {

        void showHouseInfo(HouseInfoBean.ResultBean data);
        void showAddress(String address);
        void showServiceCenters(String serviceCenterId, String groupId, List<ServiceCenterListBean.SCLDataBean> data);
        void showRooms(List<RoomsInfoBean.ResultBean.RoomsBean> data);
        void refreshNextButton();
        void showCommunityName(String communityName);
        void openApartmentInput();
        void setPrice(String price);
        /**
         * SubmitHouseView declares the same getTradeType.
         */
        int getTradeType();
        void showLoading();
        void hideLoading();
        void showMsg(String msg);
    }

    interface HousePublishPresenter extends PresenterLifecycle {

        void reset();
        void loadHouse();
        void onActivityResultHandled(int requestCode, int resultCode, Intent data);
        void selectServiceGroup(String scId, ServiceCenterListBean.SCLGroupsBean group);
        void selectBuildingUnit(HouseInfoBean.ResultBean.BuildingsBean building, HouseInfoBean.ResultBean.BuildingsBean.UnitsBean unit);
        void selectRoom(RoomsInfoBean.ResultBean.RoomsBean room);
        void checkHouseExist(String communityName, String price);
        void submit();
    }
}
