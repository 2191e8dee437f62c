package com.norleria.butler.butler.workplace.common.qr.scan.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.common.utils.ToastUtils;

/**
 * A screen around a QR scanner view: the camera reads while the screen is shown, each code read
 * goes to onQrScanned once (restartScanning reads the next one), and the flashlight view switches
 * the light.
 */
public abstract class BaseQrScanActivity extends BaseActivity implements QRCodeView.Delegate {

    public abstract ZXingView getZXingView();

    public abstract TextView getFlashlightView();

    /** A code was read; reading stops until restartScanning. */
    protected abstract void onQrScanned(String result);

    @Override
    protected void initView(Bundle savedInstanceState) {
        getZXingView().setDelegate(this);
        getFlashlightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getZXingView().isFlashlightOn()) {
                    getZXingView().closeFlashlight();
                } else {
                    getZXingView().openFlashlight();
                }
                v.setSelected(getZXingView().isFlashlightOn());
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        getZXingView().startCamera();
        getZXingView().startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        getZXingView().stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getZXingView().onDestroy();
        super.onDestroy();
    }

    /** Reads the next code. */
    public void restartScanning() {
        getZXingView().startSpotAndShowRect();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        onQrScanned(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showText("打开相机出错");
    }
}
