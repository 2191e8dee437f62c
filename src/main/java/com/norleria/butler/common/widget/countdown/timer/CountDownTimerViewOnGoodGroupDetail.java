/*
 * Displays a days, hours, minutes and seconds countdown driven by the inner
 * GoodDetailCountDownTick, an android.os.CountDownTimer that stores each remaining time in
 * leftTime, tells the listener and writes four two-digit fields. start converts the duration to
 * milliseconds, replaces any running tick and sends message 273 to the handler set from outside.
 * On finish the tick zeroes all fields, sends 274, calls onTimerFinish and posts an
 * EventCountDownTimeBean on the default EventBus. Detaching cancels the tick, and attaching again
 * resumes it from leftTime less the detached time when it had not finished. Styling comes from
 * CountDownTimerView's attributes, read once in the constructor.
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

public class CountDownTimerViewOnGoodGroupDetail extends LinearLayout {
    private final static String logTag = CountDownTimerViewOnGoodGroupDetail.class.getSimpleName();

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_txt_day)
    TextView tvTxtDay;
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
     * Null until the first start; detaching cancels it but keeps the reference, which
     * onAttachedToWindow checks before resuming.
     */
    private GoodDetailCountDownTick countDownTimer;
    /**
     * Last millisUntilFinished from onTick, reset to 0 when start replaces a tick; a nonzero value
     * makes the tick constructor continue from it.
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
     * Wall clock time of the last detach, 0 until the first detach; attach resumes only when it is
     * set.
     */
    private long detachedTime;
    private long offsetMillis = 0;
    private GoodDetailTimeListener listener;
    private int eventType;
    /**
     * Set by onFinish and cleared by start; attach does not resume a finished countdown.
     */
    private boolean finished;

    public CountDownTimerViewOnGoodGroupDetail(Context context) {
        this(context, null);
    }

    public CountDownTimerViewOnGoodGroupDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerViewOnGoodGroupDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        init(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        /*自定义属性*/
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppAttrs.Styleables.CountDownTimerView, defStyleAttr, 0);

        // The attributes are CountDownTimerView's. Here every color defaults to white.
        hourTextColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_hourTextColor, ContextCompat.getColor(context, R.color.white));
        minuteTextColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_minuteTextColor, ContextCompat.getColor(context, R.color.white));
        secondTextColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_secondTextColor, ContextCompat.getColor(context, R.color.white));
        captionTextColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_captionTextColor, ContextCompat.getColor(context, R.color.white));
        textSize = (int) typedArray.getDimension(R.styleable.CountDownTimerView_cdt_textSize, DisplayUtils.spToPx(12.0F));
        itemMargin = (int) typedArray.getDimension(R.styleable.CountDownTimerView_cdt_itemMargin, DisplayUtils.dpToPx(4.0F));
        backgroundResId = typedArray.getResourceId(R.styleable.CountDownTimerView_cdt_timeBackground, R.drawable.countdown_timer_bg_red_stroke);
        showCaption = typedArray.getBoolean(R.styleable.CountDownTimerView_cdt_showCaption, true);

        typedArray.recycle();
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // inflate returns this view as root, so the binding fills this view's fields.
        View inflate = inflate ( context, R.layout.layout_countdown_layout_on_good_detail_group, this );
        ButterKnife.bind(inflate);

        applyColors();
    }

    private void applyColors() {
        // The day field shares the hour color.
        tvDay.setTextColor(hourTextColor);
        tvDay.setBackgroundResource(backgroundResId);
        tvHour.setTextColor(hourTextColor);
        tvHour.setBackgroundResource(backgroundResId);
        tvMinute.setTextColor(minuteTextColor);
        tvMinute.setBackgroundResource(backgroundResId);
        tvSecond.setTextColor(secondTextColor);
        tvSecond.setBackgroundResource(backgroundResId);
        // The day caption tvTxtDay is not changed by either branch.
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


    public void start(long lastMillis, final TimeUnit timeUnit) {
        // Uses -1 as eventType, which the listener and the finish event then receive.
        start(lastMillis, timeUnit, -1);
    }

    /**
     * 剩余时间 毫秒
     *
     * @param lastMillis
     */
    public void start(long lastMillis, final TimeUnit timeUnit, int eventType) {
        this.eventType = eventType;
        long millis = lastMillis;
        if (timeUnit == TimeUnit.SECONDS) {
            // Only SECONDS is converted; other units are taken as milliseconds, so start(2,
            // SECONDS) counts 2000 ms.
            millis *= 1000;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            // With leftTime at 0 the new tick counts totalMillis instead of the replaced tick's
            // remainder.
            leftTime = 0;
        }

        totalMillis = millis;
        finished = false;

        // Time since the last detach, or 0 before any detach; the tick constructor subtracts it
        // only when leftTime is nonzero.
        offsetMillis = System.currentTimeMillis() -
                (detachedTime == 0 ? System.currentTimeMillis() : detachedTime);
        countDownTimer = new GoodDetailCountDownTick(millis, 1000, offsetMillis);
        countDownTimer.start();
        if(null != handler) {
            // 273 is the 0x111 refresh message named in setHandler, sent once per start.
            handler.sendEmptyMessage(273);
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
        // All four checks are needed: a tick exists, it did not finish, time remained and the view
        // was detached before. Example: leftTime 30000 and 4000 ms detached gives a new tick of
        // 26000 ms.
        if (countDownTimer != null && !finished && leftTime > 0 && detachedTime != 0) {
            offsetMillis = System.currentTimeMillis() - detachedTime;
            countDownTimer = new GoodDetailCountDownTick(leftTime, 1000, offsetMillis);
            countDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recorded on every detach, even when no tick exists.
        detachedTime = System.currentTimeMillis();
        if (countDownTimer != null) {
            // Paused while detached and resumed with the elapsed offset on attach.
            countDownTimer.cancel();
        }
        if (handler != null) {
            // Queued refresh messages are dropped as well.
            handler.removeMessages(273);
        }
    }

    private class GoodDetailCountDownTick extends CountDownTimer {

        /**
         * Continues from leftTime minus offset when a countdown was already running,
         * otherwise counts down totalMillis.
         */
        public GoodDetailCountDownTick(long millisInFuture, long countDownInterval, long offset) {
            super(0 != leftTime ? (leftTime - offset) : totalMillis, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            leftTime = millisUntilFinished;
            if (listener != null) {
                listener.onTimerTick(leftTime, eventType);
            }

            // Example: 90000000 ms is 90000 s, giving 1 day, 1 hour, 0 minutes and 0 seconds,
            // shown as 01 01 00 00; hours wrap at 24 because the days field carries the rest.
            int second = (int) ((millisUntilFinished / 1000) % 60);
            int minute = (int) ((millisUntilFinished / 1000 / 60) % 60);
            int hour = (int) ((millisUntilFinished / 1000 / 3600) % 24);
            int days = (int) ((millisUntilFinished / 1000 / 86400));
            showNumber(tvDay,days);
            showNumber(tvHour, hour);
            showNumber(tvMinute, minute);
            showNumber(tvSecond, second);

        }

        @Override
        public void onFinish() {
            cancel();
            // finished stops onAttachedToWindow from starting a new tick after this end.
            finished = true;
            tvDay.setText("00");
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
            // Posted on every finish regardless of listener or handler.
            EventBus.getDefault().post(new EventCountDownTimeBean(0, eventType,false));
        }

        private void showNumber(TextView tvNum, int myNum) {
            // #00 pads to at least two digits; 100 days would show as 100.
            DecimalFormat df = new DecimalFormat("#00");
            tvNum.setText(df.format(myNum));
        }
    }

    /**
     * 倒计时的接口
     */
    public interface GoodDetailTimeListener {

        /**
         * 倒计时的毫秒数
         *
         * @param millis
         */
        void onTimerTick(long millis, int eventType);

        /**
         * Receives the eventType given to start, -1 for the two-argument overload.
         */
        void onTimerFinish(int eventType);
    }


    /**
     * 设置倒计时的监听
     */
    public void setOnCountDownTimeListener(GoodDetailTimeListener listener) {
        this.listener = listener;
    }
}
