/*
 * Full-screen dialog shown after a door opens, with a tappable countdown label that skips it. Once
 * the dialog is shown, a timer ticks every second on a background thread and posts to the label to
 * update its text and decrement countDown. When countDown drops below zero, the timer stops and
 * the dialog closes. dismiss cancels the timer before closing.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class OpenDoorOkDialog extends BaseDialog {

    @BindView(R.id.tv_time_count_down)
    TextView tvTimeCountDown;

    private Timer timer;
    /**
     * Seconds left to show. It is decremented once per tick, and the tick after the one that shows
     * 0 dismisses the dialog.
     */
    private int countDown;

    @OnClick(R.id.tv_time_count_down)
    public void onDissmisClick() {
        dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_open_door_success;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_dialog_open_door_dialog;
    }

    @Override
    public void onViewInflated(View rootView) {
        super.onViewInflated(rootView);
        // The dialog window is sized to the full screen width and height reported by DisplayUtils.
        setSize(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
    }

    @Override
    public void onDialogShown() {
        super.onDialogShown();
        // Cancel any timer left from an earlier show, so a dialog shown again does not run two
        // countdowns.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so posting to the label moves the text
                // update and the dismiss onto the UI thread.
                tvTimeCountDown.post(new Runnable() {
                    @Override
                    public void run() {
                        // Trace with countDown 2: the ticks at 0, 1 and 2 seconds show 2, 1 and 0.
                        // The tick at 3 seconds sees -1, then cancels the timer and dismisses.
                        if (countDown < 0) {
                            timer.cancel();
                            dismiss();
                            return;
                        }
                        StringUtils.setTextFormatted("%ss 跳过", tvTimeCountDown, ParseUtils.intToString(countDown));
                        countDown--;
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void dismiss() {
        // Cancelling here covers the skip tap and any outside call to dismiss, so the timer
        // schedules no further ticks.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }
}
