package com.norleria.butler.base.mvp;

/**
 * Page counter shared by the paged presenters. Pages count from 1.
 */
public abstract class PageState {

    protected int currentPage = 1;

    /**
     * Total the server reported for the list; 0 until a page has arrived.
     */
    protected int pageCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        this.currentPage = page;
    }
}
