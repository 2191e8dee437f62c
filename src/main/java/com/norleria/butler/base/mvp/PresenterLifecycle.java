package com.norleria.butler.base.mvp;

/**
 * Presenter hooks: the page calls onPresenterStart when it is ready for data and onPresenterStop
 * when it goes away, so the presenter can cancel its requests.
 */
public interface PresenterLifecycle {

    void onPresenterStart();

    void onPresenterStop();
}
