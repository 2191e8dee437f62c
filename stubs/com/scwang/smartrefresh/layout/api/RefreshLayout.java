// Stand-in for SmartRefreshLayout 1.1.x api.RefreshLayout, which no registry serves: the refresh layout as its
// listeners and helpers see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean isEnableLoadMore();

    RefreshLayout setEnableNestedScroll(boolean enabled);
}
