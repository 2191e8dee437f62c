/*
 * Lets a view hand off touch handling: it toggles interception and locking, and forwards events
 * through dispatchTouch.
 */
package com.norleria.butler.butler.workplace.recommend.callback;

import android.view.MotionEvent;

public interface RecommendTouchCallback {

    void setIntercepting(boolean isIntercepting);

    boolean dispatchTouch(MotionEvent event);

    void setLocked(boolean isLocked);

}
