// Stand-in for SmartRefreshLayout 1.1.x api.RefreshKernel, which no registry serves: hands the helpers the
// layout they work for.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
