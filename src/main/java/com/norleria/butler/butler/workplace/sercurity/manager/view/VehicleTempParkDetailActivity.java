/*
 * Shows the detail of one temporarily parked vehicle. start puts a car id into the launching
 * Intent, initView reads it back and sets the title, and initData creates a
 * VehicleTempDetailPresenter and starts it, with getVehicleId handing the stored id to users of
 * the view contract. showVehicleDetail fills every label, hides the two call buttons and the
 * leave-time row when their data is empty, and stores the two phone numbers that onClick later
 * passes to the call dialog. onDestroy stops the same presenter instance that initData created.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.contract.VehicleParkDetailContract;
import com.norleria.butler.butler.workplace.sercurity.manager.presenter.VehicleTempDetailPresenter;
import com.norleria.butler.common.utils.DebugHelper;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

public class VehicleTempParkDetailActivity extends BaseActivity implements VehicleParkDetailContract.VehicleParkDetailView {
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_guest_state)
    TextView tvGuestState;
    @BindView(R.id.tv_guest_purpose)
    TextView tvGuestPurpose;
    @BindView(R.id.tv_guest_name)
    TextView tvGuestName;
    @BindView(R.id.tv_connect_client_btn)
    TextView tvConnectClientBtn;
    @BindView(R.id.tv_visit_gender)
    TextView tvVisitGender;
    @BindView(R.id.tv_guest_vehicle_licence_number)
    TextView tvGuestVehicleLicenceNumber;
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_connect_visit_btn)
    TextView tvConnectVisitBtn;
    @BindView(R.id.tv_visit_house)
    TextView tvVisitHouse;
    @BindView(R.id.ll_out_time)
    LinearLayout llOutTime;

    private VehicleParkDetailContract.VehicleParkDetailPresenter presenter;
    private String carId;
    private String ownerPhone;
    private String visitPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_temporary_park_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        readCarIdFromIntent();
        StringUtils.setTexts("车辆详情", titleBarName);
    }

    private void readCarIdFromIntent() {
        if (getIntent() != null && getIntent().hasExtra("intent://carId"))
            carId = getIntent().getStringExtra("intent://carId");

        DebugHelper.validateText(carId);
    }

    @Override
    protected void initData() {
        // The presenter is created only on the first call, so a repeated initData reuses the same
        // instance and just starts it again.
        if (presenter == null)
            presenter = new VehicleTempDetailPresenter(this);

        presenter.onPresenterStart();
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.tv_connect_client_btn, R.id.tv_connect_visit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.tv_connect_client_btn:
                // this button is only shown when the visitor's phone is present
                Dialogs.showCallDialog(visitPhone);
                break;
            case R.id.tv_connect_visit_btn:
                // this button is only shown when the owner's phone is present
                Dialogs.showCallDialog(ownerPhone);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initData having set presenter before the activity is destroyed.
        presenter.onPresenterStop();
    }

    @Override
    public void showVehicleDetail(VehicleDetailBean vehicle) {
        Logger2.debugWithTag("", JSON.toJSONString(vehicle));
        // Each label falls back to the placeholder "未知" when its value is empty, so a partly
        // filled bean still leaves no blank fields.
        StringUtils.setTextOrDefault(vehicle.visitStatusString, "未知", tvGuestState);
        StringUtils.setTextOrDefault(vehicle.visitMotiveString, "未知", tvGuestPurpose);
        StringUtils.setTextOrDefault(vehicle.visitName, "未知", tvGuestName);
        StringUtils.setTextOrDefault(vehicle.sexString, "未知", tvVisitGender);
        StringUtils.setTextOrDefault(vehicle.plateNo, "未知", tvGuestVehicleLicenceNumber);
        StringUtils.setTextOrDefault(vehicle.startTime, "未知", tvEnterTime);
        StringUtils.setTextOrDefault(vehicle.endTime, "未知", tvOutTime);

        StringUtils.setTextOrDefault(vehicle.ownerName, "未知", tvVisitName);
        StringUtils.setTextOrDefault(vehicle.carportCarNO, "未知", tvVisitHouse);

        // The flag is true when the data is empty. For example, an empty visitPhone hides
        // tvConnectClientBtn, and an empty endTime hides the whole llOutTime row rather than
        // showing the placeholder in tvOutTime.
        ViewUtils.setViewsHidden(StringUtils.isEmpty(vehicle.visitPhone), tvConnectClientBtn);
        ViewUtils.setViewsHidden(StringUtils.isEmpty(vehicle.ownerPhone), tvConnectVisitBtn);
        ViewUtils.setViewsHidden(StringUtils.isEmpty(vehicle.endTime), llOutTime);

        // The phone numbers are stored only here, so onClick passes null to showCallDialog if it
        // runs before the first showVehicleDetail call.
        ownerPhone = vehicle.ownerPhone;
        visitPhone = vehicle.visitPhone;
    }

    /**
     * Stores carId under the key that readCarIdFromIntent looks up. A null carId is stored as is.
     */
    public static void start(Context context, String carId) {
        Intent intent = new Intent(context, VehicleTempParkDetailActivity.class);
        intent.putExtra("intent://carId", carId);
        context.startActivity(intent);
    }

    @Override
    public String getVehicleId() {
        return carId;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void hideLoading() {dismissLoading();}

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }
}
