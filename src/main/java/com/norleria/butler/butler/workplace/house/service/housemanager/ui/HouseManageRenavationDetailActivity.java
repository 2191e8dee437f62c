/*
 * Shows one renovation order. The order id comes from the Intent extra "order_id", which start
 * writes and initView reads, and getOrderId passes it on to DetailPresenterImpl. initData shows a
 * loading indicator and starts the presenter. The presenter later calls showDetail with the loaded
 * bean, and showDetail hides the loading indicator and fills the header texts, the state colour
 * and a horizontal list of chiefs. tvFromInfo, rvProgress and llProgress are bound but not filled
 * here.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRenovationBean;
import com.norleria.butler.butler.workplace.house.service.housemanager.adapter.ChiefAdapter;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.DetailContract;
import com.norleria.butler.butler.workplace.house.service.housemanager.presenter.DetailPresenterImpl;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class HouseManageRenavationDetailActivity extends BaseActivity implements DetailContract.DetailView {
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
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_undate_time)
    TextView tvUndateTime;
    @BindView(R.id.tv_from_info)
    TextView tvFromInfo;
    @BindView(R.id.tv_house_manager_name)
    TextView tvHouseManagerName;
    @BindView(R.id.tv_house_manager_phone)
    TextView tvHouseManagerPhone;
    @BindView(R.id.rv_man_list)
    RecyclerView rvManList;
    @BindView(R.id.rv_progress)
    MeasureRecyclerView rvProgress;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    /**
     * Holds the value of the "order_id" extra, or null when the Intent carries none.
     */
    private String orderId;
    private DetailContract.DetailPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_manager_renavation_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The key must match the one used in start; getOrderId returns this value to the
        // presenter, so it has to be read before the presenter asks for it.
        orderId = getIntent().getStringExtra("order_id");
        titleBarName.setText("订单详情");
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @Override
    protected void initData() {
        // The presenter is created with this activity as its view, and the loading indicator is
        // shown before the request starts, so showDetail's dismissLoading has something to close.
        presenter = new DetailPresenterImpl(this);
        showLoading();
        presenter.onPresenterStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * start is the only shown place that writes the "order_id" extra that initView reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, HouseManageRenavationDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void showDetail(HouseManageDetailRenovationBean detail) {
        dismissLoading();
        // Each call builds a new ChiefAdapter and layout manager, so a second showDetail replaces
        // the chief list rather than adding to it.
        ChiefAdapter chiefAdapter = new ChiefAdapter(R.layout.item_work_man_list);
        chiefAdapter.setChiefList(detail.result.chiefs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A horizontal LinearLayoutManager lays the chiefs out side by side in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvManList.setLayoutManager(linearLayoutManager);
        rvManList.setAdapter(chiefAdapter);

        tvOrderState.setText(detail.result.status_name);
        // The state is grey (color_text_subtitle) when status_name contains either of the two
        // fixed phrases and red (color_text_red) otherwise; status_name must be non-null, since
        // contains is called on it.
        if (detail.result.status_name.contains("签约终止") || detail.result.status_name.contains("结案")) {
            tvOrderState.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        } else {
            tvOrderState.setTextColor(ResourceHelper.getColor(R.color.color_text_red));
        }

        // Appending "" passes text to setText; an int passed on its own would be taken as a string
        // resource id.
        tvOrderNo.setText(detail.result.id + "");
        // Long.valueOf converts the stored time before DateUtils formats it with dateTimePattern;
        // if the value is text that is not a plain integer, Long.valueOf throws
        // NumberFormatException.
        tvCommitTime.setText(DateUtils.formatTimestamp(Long.valueOf(detail.result.oprationtime), DateUtils.dateTimePattern));
        tvCommunityName.setText(detail.result.address);
        tvHouseManagerPhone.setText(detail.result.mobile);
        tvHouseManagerName.setText(detail.result.house_keeper_name);
        // The last-modified time goes through the same conversion and pattern as the commit time.
        tvUndateTime.setText(DateUtils.formatTimestamp(Long.valueOf(detail.result.lastmodifytime), DateUtils.dateTimePattern));
    }
}
