/*
 * Shows a minutes and seconds countdown whose only state is the text of its two TextViews.
 * setLeftTime writes the starting values, and startTimer schedules a java.util.Timer task that
 * posts an empty message to handler each second. That handler runs on the looper of the thread
 * that built the view. Each message calls tick, which lowers the seconds and, when they wrap, the
 * minutes. When both wrap, stopTimer shows zero time, tells the listener with true and cancels the
 * timer, while detaching cancels the timer without telling the listener.
 */
package com.norleria.butler.common.widget.countdown.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.DateUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AiExpressHouseOpenDoorCountDownView extends LinearLayout {
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_minute)
    TextView tvMinute;

    public AiExpressHouseOpenDoorCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiExpressHouseOpenDoorCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_ai_express_house_open_door_count_down, this);
        // inflate with a non-null root returns that root, so this binds the fields of this view.
        ButterKnife.bind(view);

    }

    /**
     * 设置倒计时剩余的时间
     */
    public void setLeftTime(long leftTime) {
        // Zero or negative values leave the current text as it is.
        if (leftTime <= 0) return;
        setTextTime(leftTime);

    }

    /**
     * 设置显示的更新时间
     *
     * @param leftTime
     */
    private void setTextTime(long leftTime) {
        // The formatted duration is hours, minutes, seconds; this view shows the last two.
        String[] strings = DateUtils.formatDuration(leftTime);
        tvMinute.setText(strings[1]);
        tvSecond.setText(strings[2]);

    }

    /**
     * Null means no countdown runs; startTimer checks it so repeated calls do not schedule a
     * second task.
     */
    private Timer timer = null;

    /**
     * 启动倒计时
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();

            // A delay of 0 makes the first tick run at once, so a shown 01:00 becomes 00:59 right
            // after starting.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //每秒执行一次run()方法
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * 停止倒计时
     */
    public void stopTimer() {
        setTextTime(0);
        if (listener != null) {
            listener.onCountDownEnd(true);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 跟新倒计时的数值
     */
    private void tick() {
        //自己维护一个 倒计时  0-60
        if (countDown(tvSecond)) {
            // Trace from 00:00: seconds wrap to 59, then minutes wrap to 59 and return true, and
            // stopTimer overwrites both with zero time.
            if (countDown(tvMinute)) {
                stopTimer();
            }
        }
    }

    /**
     * 减流程
     *
     * @param textView
     * @return true 为减到 00
     */
    private boolean countDown(TextView textView) {
        // The text must parse as an integer or Integer.valueOf throws NumberFormatException.
        int count = Integer.valueOf(textView.getText().toString()) - 1;
        if (count < 0) {
            //表示分钟减1
            textView.setText(59 + "");
            return true;
        }
        if (count < 10) {
            textView.setText("0" + count);
        } else {
            textView.setText(count + "");
        }
        return false;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tick();
        }
    };
    private OnCountDownListener listener = null;
    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }
    public interface OnCountDownListener {
        /**
         * 设置是否超时
         */
        void onCountDownEnd(boolean timeOut);
    }
}
