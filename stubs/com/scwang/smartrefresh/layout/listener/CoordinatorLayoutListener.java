// Stand-in for SmartRefreshLayout 1.1.x listener.CoordinatorLayoutListener, which no registry serves: told by
// the AppBar helper whether the content may be pulled down (refresh) or up (load more) now.
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
