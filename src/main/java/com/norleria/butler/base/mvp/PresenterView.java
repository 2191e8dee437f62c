package com.norleria.butler.base.mvp;

import com.norleria.butler.common.utils.ToastUtils;

/**
 * What a presenter may ask of its page. BaseActivity and the base fragments supply the loading
 * dialog; the multi-state bases override the state methods, other pages ignore them.
 *
 * @param <P> the page's presenter
 */
public interface PresenterView<P> {

    void showLoading();

    void hideLoading();

    default void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    default void showContentState() {
    }

    default void showEmptyState() {
    }

    default void showErrorState() {
    }

    default void showRetryState() {
    }

    default void showNoNetworkState() {
    }
}
