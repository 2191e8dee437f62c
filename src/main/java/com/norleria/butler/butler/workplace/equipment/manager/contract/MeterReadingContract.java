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

/**
 * Contract for the meter reading screen: the model fetches and saves readings, the view shows the
 * selections, and the presenter drives both.
 */
public interface MeterReadingContract {

    interface Model extends MessageCallback {

        /**
         * communityId is an int while buildingId and time are Strings; the presenter's
         * queryReadings takes no community, so the presenter has to supply it itself.
         */
        void queryMeterReading(String buildingId, int communityId, String time, DataCallback<QueryMeterReadingBean> callback);

        void saveMeterReading(SaveMetterReadingBean saveMetterReadingBean, DataCallback<BasePostResultBean> callback);

    }

    /**
     * This interface does not extend PresenterView, so it declares its own message and loading
     * methods.
     */
    interface View2 {

        void showMsg(String msg);

        void showCommunityName(String archiveTitle);

        void showBuildingName(String buildingName);

        void showUnitName(String currUnitName);

        void showRoomName(String currRoomNum);

        void showFeeName(String currMeterName);

        void showSelectionPanel();

        void hideSelectionPanel();

        void showLoading();

        void hideLoading();

        void showFeeEmpty();

        void showSubmitSuccess();

        void resetForm();

        void showEmptyState();

        void hideEmptyState();

        void setListAdapter(BaseQuickAdapter adapter);

        void showBuildings(CommunityBuildingBean.CommunityBuildingResultBean res);

        void showRooms(List<BuildingRoomBean.BuildingRoomDataBean> rooms);

        void showSubmitFailure();

        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> scBeanList);

        void enableSubmit();

        void disableSubmit();

    }

    interface Presenter extends PresenterLifecycle {

        void loadCommunities();

        void loadBuildings();

        void selectBuilding(CommunityBuildingBean.CommunityBuildingDataBean dataBean, CommunityBuildingBean.CommunityUnitDataBean unitBean);

        void selectRoom(BuildingRoomBean.BuildingRoomDataBean roomDataBean);

        void loadFeeItems();

        void queryReadings(String currBuildingId, String time);

        void loadServiceCenters();

        /**
         * groupId is a String here but an int in SaveMetterReadingBean, so it must be converted
         * before a save.
         */
        void selectServiceCenterGroup(String groupId, ServiceCenterListBean.SCLGroupsBean groupsBean);

        void submitReadings();

        void loadNextPage();

        void clearSelection();

    }

}
