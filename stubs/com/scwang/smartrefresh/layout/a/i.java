// Stand-in for SmartRefreshLayout 1.1.x api.RefreshKernel (obfuscated a.i), which no registry serves:
// hands the helpers the layout they work for.
package com.scwang.smartrefresh.layout.a;

public interface i {
    /** The refresh layout. */
    j a();
}
