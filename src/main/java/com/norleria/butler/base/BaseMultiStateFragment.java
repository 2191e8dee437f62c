/*
 * Fragment base class with the same lifecycle as BaseFragment: view inflation and ButterKnife
 * binding, lazy first load through onLazyLoadData, a status-bar hook on becoming visible, and a
 * loading dialog. It adds helpers that switch the layout from getMultipleStateLayout() between
 * content, empty, error, no-network and progress views, and a toast helper.
 */
package com.norleria.butler.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 所有Fragment的父类
 */
public abstract class BaseMultiStateFragment extends SupportFragment {

    public final String TAG = this.getClass().getSimpleName();

    public Context mContext;
    protected abstract int getLayoutId();
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once in onCreate; it refers to the hosting Activity.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(getLayoutId(), container, false);
        // Bound to the inflated view with attachToRoot false; the bindings last until
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings because the view is gone while the fragment may still exist.
        unbinder.unbind();
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Called once, on first visibility, so subclasses load their data here rather than in
        // onCreateView.
        onLazyLoadData(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onFragmentVisible(true);
    }

    /**
     * 后续实现进入此Fragment之后状态栏的改变
     */
    protected void onFragmentVisible(boolean visible) {
        if (visible) {
            // Only becoming visible applies the status-bar style.
            setStatusBarStyle();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        onFragmentVisible(false);
    }

    protected void setStatusBarStyle() {
    }

    /**
     * 当 Fragment 初始化完成时,可以进行数据操作了
     */
    protected abstract void onLazyLoadData(Bundle savedInstanceState);

    //菊花进度条,对话框控件,平台共用
    private BaseDialog loading;

    //菊花进度条,对话框控件
    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            // Nulling the reference makes a second hideLoading do nothing.
            loading = null;
        }
    }

    public void showLoading() {
        // Replaces the stored reference, so hideLoading dismisses only the dialog from the latest
        // call.
        loading = Dialogs.showLoading(true);
    }

    //---------------------------------------------------------------
    public abstract MultipleStateFrameLayout getMultipleStateLayout();

    public void showContentState() {
        // Each helper does nothing when the layout is null, for example before the view exists.
        // getMultipleStateLayout() is called twice per helper, so it should return the same layout
        // both times.
        if (getMultipleStateLayout() != null) {
            getMultipleStateLayout().showContent();
        }
    }

    public void showEmptyState() {
        if (getMultipleStateLayout() != null) {
            getMultipleStateLayout().showEmpty();
        }
    }

    public void showErrorState() {
        if (getMultipleStateLayout() != null) {
            getMultipleStateLayout().showError();
        }
    }

    public void showNoNetworkState() {
        if (getMultipleStateLayout() != null) {
            getMultipleStateLayout().showNetError();
        }
    }

    public void showRetryState() {
        if (getMultipleStateLayout() != null) {
            // Switches the layout to its progress view.
            getMultipleStateLayout().showProgress();
        }
    }

    //--------------------------------------------------------------

    //自定义Toast控件
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }
}
