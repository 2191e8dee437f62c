/*
 * Tells an optional listener, on each size change, whether the layout's height has shrunk, which
 * is read as the soft keyboard being shown.
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 *
 * 软键盘弹出的时候，区分activity高度变小还是软键盘盖住activity
 */
public class SizeChangerListenLinearLayout extends LinearLayout {

    /**
     * 键盘显示监听接口
     */
    public interface KeyboardShowListener {
        /**
         * 软键盘弹出监听回调
         *
         * @param keyBoardShow true：键盘弹出；false：键盘退出
         */
        void onKeyboardShowChanged(boolean keyBoardShow);
    }

    private KeyboardShowListener keyboardShowListener;

    public KeyboardShowListener getOnKeyboardShowListener() {
        return keyboardShowListener;
    }

    /**
     * 监听键盘显示隐藏监听
     *
     * @param l 监听器
     */
    public void setOnKeyboardShowListener(KeyboardShowListener l) {
        keyboardShowListener = l;
    }

    public SizeChangerListenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeChangerListenLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (null != keyboardShowListener) {
            // Any decrease counts as shown: going from 1920 to 1100 px reports true, the reverse
            // reports false, and a width-only change or the first layout, where oldh is 0, also
            // reports false. The listener is called before the superclass handler.
            keyboardShowListener.onKeyboardShowChanged(h < oldh);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
