/*
 * Drives the paged community notice list. refresh resets the page held in PageState to 1 and
 * loadMore advances it; both then fetch ten notices for that page, using the group id the view
 * supplies at that moment. On start it also loads service centers so the view can offer them as a
 * filter. Results return to the view as a total count plus a page of items, an empty state or an
 * error state. Deletions carry the row position so the view can drop that row once the model
 * reports success.
 */
package com.norleria.butler.butler.workplace.community.manager.presenter;

import com.norleria.butler.base.mvp.PageState;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.community.manager.bean.CommunityNotifyListBean;
import com.norleria.butler.butler.workplace.community.manager.contract.NotifyContract;
import com.norleria.butler.butler.workplace.community.manager.model.NotifyModelImpl;
import com.norleria.butler.butler.workplace.sercurity.manager.presenter.VehicleQueryPresenter;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.Logger2;

/**
 * @des 小区通知列表
 */

public class CommunityNotifyListPresenter extends PageState implements NotifyContract.NotifyListPresenter {

    /**
     * The tag is taken from VehicleQueryPresenter, so log lines from this class appear under that
     * class's name.
     */
    private static final String logTag = VehicleQueryPresenter.class.getSimpleName();
    private NotifyContract.NotifyListView view;
    private NotifyContract.NotifyModel notifyModel;
    private ServiceCenterModel serviceCenterModel;

    public CommunityNotifyListPresenter(NotifyContract.NotifyListView view) {
        this.view = view;
        notifyModel = new NotifyModelImpl();
        serviceCenterModel = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        refresh();
        loadServiceCenters();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request goes out. The view's callback, which reads
        // getCurrentPage, therefore sees the new value: after a refresh this request is for page
        // 2.
        int newCurrentPage = getCurrentPage() + 1;
        setCurrentPage(newCurrentPage);
        loadNotifyList();
    }

    @Override
    public void refresh() {
        // The loading state is shown before the page is reset to 1. The activity's showNotifyList
        // treats page 1 as a replacement of the list, not an append.
        view.showLoadingState();
        setCurrentPage(1);
        loadNotifyList();
    }

    public void loadNotifyList() {
        // Page size is fixed at 10. The group id is read from the view on every call, so a changed
        // filter takes effect on the next request.
        notifyModel.requestNotifyList(getCurrentPage(), 10, view.getGroupId(),
                new DataCallback<CommunityNotifyListBean.CNResultBean>() {
                    @Override
                    public void onSuccess(CommunityNotifyListBean.CNResultBean response) {
                        view.hideLoading();
                        // A null response is treated as no data. A non-null response with an empty
                        // list still goes to the view, which decides on an empty state itself.
                        if (null != response) {
                            view.setTotalCount(response.totalCount);
                            view.showNotifyList(response.data);
                        } else {
                            view.showEmptyState();
                        }
                    }

                    @Override
                    public void onError(int responseCode, String responseMsg) {
                        view.hideLoading();
                        view.showErrorState();
                    }
                });
    }

    private void loadServiceCenters() {

        serviceCenterModel.getServiceCenterList(2, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean response) {
                // The view is only updated when the list has entries; otherwise it keeps whatever
                // service centers it already had.
                if (null != response.result && null != response.result.data && response.result.data.size() > 0) {
                    view.showServiceCenters(response.result.data);
                }
            }

            @Override
            public void onError(int responseCode, String responseMsg) {
                // A failure here is only logged and does not affect the notice list or its state.
                Logger2.debugWithTag(logTag, (Object) ("onFailure() called with: responseCode = ["
                        + responseCode + "], message = [" + responseMsg + "]"));
            }
        });
    }

    @Override
    public void onPresenterStop() {
        // Pending requests are cancelled by these tag strings, so an in-flight list or
        // service-center load does not call back into the view after stop.
        notifyModel.cancelRequest("TAG://getCommunityNotifyListData");
        serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid", 8);
    }

    /**
     * The position is captured as final so the success callback removes the same adapter row that
     * was tapped. The reply body is not inspected; any success removes the row, and any error
     * shows the server message.
     */
    @Override
    public void deleteNotify(String noticeId, final int position) {
        view.showLoading();
        notifyModel.deleteNotify(noticeId, new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean response) {
                view.hideLoading();
                view.removeNotify(position);
            }

            @Override
            public void onError(int responseCode, String responseMsg) {
                view.hideLoading();
                view.showMsg(responseMsg);
            }
        });
    }
}
