/*
 * Same keyboard check as the LinearLayout variant, on a RelativeLayout: each size change tells the
 * optional listener whether the height went down.
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 表示当键盘出现的时候，当前的布局大小随着改变
 */
public class SizeChangerListenRelativeLayout extends RelativeLayout {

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

    public SizeChangerListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeChangerListenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (null != keyboardShowListener) {
            // h < oldh: 800 to 500 gives true, and 500 to 800 gives false; a width-only change or
            // the first layout, where oldh is 0, also gives false. The listener fires before
            // super.onSizeChanged runs.
            keyboardShowListener.onKeyboardShowChanged(h < oldh);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
