package com.norleria.butler.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.norleria.butler.butler.workplace.recommend.callback.RecommendTouchCallback;

/**
 * The main screen's root: while the recommend popup shows, touches go to its callback first.
 */
public class FrameTouchLayout extends FrameLayout {

    private RecommendTouchCallback touchCallback;
    private boolean popIsShow;

    public FrameTouchLayout(Context context) {
        super(context);
    }

    public FrameTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchCallback(RecommendTouchCallback callback) {
        this.touchCallback = callback;
    }

    public void setPopIsShow(boolean popIsShow) {
        this.popIsShow = popIsShow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (popIsShow && touchCallback != null && touchCallback.dispatchTouch(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
