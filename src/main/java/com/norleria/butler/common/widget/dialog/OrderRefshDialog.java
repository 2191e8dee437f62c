/*
 * Shows a text with three dots that light up in turn, then closes itself. When the dialog appears,
 * show starts a Timer that sends a counter every 300 ms to a Handler, and the Handler passes each
 * value to updatePoints. The Timer runs on its own thread while view changes happen on the
 * Handler's thread, so refreshCount is shared between the two threads. Eight ticks are sent,
 * numbered 0 to 7, and tick 7 closes the dialog about 2100 ms after it appears.
 */
package com.norleria.butler.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;

import java.util.Timer;
import java.util.TimerTask;

public class OrderRefshDialog extends BaseDialog {


    @BindView(R.id.tv_dialog_content)
    TextView tvContent;
    @BindView(R.id.point01_tv)
    TextView point01Tv;
    @BindView(R.id.point02_tv)
    TextView point02Tv;
    @BindView(R.id.point03_tv)
    TextView point03Tv;

    /**
     * Copied to the content view once at inflation, so setText must be called before then.
     */
    private String text;

    public OrderRefshDialog setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Written by the timer thread and reset to 0 each time the dialog is shown.
     */
    int refreshCount = 0;
    /**
     * The no-argument Handler is bound to the looper of the thread that creates the dialog, which
     * is where updatePoints runs.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updatePoints(msg.what);
            super.handleMessage(msg);
        }
    };

    // Cycles the three dots one by one and closes the dialog on the 7th tick.
    private void updatePoints(int count) {

        // Tick 7 arrives after 7 × 300 = 2100 ms and closes the dialog without changing the dots.
        if (count == 7) {
            dialog.dismiss();
            return;
        }
        // Trace: 0 shows the first dot only, 1 adds the second, 2 adds the third, 3 hides all
        // three, and 4 to 6 repeat the build-up, so all three dots are visible just before
        // closing.
        switch (count % 4) {
            case 0:
                point01Tv.setVisibility(View.VISIBLE);
                point02Tv.setVisibility(View.INVISIBLE);
                point03Tv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                point02Tv.setVisibility(View.VISIBLE);
                break;
            case 2:
                point03Tv.setVisibility(View.VISIBLE);
                break;
            case 3:
                point01Tv.setVisibility(View.INVISIBLE);
                point02Tv.setVisibility(View.INVISIBLE);
                point03Tv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void show() {
        // The timer starts only once the dialog is actually shown, so the first dot does not
        // appear before the dialog does.
        super.show(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                refreshCount = 0;
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        // The value is read before the increment, so the first message carries 0.
                        message.what = refreshCount;
                        handler.sendMessage(message);
                        refreshCount++;
                        // After tick 7 is sent the counter becomes 8, which cancels the timer, so
                        // exactly eight messages are sent.
                        if (refreshCount > 7) {
                            timer.cancel();
                        }
                    }
                }, 0, 300);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.order_refsh_text;
    }

    @Override
    public void onViewInflated(View contentView) {
        tvContent.setText(text);

    }

    @Override
    public int getStyleRes() {
        return R.style.style_black_dialog;
    }
}
