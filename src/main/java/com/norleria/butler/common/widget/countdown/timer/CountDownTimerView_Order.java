/*
 * Displays an hours, minutes and seconds countdown in an inflated layout, finding its fields by id
 * rather than by binding and using no styled attributes. start converts the duration to
 * milliseconds, replaces any running LimitCountDownTimer and sends message 273 to the handler set
 * from outside. Each tick stores the remaining time in leftTime and writes two-digit fields. At
 * the end the fields show zeros, 274 is sent and the listener gets onLimitTimeout(true). Detaching
 * cancels the timer, and nothing restarts it until start is called again.
 */
package com.norleria.butler.common.widget.countdown.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleria.butler.R;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * 通用型倒计时view
 */

public class CountDownTimerView_Order extends LinearLayout {
    /**
     * Used by init, which runs in the constructor while layoutResId is still 0.
     */
    private int defaultLayoutResId = R.layout.layout_countdown_layout_red_biger;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private LimitCountDownTimer countDownTimer;
    private long leftTime;
    private long totalMillis;
    private Handler handler;
    private OnLimitTimeListener listener = null;
    private int layoutResId;

    public CountDownTimerView_Order(Context context) {
        super(context);
        init(context);
    }

    public CountDownTimerView_Order(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation ( HORIZONTAL );
        setGravity ( Gravity.CENTER_VERTICAL );
        int layoutId = layoutResId != 0 ? layoutResId : defaultLayoutResId;
        inflate ( context, layoutId, this );
        // The layout must contain tv_hour, tv_minute and tv_second, or these are null when the
        // tick writes to them.
        hourView = findViewById ( R.id.tv_hour );
        minuteView = findViewById ( R.id.tv_minute );
        secondView = findViewById ( R.id.tv_second );
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        // Stores the id and invalidates; the layout is not inflated again here.
        this.layoutResId = layoutResId;
        invalidate ();
    }

    public long getLeftTime() {
        return leftTime;
    }

    /**
     * 剩余时间 毫秒
     *
     * @param lastTime
     */
    public void start(long lastTime) {
        // The value is taken as milliseconds.
        start ( lastTime, TimeUnit.MILLISECONDS );
    }

    public void start(long lastTime, final TimeUnit timeUnit) {
        long millis = lastTime;
        // Only SECONDS is multiplied; start(45, SECONDS) counts 45000 ms.
        if (timeUnit == TimeUnit.SECONDS) {
            millis *= 1000;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel ();
            countDownTimer = null;
            // Clearing leftTime makes the new timer start from totalMillis instead of the old
            // remaining time.
            leftTime = 0;
        }

        totalMillis = millis;

        // leftTime is 0 here on the first start and after the reset above, so the tick counts
        // totalMillis.
        countDownTimer = new LimitCountDownTimer ( millis, 1000 );
        countDownTimer.start ();
        if (null != handler) {
            // 273 is the 0x111 refresh message named in setHandler, sent once per start.
            handler.sendEmptyMessage ( 273 );
        }
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * 接收消息
     * 0x111 : 倒计时刷新消息
     *
     * @param handler
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow ();
        if (handler != null) {
            handler.removeMessages ( 273 );
        }
        if (countDownTimer != null) {
            // The timer is cancelled but kept, and leftTime keeps its last value.
            countDownTimer.cancel ();
        }
    }

    private class LimitCountDownTimer extends CountDownTimer {

        /**
         * Continues from leftTime when it is set, otherwise counts down totalMillis.
         */
        public LimitCountDownTimer(long millisInFuture, long countDownInterval) {
            super ( 0 != leftTime ? leftTime : totalMillis, countDownInterval );
        }

        @Override
        public void onTick(long millisUntilFinished) {
            leftTime = millisUntilFinished;

            // Same split as the other views: 3725000 ms shows 01:02:05, and hours wrap at 24.
            int second = (int) ((millisUntilFinished / 1000) % 60);
            int minute = (int) ((millisUntilFinished / 1000 / 60) % 60);
            int hour = (int) ((millisUntilFinished / 1000 / 3600) % 24);
            long days = millisUntilFinished / 1000 / 86400;
            showNumber ( hourView, hour );
            showNumber ( minuteView, minute );
            showNumber ( secondView, second );
        }

        @Override
        public void onFinish() {
            hourView.setText ( "00" );
            minuteView.setText ( "00" );
            secondView.setText ( "00" );
            // 274 tells the external handler the countdown ended.
            if (handler != null) {
                handler.sendEmptyMessage ( 274 );
            }
            if (listener != null) {
                // Always passes true.
                listener.onLimitTimeout ( true );
            }
        }

        private void showNumber(TextView tvNum, int myNum) {
            // #00 pads to at least two digits, so 7 shows as 07.
            DecimalFormat df = new DecimalFormat ( "#00" );
            tvNum.setText ( df.format ( myNum ) );
        }
    }


    /**
     * 到点之后执行接口
     */
    public interface OnLimitTimeListener {
        void onLimitTimeout(boolean timeOut);
    }

    /**
     * 设置限时时间到之后的监听
     */
    public void setOnLimitTimeListener(OnLimitTimeListener listener) {
        this.listener = listener;
    }

}
