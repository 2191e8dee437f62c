/*
 * Runs a 60-second countdown on a verify-code button. The constructor disables the button and
 * prepares the timer, and startTime starts it. Each tick shows the remaining whole seconds in a
 * gray style and keeps the button unclickable. On finish the text, the enabled state and the
 * styling are restored. If the context or the button is null, the next tick cancels the timer.
 */
package com.evdetra.sdk.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;

/**
 * 秒 倒计时工具类
 */

public class TimePieceUtil {

    /**
     * Total run time in milliseconds (60000), with one tick every TIME_SPACE (1000 ms).
     */
    private int COUNT_TIME = 1000 * 60;
    private int TIME_SPACE = 1000;
    private Context context;
    private Button button;
    private TimeCount timeCount;

    public TimePieceUtil(Context context, Button button) {
        this.context = context;
        this.button = button;
        // Disabled here, before startTime is called; only onFinish enables it again.
        button.setEnabled(false);
        timeCount = new TimeCount(COUNT_TIME, TIME_SPACE);
    }

    public void startTime() {
        timeCount.start();
    }

    /**
     * This nested class, not com.evdetra.sdk.utils.TimeCount, is the one used in this file.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (context != null && button != null) {
                button.setText(context.getString(R.string.eju_get_verify_code));
                button.setClickable(true);
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.evdetra_bg_bule_1eb482_corners_100);
                button.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (context != null && button != null) {
                button.setClickable(false);
                button.setBackgroundResource(R.drawable.ejupay_bg_white_stroke_grayc3c3c3_conrners_10);
                button.setTextColor(ContextCompat.getColor(context, R.color.gray_c3c3c3));
                // Integer division drops the fraction, so 59400 ms left shows 59. The format
                // string comes from currentActivity, not from context.
                button.setText(String.format(EvdeTraManager.currentActivity.getResources().getString(R.string.eju_second), String.valueOf(millisUntilFinished / 1000)));
            } else {
                timeCount.cancel();
            }

        }
    }
}
