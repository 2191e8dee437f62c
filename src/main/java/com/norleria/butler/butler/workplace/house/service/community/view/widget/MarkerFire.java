/*
 * Builds a LinearLayout holding an inflated map popup layout whose tv_title TextView shows the
 * given text. The (Context, String) constructor inflates, finds the title view and sets its text
 * in one step.
 */
package com.norleria.butler.butler.workplace.house.service.community.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleria.butler.R;

public class MarkerFire extends LinearLayout {

    private Context context = null;
    private View popupView = null;

    private TextView titleView;

    /**
     * Constructor used by layout inflation: it leaves context, popupView and titleView null and
     * adds no child, so only the title constructor produces a filled view.
     */
    public MarkerFire(Context context, AttributeSet set) {
        super(context, set);
    }

    public MarkerFire(Context context, String title) {
        super(context);
        this.context = context;
        initView();
        setfireInfo(title);
    }

    private void initView() {
        popupView = LayoutInflater.from(context).inflate(
                R.layout.item_baidu_map_popup, null);
        titleView = (TextView) popupView.findViewById(R.id.tv_title);
        addView(popupView);
    }

    private void setfireInfo(String title) {
        titleView.setText(title);
    }

}
