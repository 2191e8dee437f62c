package com.norleria.butler.common.widget.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A vertical list of steps, newest first as given: each step is a content line over a time line,
 * filled by the bind listener.
 */
public class StepView extends LinearLayout {

    private StepBindViewListener bindViewListener;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBindViewListener(StepBindViewListener listener) {
        this.bindViewListener = listener;
    }

    public void setDatas(List<?> data) {
        removeAllViews();
        if (data == null) {
            return;
        }
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (Object item : data) {
            LinearLayout step = new LinearLayout(getContext());
            step.setOrientation(VERTICAL);
            step.setPadding(padding, padding, padding, padding);
            TextView content = new TextView(getContext());
            TextView time = new TextView(getContext());
            step.addView(content);
            step.addView(time);
            addView(step, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (bindViewListener != null) {
                bindViewListener.onBindView(content, time, item);
            }
        }
    }

    public interface StepBindViewListener {
        void onBindView(TextView contentView, TextView timeView, Object item);
    }
}
