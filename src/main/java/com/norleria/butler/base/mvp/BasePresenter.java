package com.norleria.butler.base.mvp;

/**
 * Presenter of a paged list: refresh starts again from page 1, loadMore asks for the next page.
 */
public interface BasePresenter extends PresenterLifecycle {

    void refresh();

    void loadMore();

    int getCurrentPage();

    void setCurrentPage(int page);
}
