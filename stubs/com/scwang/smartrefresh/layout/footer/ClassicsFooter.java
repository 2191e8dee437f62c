// Stand-in for SmartRefreshLayout 1.1.x footer.ClassicsFooter, which no registry serves: a progress indicator
// and a text line shown below the content while more rows load.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        addView(progress);
        TextView title = new TextView(context);
        title.setText("正在加载...");
        addView(title);
    }

    /** The indicator's size, in dp. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        int size = (int) (sizeDp * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
