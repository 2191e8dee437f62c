package com.norleria.butler.butler.workplace.client.service.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.client.service.bean.AgencyListBean;
import com.norleria.butler.butler.workplace.client.service.bean.MyExpressListBean;
import com.norleria.butler.butler.workplace.client.service.bean.MyExpressListFilterBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * 我的快递
 */

public interface MyExpressListContract {
    interface Model extends MessageCallback
    {
        /**
         * pageIndex and pageSize work together for paging. Status and pickupStatus are separate
         * string filters, and provider, phone and keyword narrow the query further.
         */
        void queryExpressList(String provider, String phone, String keyword, String status, String pickupStatus,int pageIndex,int pageSize, DataCallback<MyExpressListBean> callback);

        void requestAgencies(DataCallback<AgencyListBean>callback);

        void saveExpress(String communityId,String expName,String idCard,String mobileNo,DataCallback<BasePostResultBean>callback);

        /**
         * Needs both the request id and the express id.
         */
        void updateExpress(String requestId,String expressId,DataCallback<BasePostResultBean> callback);

        /**
         * Deletion is by id alone, with the result as a BasePostResultBean.
         */
        void deleteExpress(String id, DataCallback<BasePostResultBean> callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        void loadList();
        void search(String keyword);
        /**
         * loadPage and filter take explicit page indexes, so the caller keeps track of which page
         * is current.
         */
        void loadPage(String keyword, int pageIndex);
        void filter(String condition, String provider, int pageIndex);
        void refresh();
    }

    interface View2 extends PresenterView<Presenter>
    {

        String getKeyword();

        void showAgency(AgencyListBean.AgencyListResultBean result);

        void showTip(boolean showTip, String message);

        void showExpress(MyExpressListBean.MyExpressResultBean result, boolean needRefresh);

        void showResult(boolean success, String message);

        /**
         * The view holds the current filter, and the presenter reads it from here.
         */
        MyExpressListFilterBean getFilter();

        void showPage(int pageCount);

        void setPageCount(int count);
    }
}
