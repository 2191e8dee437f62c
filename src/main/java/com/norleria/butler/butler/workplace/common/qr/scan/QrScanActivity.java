package com.norleria.butler.butler.workplace.common.qr.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.client.service.view.ExpressInputActivity;
import com.norleria.butler.butler.workplace.common.qr.scan.bean.QrPostInfoBean;
import com.norleria.butler.butler.workplace.common.qr.scan.view.BaseQrScanActivity;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ToastUtils;

/**
 * Workplace QR scan. Type 1 (the workplace tiles): the code is a parcel station's secret, which
 * the server turns into the station; parcel entry then opens for it. Started for a result (My
 * parcels), the code read goes back as "result://qrData".
 */
public class QrScanActivity extends BaseQrScanActivity {

    public static final int TYPE_POST = 1;

    private ZXingView zxingView;
    private TextView tvFlashlight;
    private int scanType;

    public static void start(Context context, int scanType) {
        Intent intent = new Intent(context, QrScanActivity.class);
        intent.putExtra("intent://scanType", scanType);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int requestCode, int scanType) {
        Intent intent = new Intent(activity, QrScanActivity.class);
        intent.putExtra("intent://scanType", scanType);
        intent.putExtra("intent://forResult", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_quick_token_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        zxingView = findViewById(R.id.zxing_view);
        tvFlashlight = findViewById(R.id.tv_flashlight_switch);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scanType = getIntent().getIntExtra("intent://scanType", TYPE_POST);
        super.initView(savedInstanceState);
    }

    @Override
    public ZXingView getZXingView() {
        return zxingView;
    }

    @Override
    public TextView getFlashlightView() {
        return tvFlashlight;
    }

    @Override
    protected void onQrScanned(String result) {
        if (getIntent().getBooleanExtra("intent://forResult", false)) {
            Intent data = new Intent();
            data.putExtra("result://qrData", result);
            setResult(RESULT_OK, data);
            finish();
        } else if (scanType == TYPE_POST) {
            queryPostInfo(result);
        } else {
            ToastUtils.showText("无法识别的二维码");
            restartScanning();
        }
    }

    private void queryPostInfo(final String secret) {
        showLoading();
        HttpManager.getInstance().request("TAG://getQrCodeInfo", 0,
                HttpManager.getInstance().createWorkplaceService().getQrCodeInfo(
                        AccountManager.getInstance().getButlerUserInfo().mobile, secret),
                new HttpCallback<QrPostInfoBean>() {
                    @Override
                    public void onSuccess(QrPostInfoBean bean) {
                        hideLoading();
                        if (bean.apistatus == 1 && bean.result != null) {
                            ExpressInputActivity.start(QrScanActivity.this, bean.result, secret, false);
                            finish();
                        } else {
                            onError(0, bean.responseCode, bean.msg);
                        }
                    }

                    @Override
                    public void onError(int requestCode, int httpCode, String msg) {
                        hideLoading();
                        ToastUtils.showText(msg == null || msg.isEmpty() ? "二维码无效，请重新扫描" : msg);
                        restartScanning();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        HttpManager.getInstance().cancelRequests("TAG://getQrCodeInfo");
        super.onDestroy();
    }
}
