// Stand-in for SmartRefreshLayout 1.1.x api.RefreshFooter (obfuscated a.f_2), which no registry serves:
// the view shown below the content while more rows load.
package com.scwang.smartrefresh.layout.a;

import android.view.View;

public interface f_2 {
    View getView();
}
