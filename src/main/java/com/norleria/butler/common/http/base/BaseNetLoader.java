/*
 * Base for loaders that fetch data for a screen, report it through an HttpCallback and can drive a
 * pull-to-refresh view. Subclasses implement getNetData. loadData calls getNetData only when
 * NetworkUtils reports a network, and otherwise sends a failure to the callback. onDestroyCallBack
 * clears the callback, and after that loadData's failure path reports nothing.
 */
package com.norleria.butler.common.http.base;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.R;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpError;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.base.session.AccountManager;

public abstract class BaseNetLoader<T> {
    protected static final String TAG = "a";
    protected HttpCallback<T> apiCallback;

    public PullToRefreshBase ptrListView;

    public BaseNetLoader() {
    }

    public BaseNetLoader(PullToRefreshListView xListView) {
        this.ptrListView = xListView;
    }

    public BaseNetLoader(HttpCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    public void setApiCallback(HttpCallback<T> callback) {
        this.apiCallback = callback;
    }

    protected void loadData() {
        if (NetworkUtils.verifyNetwork()) {
            getNetData();
        } else {
            // With no network, the callback gets an HttpError with code 404 and the network_error
            // string, read through HandlerHolder's context; if no callback is set, nothing is
            // reported.
            if (apiCallback != null)
                apiCallback.onFailure(new HttpError(404, HandlerHolder.getContext().getResources().getString(R.string.network_error)));
        }
    }

    protected abstract void getNetData();

    public void onDestroyCallBack() {
        setApiCallback(null);
    }

    /**
     * Returns the same value as getButlerUserId.
     */
    protected String getUserId() {
        return AccountManager.getInstance().getButlerUserId();
    }

    protected String getButlerUserId() {
        return AccountManager.getInstance().getButlerUserId();
    }

    protected ButlerUserBean.ButlerResultBean getButlerUserInfo() {
        return AccountManager.getInstance().getButlerUserInfo();
    }

    protected String getMemberId() {
        // Returns the partnerId, or "" when there is no workingKeyVto.
        if (null != AccountManager.getInstance().getButlerUserInfo().workingKeyVto) {
            return AccountManager.getInstance().getButlerUserInfo().workingKeyVto.partnerId;
        }
        return "";
    }

    public void setPtrListView(PullToRefreshListView listView) {
        ptrListView = listView;
    }

    /**
     * 完成加载
     */
    public void completeRefreshing() {

        // Acts only when the view exists and isRefreshing() is true. showRefreshing needs it false.
        if (null != ptrListView && ptrListView.isRefreshing()) {
            ptrListView.onRefreshComplete();
        }

    }

    /**
     * 设置加载
     */
    public void showRefreshing() {

        // Skips setRefreshing when there is no view or it is already refreshing.
        if (null != ptrListView && !ptrListView.isRefreshing()) {
            ptrListView.setRefreshing();
        }
    }
}
