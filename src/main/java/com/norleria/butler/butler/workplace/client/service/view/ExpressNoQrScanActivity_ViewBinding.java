/*
 * Binds four view fields of ExpressNoQrScanActivity to views found under a root view, and sends
 * clicks on the back image to onBackClick. The one-argument constructor uses the window's decor
 * view as the root. Each lookup names the field or method it serves, and a failed lookup reports
 * that name. unbind nulls the fields and removes the listener, and a second call throws.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.norleria.butler.R;

public class ExpressNoQrScanActivity_ViewBinding implements Unbinder {

    private ExpressNoQrScanActivity target;

    /**
     * Kept only so that unbind can remove the click listener placed on the back image.
     */
    private View backView;

    public ExpressNoQrScanActivity_ViewBinding(ExpressNoQrScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExpressNoQrScanActivity_ViewBinding(final ExpressNoQrScanActivity target, View source) {
        this.target = target;

        View view;
        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'mQRCodeView'", ZXingView.class);
        target.tvFlashlightSwitch = Utils.findRequiredViewAsType(source, R.id.tv_flashlight_switch, "field 'tvFlashlightSwitch'", TextView.class);
        target.tvQrResult = Utils.findRequiredViewAsType(source, R.id.tv_qr_result, "field 'tvQrResult'", TextView.class);
        target.rlShowScanResult = Utils.findRequiredViewAsType(source, R.id.rl_show_scan_result, "field 'rlShowScanResult'", RelativeLayout.class);
        // The back image has no field on the activity. It is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressNoQrScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails the check above.
        this.target = null;

        target.mQRCodeView = null;
        target.tvFlashlightSwitch = null;
        target.tvQrResult = null;
        target.rlShowScanResult = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
