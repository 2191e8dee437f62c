/*
 * Ties one request's outcome to an on-screen progress indicator. Each constructor stores at most
 * one of these: a dialog, a pull-to-refresh view or a swipe-refresh layout. The no-argument
 * constructor stores none. Every callback first stops whichever indicator is set. Failures are
 * routed into onError with the error's message, and a null success payload also shows a toast.
 */
package com.norleria.butler.common.http.core;

import android.support.v4.widget.SwipeRefreshLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ToastUtils;

public abstract class BaseHttpCallback<T> implements HttpCallback<T> {
    private BaseDialog loadingView;
    private PullToRefreshBase pullToRefresh;
    private SwipeRefreshLayout refreshLayout;

    public BaseHttpCallback(){
        
    }
    
    public BaseHttpCallback(BaseDialog loadingView){
        this.loadingView = loadingView;
    }

    public BaseHttpCallback(PullToRefreshBase pullToRefresh){
        this.pullToRefresh = pullToRefresh;
    }

    public BaseHttpCallback(SwipeRefreshLayout refreshLayout){
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onCancel(Object tag) {
        dismissLoading();
    }

    @Override
    public void onError(Object tag) {
        dismissLoading();
    }

    /**
     * A subclass that overrides onError receives the failure's message string as the tag, and by
     * then the indicator has already been stopped.
     */
    @Override
    public void onFailure(HttpError error) {
        dismissLoading();
        onError(error.message);
    }

    @Override
    public void onSuccess(T data) {
        dismissLoading();
        if (data == null) {
            ToastUtils.showText(ResourceHelper.getString(R.string.net_data_null));
        }
    }

    /**
     * Each indicator is checked on its own, so this does nothing when none was given. A refresh
     * view is reset only while it reports that it is refreshing.
     */
    private void dismissLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }

        if (pullToRefresh != null) {
            if (pullToRefresh.isRefreshing())
                pullToRefresh.onRefreshComplete();
        }

        if(refreshLayout != null) {
            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }
    }
}
