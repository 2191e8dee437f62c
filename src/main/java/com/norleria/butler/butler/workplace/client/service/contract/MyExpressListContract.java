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
         * key, phone, mid and the start and end times narrow the query, status filters it and page
         * picks the page.
         */
        void queryExpressList(String key, String phone, String mid, String startTime, String endTime,int status,int page, DataCallback<MyExpressListBean> callback);

        void requestAgencies(DataCallback<AgencyListBean>callback);

        void quickTakeExpress(String singleId,String mid,String uid,String userName,DataCallback<BasePostResultBean>callback);

        /**
         * Needs both the parcel's single id and its station mid.
         */
        void sendSmsAgain(String singleId,String mid,DataCallback<BasePostResultBean> callback);

        /**
         * Deletion is by id alone, with the result as a BasePostResultBean.
         */
        void deleteExpress(String id, DataCallback<BasePostResultBean> callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        void loadNextPage();
        void quickTake(String scanResult);
        /**
         * markTaken and sendSmsAgain take the row's position, so the view can update that row
         * after success.
         */
        void markTaken(String singleId, int position);
        void sendSmsAgain(String singleId, String mid, int position);
        void refresh();
    }

    interface View2 extends PresenterView<Presenter>
    {

        String getKeyword();

        void showAgency(AgencyListBean.AgencyListResultBean result);

        void showQuickTakeResult(boolean success, String message);

        void showExpress(MyExpressListBean.MyExpressResultBean result, boolean needRefresh);

        void showSmsResult(boolean success, String message);

        /**
         * The view holds the current filter, and the presenter reads it from here.
         */
        MyExpressListFilterBean getFilter();

        void showSmsSent(int position);

        void showTaken(int position);
    }
}
