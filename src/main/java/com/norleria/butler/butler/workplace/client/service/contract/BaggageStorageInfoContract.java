/*
 * Declares the parts of the add-deposit form. The Model uploads image files, lists buildings for a
 * gid, lists rooms for a building and unit, and posts the new deposit, each replying through a
 * DataCallback. The Presenter exposes one call for each of these steps. The View2, tied to the
 * presenter through PresenterView, receives the results, mostly as the nested result beans rather
 * than the outer ones. Only the Presenter's loadBuildings and loadRooms take the same arguments as
 * their Model requests.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostNewBaggageStorageInfoBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.io.File;
import java.util.List;

/**
 * 新增寄存信息
 */

public interface BaggageStorageInfoContract
{
    interface Model extends MessageCallback
    {
        /**
         * Takes one File per call, while uploadImages takes a list of String, so uploading several
         * images means one call here per file; each upload gives one UploadFileBean for
         * showUploadResult.
         */
        void uploadFile(File imageFile, DataCallback<UploadFileBean> callback);

        /**
         * Building id comes before unit, the same order as loadRooms.
         */
        void requestRooms(String buildingId, String unit, DataCallback<BuildingRoomBean> callback);

        void requestBuildings(String gid, DataCallback<CommunityBuildingBean> callback);

        /**
         * The callback yields BasePostResultBean, while showSubmitResult takes BaseHttpResultBean.
         */
        void postStorageInfo(PostNewBaggageStorageInfoBean bean, DataCallback<BasePostResultBean>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        void submitInfo(PostNewBaggageStorageInfoBean bean);

        void uploadImages(List<String> imageUrls);

    //获取楼栋
    void loadBuildings(String gid);

    //获取房间号
    void loadRooms(String buildingId, String unit);
    }

    interface View2 extends PresenterView<Presenter>
    {
        /**
         * No Model method in this contract yields ServiceCenterListBean; the view takes only its
         * nested SCLResultBean.
         */
        void showServiceCenters(ServiceCenterListBean.SCLResultBean result);

        void showUploadResult(UploadFileBean bean);

        /**
         * Gets the nested BuildingRoomResultBean of the BuildingRoomBean that requestRooms yields.
         */
        void showRooms(BuildingRoomBean.BuildingRoomResultBean result);

        /**
         * Receives only the nested CommunityBuildingResultBean, not the whole bean that
         * requestBuildings yields.
         */
        void showBuildings(CommunityBuildingBean.CommunityBuildingResultBean result);

        void showSubmitResult(BaseHttpResultBean result);
    }
}
