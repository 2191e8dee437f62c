package com.norleria.butler.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a list: shows its content, or an empty text in its place.
 */
public class LoadingViewLayout extends FrameLayout {

    private final TextView emptyView;

    public LoadingViewLayout(Context context) {
        this(context, null);
    }

    public LoadingViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEmptyText(String text) {
        emptyView.setText(text);
    }

    public TextView getEmptyView() {
        return emptyView;
    }

    public void showContent() {
        setContentVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
    }

    public void showEmpty() {
        showEmpty(true);
    }

    /**
     * @param hideContent false keeps the content visible under the empty text
     */
    public void showEmpty(boolean hideContent) {
        if (hideContent) {
            setContentVisibility(GONE);
        }
        emptyView.setVisibility(VISIBLE);
        emptyView.bringToFront();
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView) {
                child.setVisibility(visibility);
            }
        }
    }
}
