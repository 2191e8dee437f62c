// Stand-in for SmartRefreshLayout 1.1.x listener.CoordinatorLayoutListener (obfuscated d.a_2), which no registry
// serves: told by the AppBar helper whether the content may be pulled down (refresh) or up (load more) now.
package com.scwang.smartrefresh.layout.d;

public interface a_2 {
    void a(boolean enableRefresh, boolean enableLoadMore);
}
