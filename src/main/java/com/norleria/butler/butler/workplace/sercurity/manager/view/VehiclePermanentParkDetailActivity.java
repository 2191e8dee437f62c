/*
 * Shows one vehicle's permanent parking details. start passes a car id and a carport type as
 * extras, and initView reads them and sets the fixed title. initData creates and starts the
 * presenter. getVehicleId and getCarportType return the stored values to the contract's presenter
 * side. showVehicleDetail fills the labels, hides the call button when there is no owner phone,
 * and caches that phone for onClick. finishView lets the presenter side close the screen.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.contract.VehicleDetailContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.presenter.VehiclePermanentDetailPresenter;
import com.norleria.butler.common.utils.DebugHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

public class VehiclePermanentParkDetailActivity extends BaseActivity implements VehicleDetailContract.VehicleDetailView {
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_licence_number)
    TextView tvLicenceNumber;
    @BindView(R.id.tv_vehicle_location_name)
    TextView tvVehicleLocationName;
    @BindView(R.id.tv_vehicle_location_number)
    TextView tvVehicleLocationNumber;
    @BindView(R.id.tv_start_use_time)
    TextView tvStartUseTime;
    @BindView(R.id.tv_connect_client_btn)
    TextView tvConnectClientBtn;
    private VehicleDetailContract.VehicleDetailPresenter presenter;
    private String carId;
    private String carPortType;
    private String ownerPhone;

    @Override
    protected void initView(Bundle savedInstanceState) {
        readIntentExtras();
        StringUtils.setTexts("\u8f66\u8f86\u8be6\u60c5", titleBarName);
    }


    private void readIntentExtras() {
        // A missing extra leaves its field null; the keys must match those written in start.
        if (getIntent() != null && getIntent().hasExtra("intent://carId")) {
            carId = getIntent().getStringExtra("intent://carId");
        }
        if (getIntent() != null && getIntent().hasExtra("intent://carPortType")) {
            carPortType = getIntent().getStringExtra("intent://carPortType");
        }

        // Only carId is checked here; carPortType is not.
        DebugHelper.validateText(carId);
    }

    @Override
    protected void initData() {
        // The presenter is created once; a repeated initData only restarts it.
        if (presenter == null) {
            presenter = new VehiclePermanentDetailPresenter(this);
        }
        presenter.onPresenterStart();
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.tv_connect_client_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.tv_connect_client_btn:
                // ownerPhone is set in showVehicleDetail, which hides this button when the number
                // is empty.
                Dialogs.showCallDialog(ownerPhone);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter assigned in initData once the base teardown is done.
        presenter.onPresenterStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_permanent_park_detail;
    }

    /**
     * id is returned by getVehicleId(), and carPortType is returned by getCarportType().
     */
    public static void start(Context context, String id, String carPortType) {
        Intent mIntent = new Intent(context, VehiclePermanentParkDetailActivity.class);
        // The keys must stay identical to the ones readIntentExtras looks up.
        mIntent.putExtra("intent://carId", id);
        mIntent.putExtra("intent://carPortType", carPortType);
        context.startActivity(mIntent);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public String getVehicleId() {
        // Returns null when the launch intent had no carId extra.
        return carId;
    }

    @Override
    public String getCarportType() {
        return carPortType;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showVehicleDetail(VehicleDetailBean result) {
        // carport goes to the location-name label and carNO to the location-number label; each
        // label falls back to the same fixed placeholder.
        StringUtils.setTextOrDefault(result.ownerName, "\u672a\u77e5", tvOwnerName);
        StringUtils.setTextOrDefault(result.plateNo, "\u672a\u77e5", tvLicenceNumber);
        StringUtils.setTextOrDefault(result.carport, "\u672a\u77e5", tvVehicleLocationName);
        StringUtils.setTextOrDefault(result.carNO, "\u672a\u77e5", tvVehicleLocationNumber);
        StringUtils.setTextOrDefault(result.christenTime, "\u672a\u77e5", tvStartUseTime);

        // This is the only visibility rule here; every other row stays visible even when it shows
        // the placeholder.
        ViewUtils.setViewsHidden(StringUtils.isEmpty(result.ownerPhone), tvConnectClientBtn);

        ownerPhone = result.ownerPhone;
    }
}
