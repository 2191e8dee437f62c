package com.norleria.butler.butler.workplace.client.service.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.client.service.contract.ServiceContract;
import com.norleria.butler.butler.workplace.client.service.presenter.NumberInputPresenterImpl;
import com.norleria.butler.butler.workplace.common.qr.scan.view.BaseQrScanActivity;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

public class ExpressNoQrScanActivity extends BaseQrScanActivity implements ServiceContract.View2 {
    @BindView(R.id.zxing_view)
    ZXingView mQRCodeView;
    @BindView(R.id.tv_flashlight_switch)
    TextView tvFlashlightSwitch;
    @BindView(R.id.tv_qr_result)
    TextView tvQrResult;
    @BindView(R.id.rl_show_scan_result)
    RelativeLayout rlShowScanResult;

    /**
     * Set in initPresenter. onQrScanned and onDestroy use it without a null check, so they rely on
     * initData having run first.
     */
    private ServiceContract.Presenter presenter;

    /**
     * Value used when the launching intent has no scan type extra. getScanType returns it
     * unchanged.
     */
    private int scanType = 48;
    /**
     * Holds the text most recently passed to showScanResult. A tap on the banner returns this
     * value, and it stays empty until the first call.
     */
    private String lastScanResult = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        readScanType(getIntent());
    }

    private void readScanType(Intent intent) {
        // When the extra is absent the field keeps its initial value.
        if (intent.hasExtra("intent://scanType")) {
            scanType = intent.getIntExtra("intent://scanType", 48);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        initPresenter();
        rlShowScanResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the queued hide task before returnResult finishes the activity, so the
                // delayed runnable is not left posted on the shared handler.
                if (hideResultTask != null) {
                    HandlerHolder.getInstance().handler.removeCallbacks(hideResultTask);
                }
                returnResult(lastScanResult);
            }
        });
    }

    @Override
    public ZXingView getZXingView() {
        return mQRCodeView;
    }

    @Override
    public TextView getFlashlightView() {
        return tvFlashlightSwitch;
    }

    private void initPresenter() {
        // The presenter is built only once, but onPresenterStart runs on every call to initData.
        if (presenter == null) {
            presenter = new NumberInputPresenterImpl(this);
        }
        presenter.onPresenterStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onPresenterStop();
    }

    @Override
    protected void onQrScanned(String result) {
        presenter.onScanned(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_quick_token_scan;
    }

    @OnClick(R.id.img_back)
    public void onBackClick(View view) {
        finish();
    }

    public static void start(Activity ac, int requestCode, int scanType) {
        Intent intent = new Intent(ac, ExpressNoQrScanActivity.class);
        intent.putExtra("intent://scanType", scanType);
        ac.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showScanResult(String hint) {
        // Scanning is restarted so the next code can be read while the banner is on screen.
        restartScanning();
        lastScanResult = hint;

        // Drops any earlier hide so each new result gets its own full 5000 ms. For example, a
        // result at 0 ms and another at 3000 ms hide the banner at 8000 ms, not at 5000 ms.
        if (hideResultTask != null) {
            HandlerHolder.getInstance().handler.removeCallbacks(hideResultTask);
        }

        StringUtils.setTexts(hint, tvQrResult);
        ViewUtils.setViewsVisible(rlShowScanResult);

        HandlerHolder.getInstance().handler.postDelayed(hideResultTask, 5000);
    }

    // Hides the scan result banner if it is still shown
    private Runnable hideResultTask = new Runnable() {
        @Override
        public void run() {
            // The banner field can be set to null by the binding's unbind before this delayed task
            // runs, so it is checked before use.
            if (rlShowScanResult != null && rlShowScanResult.getVisibility() == View.VISIBLE) {
                hideScanResult();
            }
        }
    };

    public void hideScanResult() {
        ViewUtils.hideViews(rlShowScanResult);
    }

    @Override
    public int getScanType() {
        return scanType;
    }

    @Override
    public void returnResult(String result) {
        Intent intent = new Intent();
        // This key must match the one the caller reads the result from.
        intent.putExtra("result://qrResultData", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
