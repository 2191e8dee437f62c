package com.evdetra.sdk.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;

/**
 * Resend countdown for a TextView. It stays locked with gray styling while ticking and is restored
 * with the builder's style color when done.
 */
public class TimeCount extends CountDownTimer {

    private Context context;
    private TextView textView;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          {@link #start()} until the countdown is done and {@link  #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link  #onTick(long)} callbacks.
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setBackgroundResource(R.color.gray_e3e3e3);
        textView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        textView.setClickable(false);
        // Shows whole seconds by integer division, so 59999 ms remaining shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新发送");
    }

    @Override
    public void onFinish() {
        textView.setBackgroundColor(EvdeTraManager.getInstance().getBuilder().getStyleColor());
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setClickable(true);
        textView.setText("重新验证码");
    }
}
