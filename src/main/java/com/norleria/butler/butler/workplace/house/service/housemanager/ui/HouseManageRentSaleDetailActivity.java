/*
 * Shows the detail screen for one rent or sale order. initView reads the order id and mode from
 * the launching intent and picks the party headings. initData creates the presenter, shows the
 * loading indicator and starts the presenter. The presenter later hands the loaded bean back
 * through showDetail, which hides the loading indicator and fills the text views. The presenter is
 * built with this activity and can read the order id and mode back through getOrderId and
 * getOrderType. start writes the same two extra keys that initView reads, so the keys must stay in
 * step.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRentSaleBean;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.RentSaleDetailContract;
import com.norleria.butler.butler.workplace.house.service.housemanager.presenter.HouseManageRentSalePresenter;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class HouseManageRentSaleDetailActivity extends BaseActivity implements RentSaleDetailContract.RentSaleDetailView {
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_house_manager_name)
    TextView tvHouseManagerName;
    @BindView(R.id.tv_house_manager_phone)
    TextView tvHouseManagerPhone;
    @BindView(R.id.tv_rent_man_name)
    TextView tvRentManName;
    @BindView(R.id.tv_rent_man_phone)
    TextView tvRentManPhone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_house_size)
    TextView tvHouseSize;
    @BindView(R.id.rv_progress)
    MeasureRecyclerView rvProgress;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_community_name)
    TextView tvCommuntityName;
    @BindView(R.id.tv_from_info)
    TextView tvFromInfo;
    @BindView(R.id.tv_to_info)
    TextView tvToInfo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_undate_time)
    TextView tvUndateTime;

    /**
     * Set once in initData; the activity reaches it only through the contract interface.
     */
    private RentSaleDetailContract.RentSaleDetailPresenter presenter;


    /**
     * Both come from the intent extras; mode is 0 when the caller passed none, and 0 falls to the
     * sale headings in initView.
     */
    public String orderId;
    public int mode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_manager_rent_sale_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        mode = getIntent().getIntExtra("mode", 0);
        // Mode 153 gets the landlord and tenant headings; every other value, including the default
        // 0, gets the seller and buyer headings.
        if (mode == 153) {
            tvFromInfo.setText("房东信息");
            tvToInfo.setText("租客信息");
        } else {
            tvFromInfo.setText("卖家信息");
            tvToInfo.setText("买家信息");
        }
        titleBarName.setText("订单详情");
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @Override
    protected void initData() {
        presenter = new HouseManageRentSalePresenter(this);
        showLoading();
        presenter.onPresenterStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Example: start(context, "A1", 153) opens this screen for order A1 with the landlord and
     * tenant headings.
     */
    public static void start(Context context, String orderId, int mode) {
        Intent intent = new Intent(context, HouseManageRentSaleDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }


    /**
     * Returns the mode exactly as read from the intent, so the presenter sees the same value that
     * chose the headings.
     */
    @Override
    public int getOrderType() {
        return mode;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void showDetail(HouseManageDetailRentSaleBean houseManageDetailBean) {
        // The loading indicator shown in initData is dismissed before any view is filled.
        dismissLoading();

        // A status containing either the signing-terminated text or the case-closed text is drawn
        // in the subtitle colour; any other status is drawn in red.
        if (houseManageDetailBean.result.order_status.contains("签约终止")
                || houseManageDetailBean.result.order_status.contains("结案")
                ) {
            tvOrderState.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        } else {
            tvOrderState.setTextColor(ResourceHelper.getColor(R.color.color_text_red));
        }
        tvOrderState.setText(StringUtils.orEmpty(houseManageDetailBean.result.order_status));
        // The four address parts are joined with no separator, so community "Park", building "3",
        // unit "2" and room "101" show as "Park32101".
        tvCommuntityName.setText(StringUtils.orEmpty(houseManageDetailBean.result.community_name) +
                StringUtils.orEmpty(houseManageDetailBean.result.building_no) +
                StringUtils.orEmpty(houseManageDetailBean.result.unit_no) +
                StringUtils.orEmpty(houseManageDetailBean.result.room_no));
        tvOrderNo.setText(StringUtils.orEmpty(houseManageDetailBean.result.order_no));
        tvCommitTime.setText(StringUtils.orEmpty(houseManageDetailBean.result.created_at));
        tvUndateTime.setText(StringUtils.orEmpty(houseManageDetailBean.result.created_at));
        tvHouseManagerName.setText(StringUtils.orEmpty(houseManageDetailBean.result.from_user));
        tvHouseManagerPhone.setText(StringUtils.orEmpty(houseManageDetailBean.result.from_mobile));
        tvRentManName.setText(StringUtils.orEmpty(houseManageDetailBean.result.to_user));
        tvRentManPhone.setText(StringUtils.orEmpty(houseManageDetailBean.result.to_mobile));
        // When source_basic is missing, price, type and size are not touched and keep whatever
        // text they already had.
        if (houseManageDetailBean.result.source_basic != null) {
            tvPrice.setText(StringUtils.orEmpty(houseManageDetailBean.result.source_basic.price));
            tvHouseType.setText(StringUtils.orEmpty(houseManageDetailBean.result.source_basic.type));
            tvHouseSize.setText(StringUtils.orEmpty(houseManageDetailBean.result.source_basic.area));
        }

    }


}
