// Stand-in for SmartRefreshLayout 1.1.x header.ClassicsHeader, which no registry serves: a one-line text header
// that tells the state of the pull (pull down, release, refreshing, done).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView title;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        title = new TextView(context);
        addView(title);
        onStateChanged(STATE_NONE);
    }

    @Override
    public android.view.View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                title.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                title.setText("正在刷新...");
                break;
            case STATE_FINISHED:
                title.setText("刷新完成");
                break;
            default:
                title.setText("下拉可以刷新");
                break;
        }
    }
}
