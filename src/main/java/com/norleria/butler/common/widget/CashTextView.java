/*
 * Counts a text view's number toward a target in steps of 1 per interval, then shows the exact
 * target. animateTo fills in defaults and hands off to ScrollHandler. Each message carries the
 * next value as a string, and handling it shows that value, then queues the next one. Once the
 * whole part is reached, it queues the exact target with stopped set, and that message ends the
 * chain.
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PriceFormatter;

import java.lang.ref.WeakReference;

/**
 * Description： 数字滚动
 */
public class CashTextView extends android.support.v7.widget.AppCompatTextView {
    private static final String TAG = "CashTextView";

    private ScrollHandler counter;

    public CashTextView(Context context) {
        this(context, null);
    }

    public CashTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCounter();
    }

    private void initCounter() {
        counter = new ScrollHandler(this);
    }

    /**
     * 开始滚动
     *
     * @param number   目标数字
     * @param duration 滚动时间间隔
     * @param stepSize 起始位置距目标数字的距离
     */
    public void animateTo(double number, int duration, int stepSize) {
        // Zero or negative arguments fall back to 20 ms per step and a start 50 short of the
        // target.
        int interval = duration <= 0 ? 20 : duration;
        int step = stepSize <= 0 ? 50 : stepSize;
        counter.startScroll(number, interval, step);
    }

    private static class ScrollHandler extends Handler {

        /**
         * Held weakly, so queued messages don't keep a detached view alive; they run on the looper
         * of the thread that built the view.
         */
        private WeakReference<TextView> textViewRef;
        private double targetValue;
        private int interval;
        private boolean stopped;

        public ScrollHandler(TextView textView) {
            textViewRef = new WeakReference<>(textView);
        }

        @Override
        public void handleMessage(Message msg) {

            // The text is set before the stop check, so the final exact-target message still
            // shows.
            double current = ParseUtils.parseDouble((String) msg.obj);
            if (textViewRef.get() != null) {
                textViewRef.get().setText(PriceFormatter.formatPriceDecimals(String.valueOf(msg.obj.toString()), true));
            }

            if (stopped) {
                return;
            }

            // Positive targets count up to their floor; zero and negative ones count down to their
            // ceiling. For 123.45 with step 50 the text runs 74, 75 … 123, then 123.45.
            if (targetValue > 0) {
                if (current == Math.floor(targetValue)) {
                    finishAnimation();
                } else {
                    Message message = new Message();
                    message.obj = String.valueOf(current + 1);
                    sendMessageDelayed(message, interval);
                }
            } else {
                if (current == Math.ceil(targetValue)) {
                    finishAnimation();
                } else {
                    Message message = new Message();
                    message.obj = String.valueOf(current - 1);
                    sendMessageDelayed(message, interval);
                }
            }
        }

        private void finishAnimation() {
            stopped = true;
            Message message = new Message();
            message.obj = String.valueOf(targetValue);
            sendMessageDelayed(message, interval);
        }


        public void startScroll(double targetNumber, int interval, int startPositon) {
            // A scroll still running is dropped, so only the new one counts and sets the text.
            removeCallbacksAndMessages(null);
            // 设置数字滚动间隔(默认0.02s)
            targetValue = targetNumber;
            this.interval = interval;
            stopped = false;

            // 设置起始位置（默认小于targetNumber50以内）
            double startFigure = 0;
            // Starts stepSize whole units short of the target rounded away from zero, or at 0 when
            // the target is nearer zero: 123.45 gives 124 - 50 = 74, -80.5 gives -81 + 50 = -31,
            // 30 gives 0.
            if (targetValue > 0) {
                if (targetValue > startPositon) {
                    startFigure = Math.ceil(targetValue) - startPositon;
                }
            } else {
                if (targetValue < -startPositon) {
                    startFigure = Math.floor(targetValue) + startPositon;
                }
            }

            Message begin = new Message();
            begin.obj = String.valueOf(startFigure);
            sendMessageDelayed(begin, interval);


        }

    }
}
