// Stand-in for SmartRefreshLayout 1.1.x listener.OnRefreshListener (obfuscated d.d_2), which no registry serves:
// called when the user pulls the content down far enough and lets go.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

public interface d_2 {
    void a(j refreshLayout);
}
