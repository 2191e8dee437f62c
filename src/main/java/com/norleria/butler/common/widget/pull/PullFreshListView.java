package com.norleria.butler.common.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that loads more at its end: when a user scrolls a list that has rows to its end,
 * and loading is enabled and more is to come, the footer turns to "loading" and the listener is
 * asked once, until stopLoadMore. A layout that merely reports the end asks nothing.
 */
public class PullFreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener loadMoreListener;
    private ListViewFooter footer;
    private boolean loadEnable;
    private boolean hasMore = true;
    private boolean loading;
    private int scrollState = SCROLL_STATE_IDLE;

    public PullFreshListView(Context context) {
        this(context, null);
    }

    public PullFreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setListViewPlusListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Shows the footer and turns loading at the end on or off.
     */
    public void setLoadEnable(boolean enable) {
        this.loadEnable = enable;
        if (enable && footer == null) {
            footer = new ListViewFooter(getContext());
            addFooterView(footer);
        }
        if (footer != null) {
            if (enable) {
                footer.expand();
                footer.setState(0);
            } else {
                footer.collapse();
            }
        }
    }

    /**
     * false: the end of the list is reached; the footer hides.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (footer != null) {
            if (hasMore && loadEnable) {
                footer.expand();
            } else {
                footer.collapse();
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The page asked for has arrived (or failed): the next end of the list loads again.
     */
    public void stopLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setState(0);
        }
    }

    public void finishLoadMore() {
        stopLoadMore();
    }

    /**
     * Asks the listener for more when loading is on, more is to come and none is on its way.
     */
    public void startLoadMore() {
        if (loadEnable && hasMore && !loading && loadMoreListener != null) {
            loading = true;
            if (footer != null) {
                footer.setState(2);
            }
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        onScroll(view, getFirstVisiblePosition(), getChildCount(), getCount());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollState != SCROLL_STATE_IDLE && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }
}
