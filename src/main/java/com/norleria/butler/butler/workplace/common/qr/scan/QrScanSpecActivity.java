package com.norleria.butler.butler.workplace.common.qr.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.common.qr.scan.view.BaseQrScanActivity;
import com.norleria.butler.butler.workplace.equipment.manager.view.EquipmentInspectionDetailActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui.ElectronicPatrolPointDetailActivity;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ToastUtils;

/**
 * Scan of a patrol point ("intent://electronicPatrol") or an inspection point
 * ("intent://equipMent"): the code read must be the point's own code, then the point's task
 * opens.
 */
public class QrScanSpecActivity extends BaseQrScanActivity {

    public static final String TYPE_PATROL = "intent://electronicPatrol";
    public static final String TYPE_EQUIPMENT = "intent://equipMent";

    private ZXingView zxingView;
    private TextView tvFlashlight;

    /** Patrol point: its code, the line task and the point task. */
    public static void start(Context context, String qrCode, String type, String taskId, String pointTaskId) {
        Intent intent = new Intent(context, QrScanSpecActivity.class);
        intent.putExtra("intent://qrCode", qrCode);
        intent.putExtra("intent://type", type);
        intent.putExtra("intent://taskId", taskId);
        intent.putExtra("intent://pointTaskId", pointTaskId);
        context.startActivity(intent);
    }

    /** Inspection point: its code and its task. */
    public static void start(Activity activity, String qrCode, String type, String taskId) {
        start(activity, qrCode, type, taskId, taskId);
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
        if (result == null || !result.equals(getIntent().getStringExtra("intent://qrCode"))) {
            ToastUtils.showText("二维码与该点位不符，请重新扫描");
            restartScanning();
            return;
        }
        if (TYPE_EQUIPMENT.equals(getIntent().getStringExtra("intent://type"))) {
            EquipmentInspectionDetailActivity.start(this, ParseUtils.parseInt(getIntent().getStringExtra("intent://taskId")));
        } else {
            ElectronicPatrolPointDetailActivity.start(this, getIntent().getStringExtra("intent://pointTaskId"));
        }
        finish();
    }
}
