/*
 * Dialog that shows an open-door button and a countdown to a given end time. The caller sets the
 * end time and the click listener before the view is inflated, and the countdown starts once
 * inflation is done. The close image dismisses the dialog, while the door button only forwards the
 * click to the listener and leaves the dialog showing.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.widget.countdown.timer.AiExpressHouseOpenDoorCountDownView;

/**
 * DESC: 打开门禁状态的Dialog : 展示开门按钮和倒计时
 */
public class AiExpressHouseOpenDoorStateDialog extends BaseDialog {

    @BindView(R.id.tv_count_down)
    AiExpressHouseOpenDoorCountDownView tvCountDown;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;

    /**
     * Absolute end time in milliseconds on the DateUtils clock. It must be set before the view is
     * inflated, since onViewInflated reads it only once.
     */
    private long endTime;

    private OnOpenDoorClickListener openDoorListener;

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOnOpenDoorClickListener(OnOpenDoorClickListener listener) {
        this.openDoorListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_ai_express_house_open_state_dialog;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_dialog_express_info_post_success_dialog;
    }

    @Override
    public void onViewInflated(View rootView) {
        super.onViewInflated(rootView);
        // Remaining time in whole seconds, truncated: an end time 90,500 ms ahead gives 90. An end
        // time already past, or one left at 0, yields a negative value that is passed straight to
        // the view.
        tvCountDown.setLeftTime((endTime - DateUtils.currentTimeMillis()) / 1000);
        tvCountDown.startTimer();
    }

    @OnClick({R.id.img_close, R.id.img_open_door_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_open_door_btn:
                // With no listener set, a tap on the door button does nothing and the dialog stays
                // open.
                if (openDoorListener != null) {
                    openDoorListener.onOpenDoorClick(v);
                }
                break;
        }
    }

    /**
     * 开门按钮点击的回调接口
     */
    public interface OnOpenDoorClickListener {

        void onOpenDoorClick(View view);
    }
}
