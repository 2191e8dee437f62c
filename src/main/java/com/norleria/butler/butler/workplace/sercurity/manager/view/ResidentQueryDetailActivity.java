/*
 * Shows one resident's details. start puts a resident id and a community string into the launch
 * intent, and initView reads them back into fields. initData creates the presenter once and starts
 * it. getResidentId hands the stored id to the contract's presenter side. showResidentDetail fills
 * the labels, hides rows and buttons that have no data, and caches the two phone numbers that
 * onClick passes to the call dialog. onDestroy stops the presenter.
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

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.contract.ResidentDetailContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.presenter.ResidentDetailPresenter;
import com.norleria.butler.common.utils.DebugHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

public class ResidentQueryDetailActivity extends BaseActivity implements ResidentDetailContract.ResidentDetailView {
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;

    @BindView(R.id.tv_house_location)
    TextView tvHouseLocation;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;

    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.ll_id_number)
    LinearLayout llIdNumber;

    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_emergency_contact)
    TextView tvEmergencyContact;

    @BindView(R.id.tv_connect_client_btn)
    TextView tvConnectClientBtn;
    @BindView(R.id.tv_connect_owner_btn)
    TextView tvConnectOwnerBtn;
    @BindView(R.id.ll_emergency_contact)
    LinearLayout llEmergencyContact;

    private String residentId;
    private String serviceCenterList;
    private ResidentDetailContract.ResidentDetailPresenter presenter;
    private String urgencyPhone;
    private String ownerPhone;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If an extra is missing, its field stays null, and getResidentId later returns that null.
        readIntentExtras();
        StringUtils.setTexts("\u4f4f\u6237\u8be6\u60c5", titleBarName);
    }

    private void readIntentExtras() {
        // These key strings must match the ones written in start, or the fields are never filled.
        if (getIntent() != null && getIntent().hasExtra("intent://residentId")) {
            residentId = getIntent().getStringExtra("intent://residentId");
        }
        if (getIntent() != null && getIntent().hasExtra("intent://serviceCenterList")) {
            serviceCenterList = getIntent().getStringExtra("intent://serviceCenterList");
        }
        // Only residentId goes through this check; serviceCenterList is not checked.
        DebugHelper.validateText(residentId);
    }

    @Override
    protected void initData() {
        // The presenter is created only once, so a repeated initData reuses it and only calls
        // onPresenterStart again.
        if (presenter == null) {
            presenter = new ResidentDetailPresenter(this);
        }
        presenter.onPresenterStart();
    }


    @OnClick({R.id.title_bar_back_arrow, R.id.tv_connect_client_btn, R.id.tv_connect_owner_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.tv_connect_client_btn:
                // urgencyPhone is null until showResidentDetail has run, and that method hides
                // this button whenever the number is empty.
                Dialogs.showCallDialog(urgencyPhone);
                break;
            case R.id.tv_connect_owner_btn:
                Dialogs.showCallDialog(ownerPhone);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter that initData assigned, after the base class teardown has run.
        presenter.onPresenterStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resident_query_detail;
    }

    /**
     * communitys is not fetched later; it is shown as-is in the community label, so callers must
     * pass display-ready text.
     */
    public static void start(Context context, String id, String communitys) {
        Intent mIntent = new Intent(context, ResidentQueryDetailActivity.class);
        mIntent.putExtra("intent://residentId", id);
        mIntent.putExtra("intent://serviceCenterList", communitys);
        context.startActivity(mIntent);
    }

    @Override
    public void showResidentDetail(ResidentDetailBean result) {
        // The community label comes from the launch extra, not from result; every label below
        // falls back to the same fixed placeholder.
        StringUtils.setTextOrDefault(serviceCenterList, "\u672a\u77e5", tvCommunityName);

        StringUtils.setTextOrDefault(result.spaceDetail, "\u672a\u77e5", tvHouseLocation);
        StringUtils.setTextOrDefault(result.tenementStatusString, "\u672a\u77e5", tvHouseType);
        StringUtils.setTextOrDefault(result.name, "\u672a\u77e5", tvName);
        StringUtils.setTextOrDefault(result.urgencyName, "\u672a\u77e5", tvEmergencyContact);
        StringUtils.setTextOrDefault(result.tenementTypeString, "\u672a\u77e5", tvIdentify);
        StringUtils.setTextOrDefault(result.card, "\u672a\u77e5", tvIdNumber);
        StringUtils.setTextOrDefault(result.liveTime, "\u672a\u77e5", tvLiveTime);

        ViewUtils.setViewsHidden(StringUtils.isEmpty(result.phone), tvConnectOwnerBtn);
        ViewUtils.setViewsHidden(StringUtils.isEmpty(result.card), llIdNumber);
        ViewUtils.setViewsHidden(StringUtils.isEmpty(result.urgencyPhone) && StringUtils.isEmpty(result.urgencyName), llEmergencyContact);
        ViewUtils.setViewsHidden(StringUtils.isEmpty(result.urgencyPhone), tvConnectClientBtn);

        // The numbers are cached after the views are updated, so the next click dials the values
        // from the latest result.
        urgencyPhone = result.urgencyPhone;
        ownerPhone = result.phone;
    }


    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public String getResidentId() {
        return residentId;
    }
}
