/*
 * Meter-reading contract. The Presenter takes selections of service centre group, building with
 * unit, room and month, each reflected by a View2 show method. It then queries readings through
 * Model.queryMeterReading and saves them with Model.saveMeterReading. View2 also toggles the
 * inquire and save actions, shows loading and the submit outcome, and receives the list adapter.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.QueryMeterReadingBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SaveMetterReadingBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface MeterReadingContract {

    interface Model extends MessageCallback {

        /**
         * spaceId (the room) is an int while groupId and month are Strings.
         */
        void queryMeterReading(String groupId, int spaceId, String month, DataCallback<QueryMeterReadingBean> callback);

        /**
         * The save body holds groupId as an int, so a String group id used for the query must be
         * converted, for example "12" to 12. The callback gets a BasePostResultBean rather than a
         * response bean of its own.
         */
        void saveMeterReading(SaveMetterReadingBean saveMetterReadingBean, DataCallback<BasePostResultBean> callback);

    }

    interface View2 {

        void showMsg(String msg);

        void showResults(String tenantName);

        void showMonth(String month);

        void showCommunityName(String communityName);

        void showBuildingName(String buildingName);

        void showRoomName(String roomName);

        void disableSave();

        void enableNext();

        void showLoading();

        void hideLoading();

        void showMonthPicker();

        void showSubmitSuccess();

        void enableSave();

        void showQueryMode();

        void hideCommunityArrow();

        void setListAdapter(BaseQuickAdapter adapter);

        /**
         * Buildings arrive as the whole CommunityBuildingResultBean, while rooms arrive as a plain
         * list of BuildingRoomDataBean.
         */
        void showBuildings(CommunityBuildingBean.CommunityBuildingResultBean res);

        void showRooms(List<BuildingRoomBean.BuildingRoomDataBean> rooms);

        void showSubmitFailure();

        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> scBeanList);

        void enableInquire();

        void disableInquire();

    }

    interface Presenter extends PresenterLifecycle {

        void pickMonth();

        void queryReadings();

        /**
         * A building is picked together with a unit bean, both types from CommunityBuildingBean.
         */
        void selectBuilding(CommunityBuildingBean.CommunityBuildingDataBean dataBean, CommunityBuildingBean.CommunityUnitDataBean unitBean);

        void selectRoom(BuildingRoomBean.BuildingRoomDataBean roomDataBean);

        void loadBuildings();

        /**
         * Year and month come as two Strings, while View2.showMonth and
         * SaveMetterReadingBean.month each take a single String.
         */
        void selectMonth(String year, String month);

        void pickCommunity();

        /**
         * serviceCenterId is a String here but an int (mid) in SaveMetterReadingBean, so it must be
         * converted before a save.
         */
        void selectServiceCenterGroup(String serviceCenterId, ServiceCenterListBean.SCLGroupsBean group);

        void loadRooms();

        void submitReadings();

        void clearSelection();

    }

}
