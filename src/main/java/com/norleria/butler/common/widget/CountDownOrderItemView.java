/*
 * A row of hour, minute and second boxes that counts down once a second. setLeftTime fills the
 * boxes from a duration and starts a Timer. The timer's background thread only posts an empty
 * message to handler, so onTick changes views on the thread that built this view. Each tick
 * decrements the box text with a borrow chain. When hours would drop below zero, stopCountDown
 * zeroes the boxes, cancels the timer and notifies the listener. The boxes' text is the only
 * record of the time left.
 */
package com.norleria.butler.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.AppAttrs;
import com.norleria.butler.R;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

@TargetApi(11)
public class CountDownOrderItemView extends LinearLayout {
    private Context context;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    @BindView(R.id.hour)
    TextView hour;

    @BindView(R.id.minute)
    TextView minute;


    private int numberTextColor;
    private int boxTextColor;
    private int labelColor;

    private int boxBackground;
    private int numberTextSize = 14;
    private int labelTextSize = 12;

    public CountDownOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs, defStyleAttr);
        initView(context);
    }

    private OnCountDownListener countDownListener = null;
    private Timer timer = null;
    /**
     * Built in a field initializer, so it runs on the constructing thread's looper; each message
     * is one tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CountDownOrderItemView.this.onTick();
        }
    };

    public CountDownOrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppAttrs.Styleables.CountDownView, defStyleAttr, 0);
        // Values are read by index from the styled array, with dark grey, 14dp, 12dp and gray_bg
        // as defaults.
        labelColor = typedArray.getColor(6, Color.DKGRAY);
        boxTextColor = typedArray.getColor(4, Color.DKGRAY);
        numberTextColor = typedArray.getColor(0, Color.DKGRAY);
        numberTextSize = (int) typedArray.getDimension(1, UiUtils.dpToPx(getContext(), 14));
        labelTextSize = (int) typedArray.getDimension(5, UiUtils.dpToPx(getContext(), 12));
        boxBackground = typedArray.getResourceId(3, R.drawable.gray_bg);
        typedArray.recycle();
    }

    private void initView(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_countdown_order_layout, this);
        // inflate with this as root returns this, so the binding fills this view's fields;
        // applyColors needs them and must come after.
        ButterKnife.bind(view);
        applyColors();
    }

    private void applyColors(){
        tvHour.setBackgroundResource(boxBackground);
        tvMinute.setBackgroundResource(boxBackground);
        tvSecond.setBackgroundResource(boxBackground);
        tvHour.setTextColor(boxTextColor);
        tvMinute.setTextColor(boxTextColor);
        tvSecond.setTextColor(boxTextColor);
        hour.setTextColor(numberTextColor);
        minute.setTextColor(numberTextColor);
    }

    /**
     * 设置倒计时的总的时间
     */
    public void setLeftTime(long leftTime) {
        // A non-positive time leaves the boxes and any running timer untouched. A call while a
        // timer runs only resets the text, and the same timer keeps ticking.
        if (leftTime <= 0) {
            return;
        } else {
            setTextTime(leftTime);
            // One timer ticks each second on its own thread, so the tick goes through the handler.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                    }
                }, 1000, 1000);
            }
        }
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        // Runs when onTick finds the count exhausted or when called directly; both report
        // onFinish(true).
        setTextTime(0);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownListener != null) {
            countDownListener.onFinish(true);
        }
    }

    private void setTextTime(long leftTime) {
        String[] strings = DateUtils.formatDuration(leftTime);
        tvHour.setText(strings[0]);
        tvMinute.setText(strings[1]);
        tvSecond.setText(strings[2]);
    }



    /**
     * Seconds drop by one, and only when they wrap to 59 does the minute box drop, then the hour.
     * From 01:00:00 one tick gives 00:59:59; from 00:00:00 all three wrap and the count stops.
     */
    private void onTick() {

        if (decrementAndFormat(tvSecond)) {
            if (decrementAndFormat(tvMinute)) {
                if (decrementAndFormat(tvHour)) {
                    stopCountDown();
                }
            }
        }

    }

    /**
     * The box text must be digits, as written by setTextTime or here. Returns true when 00 wraps
     * to 59, telling the caller to borrow. Values below 10 get a leading zero, so 10 becomes 09.
     */
    private boolean decrementAndFormat(TextView tvItem) {
        int i = Integer.valueOf(tvItem.getText().toString()) - 1;
        if (i < 0) {
            tvItem.setText(59 + "");

            return true;
        } else {
            if (i < 10) {
                tvItem.setText(0 + "" + i);

                return false;
            } else {
                tvItem.setText(i + "");

                return false;
            }
        }
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.countDownListener = listener;
    }

    public interface OnCountDownListener {
        void onFinish(boolean result);
    }
}
