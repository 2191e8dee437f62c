/*
 * Declares the parts of the deposit search list. The Model fetches one page of deposits filtered
 * by keyword and group ids. The View2 supplies those two filters through getters and receives the
 * list, the service centers and a total count. The Presenter adds nothing to BasePresenter.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import com.norleria.butler.base.mvp.BasePresenter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageDetailBean;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageQueryBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

/**
 * 寄存查询
 */

public interface BaggageStorageQueryContract {
    interface Model extends MessageCallback
    {
        /**
         * Page, page size, keyword and group ids go together on every call. The callback gets the
         * inner BSQResultBean, not the outer BaggageStorageQueryBean.
         */
        void requestList(int page,int pageSize,String keyword,String groupIds,DataCallback<BaggageStorageQueryBean.BSQResultBean>callback);
    }

    /**
     * Declares no methods and extends BasePresenter, while every other presenter in these
     * contracts extends PresenterLifecycle.
     */
    interface Presenter extends BasePresenter
    {

    }

    interface View2 extends PresenterView<Presenter>
    {
        /**
         * getGroupIds and getKeyword return Strings matching requestList's groupIds and keyword
         * parameters, so the presenter can read the current filter from the view for each request.
         */
        String getGroupIds();

        String getKeyword();

        /**
         * Items are BaggageStorageDetailBean, while requestList yields a BSQResultBean.
         */
        void showDetailList(List<BaggageStorageDetailBean> list);

        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> serviceCenters);

        /**
         * The count is set apart from the list passed to showDetailList, so it need not equal that
         * list's size.
         */
        void setTotalCount(int count);
    }
}
