/*
 * Detects the soft keyboard opening and closing by handling global layouts of a root view and
 * comparing the window's visible frame with the root view's height. It registers itself with the
 * view tree in the constructor and keeps an opened flag, so listeners hear only transitions. On
 * each transition it tells every non-null listener in the order added, passing the hidden height
 * when the keyboard opens.
 */
package com.norleria.butler.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final List<KeyboardStateListener> listeners;
    private final View activityRootView;
    /**
     * Starts from the caller's value; starting true means the first report can only be a close.
     */
    private boolean isKeyboardOpened;
    private int keyboardHeight;

    public SoftKeyboardStateWatcher(View activityRootView) {
        this(activityRootView, false);
    }

    public SoftKeyboardStateWatcher(View activityRootView, boolean isSoftKeyboardOpened) {
        this.listeners = new LinkedList<KeyboardStateListener>();
        Logger2.debugWithTag("xxx", (Object) ("SoftKeyboardStateWatcher() called with: " + "activityRootView = [" + activityRootView + "], isSoftKeyboardOpened = [" + isSoftKeyboardOpened + "]"));
        this.activityRootView = activityRootView;
        this.isKeyboardOpened = isSoftKeyboardOpened;
        // Registration happens at construction, so layouts can fire before any listener is added;
        // those transitions flip the flag without anyone being told.
        this.activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = activityRootView.getRootView().getHeight();
        // Hidden height is the root height minus the visible frame height, e.g. 1920 - 1100 = 820
        // when a keyboard covers part of the window.
        int heightDifference = screenHeight - (r.bottom - r.top);

        // a hidden area taller than 222px counts as an open keyboard
        if (!isKeyboardOpened && heightDifference > 222) {
            isKeyboardOpened = true;
            notifyKeyboardOpened(heightDifference);
        } else if (isKeyboardOpened && heightDifference < 222) {
            isKeyboardOpened = false;
            notifyKeyboardClosed();
        }
    }

    public void addListener(KeyboardStateListener listener) {
        // Duplicates and nulls are accepted; nulls are skipped when notifying.
        listeners.add(listener);
    }

    private void notifyKeyboardOpened(int heightDifference) {
        this.keyboardHeight = heightDifference;
        for (KeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardOpened(heightDifference);
            }
        }
    }

    private void notifyKeyboardClosed() {
        for (KeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardClosed();
            }
        }
    }

    public interface KeyboardStateListener {
        public void onKeyboardOpened(int keyboardHeight);

        public void onKeyboardClosed();
    }
}
