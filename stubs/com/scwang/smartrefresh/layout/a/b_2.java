// Stand-in for SmartRefreshLayout 1.1.x api.DefaultRefreshHeaderCreator (obfuscated a.b_2), which no registry
// serves: makes the header of a SmartRefreshLayout that has none of its own.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b_2 {
    g_2 a(Context context, j layout);
}
