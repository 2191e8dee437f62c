/*
 * Displays an hours, minutes and seconds countdown driven by the inner CountDownTick, an
 * android.os.CountDownTimer that stores each remaining time in leftTime, tells the listener and
 * writes the three two-digit fields. start converts the duration to milliseconds, replaces any
 * running tick and sends message 273 to the handler set from outside. On finish the tick shows
 * 00:00:00, sends 274, calls onTimerFinish and posts an EventCountDownTimeBean on the default
 * EventBus. Detaching cancels an unfinished tick and marks it paused, and the next attach builds a
 * new tick from leftTime less the time spent detached. Colors, background and caption mode come
 * from attributes read once in the constructor.
 */
package com.norleria.butler.common.widget.countdown.timer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.AppAttrs;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.bean.EventCountDownTimeBean;
import com.norleria.butler.common.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * 通用型倒计时view
 */

public class CountDownTimerView extends LinearLayout {
    private final static String logTag = CountDownTimerView.class.getSimpleName();

    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_txt_hour)
    TextView tvTxtHour;
    @BindView(R.id.tv_txt_hour_colon)
    TextView tvTxtHourColon;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_txt_minutes)
    TextView tvTxtMinutes;
    @BindView(R.id.tv_txt_minutes_colon)
    TextView tvTxtMinutesColon;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_txt_second)
    TextView tvTxtSecond;

    /**
     * Null until start and after stop; after a finish or a detach it still refers to the cancelled
     * tick.
     */
    private CountDownTick countDownTimer;
    /**
     * Last millisUntilFinished seen by onTick, or 0 after start replaces a tick or after stop; a
     * nonzero value makes CountDownTick continue from it instead of totalMillis.
     */
    private long leftTime;
    private long totalMillis;
    private Handler handler;
    private int hourTextColor;
    private int minuteTextColor;
    private int secondTextColor;
    private int captionTextColor;
    private int backgroundResId;
    private int itemMargin;
    private boolean showCaption;
    private float textSize;
    /**
     * Wall clock time of the last detach, 0 until the view is first detached.
     */
    private long detachedTime;
    private long offsetMillis = 0;
    private OnCountDownTimeListener listener;
    private int eventType;
    /**
     * Set by onFinish and cleared by start, so a finished countdown is not marked paused on
     * detach.
     */
    private boolean finished;
    /**
     * Set on detach while a tick is unfinished, and cleared when attach resumes it or by start or
     * stop.
     */
    private boolean paused;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        init(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        /*自定义属性*/
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppAttrs.Styleables.CountDownTimerView, defStyleAttr, 0);

        // Each default applies when that attribute is absent.
        hourTextColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_hourTextColor, ContextCompat.getColor(context, R.color.color_text_content));
        minuteTextColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_minuteTextColor, ContextCompat.getColor(context, R.color.color_text_content));
        secondTextColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_secondTextColor, ContextCompat.getColor(context, R.color.color_text_content));
        captionTextColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_captionTextColor, ContextCompat.getColor(context, R.color.color_text_content));
        // getDimension returns pixels, cast to int before being stored.
        textSize = (int) typedArray.getDimension(R.styleable.CountDownTimerView_cdt_textSize, DisplayUtils.spToPx(12.0F));
        itemMargin = (int) typedArray.getDimension(R.styleable.CountDownTimerView_cdt_itemMargin, DisplayUtils.dpToPx(4.0F));
        backgroundResId = typedArray.getResourceId(R.styleable.CountDownTimerView_cdt_timeBackground, R.drawable.countdown_timer_bg_red_stroke);
        showCaption = typedArray.getBoolean(R.styleable.CountDownTimerView_cdt_showCaption, true);

        typedArray.recycle();
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // inflate with this as root returns this view, so the binding fills this view's fields.
        View inflate = inflate ( context, R.layout.layout_countdown_layout, this );
        ButterKnife.bind(inflate);

        applyColors();
    }

    private void applyColors() {
        tvHour.setTextColor(hourTextColor);
        tvHour.setBackgroundResource(backgroundResId);
        tvMinute.setTextColor(minuteTextColor);
        tvMinute.setBackgroundResource(backgroundResId);
        tvSecond.setTextColor(secondTextColor);
        tvSecond.setBackgroundResource(backgroundResId);
        // Without captions the unit labels are hidden and the colon separators are shown between
        // the numbers instead.
        if (showCaption) {
            tvTxtHour.setTextColor(captionTextColor);
            tvTxtMinutes.setTextColor(captionTextColor);
            tvTxtSecond.setTextColor(captionTextColor);
        }else {
            tvTxtHour.setVisibility(View.GONE);
            tvTxtMinutes.setVisibility(View.GONE);
            tvTxtSecond.setVisibility(View.GONE);
            tvTxtHourColon.setVisibility(View.VISIBLE);
            tvTxtMinutesColon.setVisibility(View.VISIBLE);
        }

    }

    public long getLeftTime() {
        return leftTime;
    }

    /**
     * 剩余时间 毫秒
     *
     * @param lastMillis
     */
    public void start(long lastMillis, final TimeUnit timeUnit, int eventType) {
        this.eventType = eventType;
        // Only SECONDS is converted; any other unit is used as milliseconds, so start(90, SECONDS,
        // t) counts 90000 ms.
        long millis = lastMillis;
        if (timeUnit == TimeUnit.SECONDS) {
            millis *= 1000;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            // With leftTime at 0 the new tick starts from totalMillis, not from what the replaced
            // tick had left.
            leftTime = 0;
        }

        totalMillis = millis;
        finished = false;
        paused = false;

        // Time since the last detach, or 0 if the view was never detached; CountDownTick subtracts
        // it only when leftTime is nonzero.
        offsetMillis = System.currentTimeMillis() -
                (detachedTime == 0 ? System.currentTimeMillis() : detachedTime);

        countDownTimer = new CountDownTick(millis, 1000, offsetMillis);
        countDownTimer.start();
        if(null != handler) {
            // 273 is the 0x111 refresh message named in setHandler; it is sent once per start, not
            // on each tick.
            handler.sendEmptyMessage(273);
        }
    }

    /**
     * Stops a countdown that start began and shows 00:00:00, so a reused row keeps no other
     * order's time. A view that never started is left as it is.
     */
    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            leftTime = 0;
            // Clearing paused keeps a later attach from restarting the stopped countdown.
            paused = false;
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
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
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a countdown that the last detach paused.
        if (paused) {
            paused = false;
            // For example, with leftTime 60000 and a detach 5000 ms ago, the new tick counts 55000
            // ms.
            offsetMillis = System.currentTimeMillis() - detachedTime;
            countDownTimer = new CountDownTick(leftTime, 1000, offsetMillis);
            countDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recorded on every detach, even when no countdown runs.
        detachedTime = System.currentTimeMillis();
        if (handler != null) {
            // Queued refresh messages are dropped as well.
            handler.removeMessages(273);
        }
        if (countDownTimer != null) {
            // Paused while detached and resumed with the elapsed offset on attach.
            countDownTimer.cancel();
            // A finished tick is not marked paused, so attaching again does not restart it.
            paused = !finished;
        }
    }

    private class CountDownTick extends CountDownTimer {

        /**
         * Continues from leftTime minus offset when a countdown was already running,
         * otherwise counts down totalMillis.
         */
        public CountDownTick(long millisInFuture, long countDownInterval, long offset) {
            super(0 != leftTime ? (leftTime - offset) : totalMillis, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            leftTime = millisUntilFinished;
            if (listener != null) {
                listener.onTimerTick(leftTime, eventType);
            }

            // Example: 3725000 ms is 3725 s, giving 05 seconds, 02 minutes and 01 hour. Hours wrap
            // at 24 and days are not shown, so 25 hours appear as 01:00:00.
            int second = (int) ((millisUntilFinished / 1000) % 60);
            int minute = (int) ((millisUntilFinished / 1000 / 60) % 60);
            int hour = (int) ((millisUntilFinished / 1000 / 3600) % 24);
            long days = millisUntilFinished / 1000 / 86400;
                showNumber(tvHour, hour);
                showNumber(tvMinute, minute);
                showNumber(tvSecond, second);

        }

        @Override
        public void onFinish() {
            // finished keeps onDetachedFromWindow from marking this countdown paused.
            cancel();
            finished = true;
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
            if (handler != null) {
                // 274 tells the external handler the countdown ended.
                handler.sendEmptyMessage(274);
            }
            if (listener != null) {
                listener.onTimerFinish(eventType);
            }
            // Posted on every finish, whether or not a listener or handler is set.
            EventBus.getDefault().post(new EventCountDownTimeBean(0, eventType,false));
        }

        private void showNumber(TextView tvNum, int myNum) {
            // #00 pads to at least two digits: 5 becomes 05 and 123 stays 123.
            DecimalFormat df = new DecimalFormat("#00");
            tvNum.setText(df.format(myNum));
        }
    }

    /**
     * 倒计时的接口
     */
    public interface OnCountDownTimeListener {

        /**
         * 倒计时的毫秒数
         *
         * @param millis
         */
        void onTimerTick(long millis, int eventType);

        /**
         * Receives the eventType passed to start.
         */
        void onTimerFinish(int eventType);
    }


    /**
     * 设置倒计时的监听
     */
    public void setOnCountDownTimeListener(OnCountDownTimeListener listener) {
        this.listener = listener;
    }
}
