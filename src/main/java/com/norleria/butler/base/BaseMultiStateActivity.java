/*
 * Activity base class that passes content, empty, error, no-network and progress states to the
 * layout returned by getStateLayout().
 */
package com.norleria.butler.base;

import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * 带多状态布局的Activity抽象父类
 */
public abstract class BaseMultiStateActivity extends BaseActivity {


    //--------------------------------------------------------------

    public abstract MultipleStateFrameLayout getStateLayout();

    public void showContentState() {
        // There is no null check, so getStateLayout() must return a non-null layout whenever these
        // methods are called.
        getStateLayout().showContent();
    }

    public void showEmptyState() {
        getStateLayout().showEmpty();
    }

    public void showErrorState() {
        getStateLayout().showError();
    }

    public void showNoNetworkState() {
        getStateLayout().showNetError();
    }

    public void showRetryState() {
        getStateLayout().showProgress();
    }

}
