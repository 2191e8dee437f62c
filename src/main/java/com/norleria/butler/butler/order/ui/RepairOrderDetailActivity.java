/*
 * Shows the repair items of one order, identified by the taskNo extra, in a vertical list. start
 * packs taskNo and isCashOnly into the intent. initData reads them, builds the adapter and makes
 * the first request. loadData then fetches the items for the current butler user and hands them to
 * the adapter. loadData runs again when the adapter reports a successful action and whenever any
 * activity result comes back, so the list reflects changes made elsewhere.
 */
package com.norleria.butler.butler.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.RepairOrderAdapter;
import com.norleria.butler.butler.order.api.OrderApi;
import com.norleria.butler.butler.order.bean.RepairOrderItemBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 维修订单
 */
public class RepairOrderDetailActivity extends BaseActivity {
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
    @BindView(R.id.rv_container)
    RecyclerView mRecy;

    /**
     * Created once in initData. loadData's success path uses it, so the adapter must exist before
     * the first load.
     */
    private RepairOrderAdapter adapter;
    private String taskNo;
    /**
     * Defaults to false when the extra is absent; it is passed unchanged to the adapter.
     */
    private boolean isCashOnly;
    ArrayList<RepairOrderItemBean.ResultBean.DataBean> orderItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarName.setText("订单详情");
        titleBarBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        taskNo = getIntent().getStringExtra("taskNo");
        isCashOnly = getIntent().getBooleanExtra("isCashOnly", false);
        // The adapter receives taskNo, isCashOnly and a callback; a successful response through
        // that callback triggers a full reload of the list.
        adapter = new RepairOrderAdapter(this, R.layout.activity_repair_order_detail_item, taskNo,isCashOnly, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                loadData();
            }

            @Override
            public void onError(int code, int errorCode, String msg) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecy.setLayoutManager(manager);
        mRecy.setAdapter(adapter);
        loadData();
    }

    /**
     * Shows a loading indicator, and both callback paths dismiss it. On success the whole item
     * list from data.result.data replaces the adapter's data; on error the server message is shown
     * as a toast.
     */
    public void loadData() {
        showLoading();
        OrderApi.getInstance().loadRepairOrderList(AccountManager.getInstance().getButlerUserId(), taskNo, new HttpCallback<RepairOrderItemBean>() {
            @Override
            public void onSuccess(RepairOrderItemBean data) {
                dismissLoading();
                orderItems = data.result.data;
                adapter.setData(orderItems);
            }

            @Override
            public void onError(int code, int errorCode, String msg) {
                dismissLoading();
                ToastUtils.showText(msg);
            }
        });
    }

    /**
     * The extra keys here must match those read in initData, or the activity starts with a null
     * taskNo.
     */
    public static void start(Context context, String taskNo,boolean isCashOnly) {
        Intent intent = new Intent(context, RepairOrderDetailActivity.class);
        intent.putExtra("taskNo", taskNo);
        intent.putExtra("isCashOnly",isCashOnly);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadData();
    }
}
