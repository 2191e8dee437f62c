/*
 * Groups the MVP roles of the notice list screen. The view shows pages, the total and service
 * centres and removes rows. The presenter deletes by id and position. The model fetches pages and
 * deletes on the server, answering through DataCallback.
 */
package com.norleria.butler.butler.workplace.community.manager.contract;

import com.norleria.butler.base.mvp.BasePresenter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.community.manager.bean.CommunityNotifyListBean;
import com.norleria.butler.butler.workplace.community.manager.bean.NotifyDetailBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface NotifyContract {
    interface NotifyListView extends PresenterView<NotifyListPresenter> {
        String getGroupId();

        /**
         * position is the row index that the presenter received along with the notice id in
         * deleteNotify.
         */
        void removeNotify(int position);

        void showNotifyList(List<NotifyDetailBean> notifyDetailBean);

        void setTotalCount(int count);

        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> allServiceCenters);

        void showLoadingState();
    }

    /**
     * Pages the notices of the view's group and deletes one; the row goes once the server agrees.
     */
    interface NotifyListPresenter extends BasePresenter {
        /**
         * noticeId identifies the notice on the server, while position names the row to hand to
         * removeNotify.
         */
        void deleteNotify(String noticeId, int position);
    }

    interface NotifyErrorCallback extends BasePresenter{

        void onError(String msg, int responseCode);
    }

    interface NotifyModel extends MessageCallback {
        /**
         * NotifyModelImpl sends page and pageSize as given, together with the current user id, and
         * calls onSuccess only when apistatus is 1.
         */
        void requestNotifyList(int pageIndex, int pageSize, String groupId, DataCallback<CommunityNotifyListBean.CNResultBean> dataCallback);

        void deleteNotify(String noticeId, DataCallback<BasePostResultBean> dataCallback);
    }
}
