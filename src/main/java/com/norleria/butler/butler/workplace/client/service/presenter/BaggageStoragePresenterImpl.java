/*
 * Presenter for the baggage-storage form, which fetches the lists the form offers and sends what
 * the user entered. Start loads service centers through the repository. loadBuildings, loadRooms,
 * submitInfo and uploadImages go through the remote model. Each callback passes the reply's result
 * straight to the view and hides the loading indicator on both outcomes. Apart from its three
 * collaborators the presenter keeps no state, so the load calls can be made in any order.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostNewBaggageStorageInfoBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageInfoContract;
import com.norleria.butler.butler.workplace.client.service.impl.WorkplaceRemoteModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.io.File;
import java.util.List;

public class BaggageStoragePresenterImpl implements BaggageStorageInfoContract.Presenter {
    private static final String TAG = "k";
    /**
     * The view gets both the loading indicator calls and every result. The model serves buildings,
     * rooms, posting and uploads. The repository is used only for the service-center list.
     */
    private BaggageStorageInfoContract.View2 view;
    private BaggageStorageInfoContract.Model model;
    private ServiceCenterModel repository;

    public BaggageStoragePresenterImpl(BaggageStorageInfoContract.View2 view) {
        this.view = view;
        model = new WorkplaceRemoteModel();
        repository = new ServiceCenterModelImpl();
    }


    @Override
    public void onPresenterStart() {
        loadServiceCenters();
    }

    @Override
    public void onPresenterStop() {
        // Passes the same 7 that getServiceCenterList uses, so the matching request is cancelled.
        repository.cancelRequest("TAG://getServiceCenterListByUid", 7);
    }

    public void loadServiceCenters() {
        view.showLoading();
        repository.getServiceCenterList(7,
                new DataCallback<ServiceCenterListBean>() {
                    @Override
                    public void onSuccess(ServiceCenterListBean data) {
                        // Loading is hidden first on both paths, so a failing request never leaves
                        // the indicator spinning.
                        view.hideLoading();
                        view.showServiceCenters(data.result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error nothing is shown besides hiding the indicator, so the view
                        // keeps whatever list it had before.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadBuildings(String gid) {
        view.showLoading();

        // gid is passed through as given, and the view receives data.result from the building
        // reply.
        model.requestBuildings(gid, new DataCallback<CommunityBuildingBean>() {
            @Override
            public void onSuccess(CommunityBuildingBean data) {
                view.hideLoading();
                view.showBuildings(data.result);
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
            }

        });
    }

    @Override
    public void loadRooms(String buildingId, String unit) {
        view.showLoading();

        // Rooms are requested by building id plus unit, with the same loading and hiding pattern
        // as buildings.
        model.requestRooms(buildingId, unit,
                new DataCallback<BuildingRoomBean>() {
                    @Override
                    public void onSuccess(BuildingRoomBean data) {
                        view.hideLoading();
                        view.showRooms(data.result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void submitInfo(PostNewBaggageStorageInfoBean bean) {
        // A failure shows a fixed message rather than the server's msg, while a success hands
        // data.result to the view.
        model.postStorageInfo(bean, new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean data) {
                view.hideLoading();
                view.showSubmitResult(data.result);
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg("寄存失败");
            }
        });
    }

    @Override
    public void uploadImages(List<String> urls) {
        // Each path starts its own upload, and the replies arrive independently and in any order.
        // An empty list starts nothing.
        for (String url : urls) {
            model.uploadFile(new File(url), new DataCallback<UploadFileBean>() {
                @Override
                public void onSuccess(UploadFileBean data) {
                    view.showUploadResult(data);
                }

                @Override
                public void onError(int code, String msg) {
                    // A failed upload is still reported to the view, as a new empty
                    // UploadFileBean, so the view hears about failures through the same method as
                    // successes.
                    view.showUploadResult(new UploadFileBean());
                }
            });
        }
    }
}
