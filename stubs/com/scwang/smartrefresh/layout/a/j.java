// Stand-in for SmartRefreshLayout 1.1.x api.RefreshLayout (obfuscated a.j), which no registry serves:
// the refresh layout as its listeners and helpers see it.
package com.scwang.smartrefresh.layout.a;

public interface j {
    /** isEnableLoadMore */
    boolean i();

    /** setEnableNestedScroll */
    j e(boolean enabled);
}
