/*
 * Shows one product order's details by reading a task id and source type from the launching intent
 * and asking ProductDetailLoader for the detail. On success it fills the signed amount line, the
 * order number, and a product list shown through OrderGoodAdapter. Loading runs once from initView
 * and again on every pull-to-refresh. Each successful response replaces detailBean before
 * bindDetail redraws the views from it. The count line checks the source type from the intent,
 * while the adapter gets the source type from the response.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.wallet.adapter.OrderGoodAdapter;
import com.norleria.butler.butler.mine.wallet.bean.ProductDetailBean;
import com.norleria.butler.butler.mine.wallet.request.ProductDetailLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.Locale;

/**
 * 商品订单详情
 */

public class ProductOrderDetailActivity extends BaseActivity {
    private static final String TAG = "ProductOrderDetailActivity";
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    //收益名称
    @BindView(R.id.tv_income_name)
    TextView tvIncomeName;
    //收益金额
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.view_divider_line)
    View viewDividerLine;
    /**
     * Created in initPresenter, and it must exist before loadDetail calls it.
     */
    private ProductDetailLoader presenter;
    private OrderGoodAdapter adapter;

    /**
     * Both come from the intent extras "taskId" and "sourceType" and stay null when the extra is
     * absent; taskId goes unchanged to the loader.
     */
    private String taskId = null;
    private String sourceType = null;
    /**
     * Holds the last detail that was bound; any response whose apistatus is not 0 replaces it.
     */
    private ProductDetailBean.ProductDetailResultBean detailBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_order_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: extras must be read before loadDetail uses taskId, and the adapter
        // and presenter must exist before the first request is sent or its response is bound.
        readIntentExtras();
        showTitle();
        initRecyclerView();
        initPresenter();
        setRefreshListener();
        loadDetail();
    }

    private void setRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
    }

    private void loadDetail() {
        // The spinner shows on the first load as well as on user pulls, and the same layout is
        // handed to the callback.
        swipeRefreshLayout.setRefreshing(true);
        presenter.load(taskId, new BaseHttpCallback<ProductDetailBean>(swipeRefreshLayout) {

            @Override
            public void onSuccess(ProductDetailBean respData) {
                // A null response leaves the screen as it was.
                if (respData == null) {
                    return;
                }
                // Only apistatus 0 counts as failure, which toasts the server's Chinese error
                // text; any other value, such as 1 or 2, is bound.
                if (respData.apistatus == 0) {
                    ToastUtils.showText(respData.productDetail.error_zh_CN);
                    return;
                }
                detailBean = respData.productDetail;
                bindDetail();
            }
        });
    }


    private void initRecyclerView() {
        adapter = new OrderGoodAdapter(R.layout.item_order_product_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        presenter = new ProductDetailLoader();
    }


    private void bindDetail() {
        //金额显示
        showAmount(detailBean);

        //订单编号显示
        showOrderNo(detailBean);
        //商品列表显示
        showProductList(detailBean);
    }

    private void showOrderNo(ProductDetailBean.ProductDetailResultBean detailBean) {
        tvOrderNum.setText(String.format(Locale.CHINA, getString(R.string.format_orderno), detailBean.orderNo));
    }

    private void showProductList(ProductDetailBean.ProductDetailResultBean detailBean) {
        // With no product list the count line still shows 0 items, and the adapter keeps whatever
        // list it showed before.
        if (detailBean.product == null) {
            ToastUtils.showText("商品数据为空");
            showProductCount(detailBean, tvProductCount, 0);
            return;
        }
        int count = detailBean.product.size();
        showProductCount(detailBean, tvProductCount, count);
        // The new list is set first, then the response's source type is passed to the adapter.
        adapter.setNewData(detailBean.product);
        adapter.setType(detailBean.sourceType);
    }

    private void showProductCount(ProductDetailBean.ProductDetailResultBean detailBean, TextView tvNum, int count) {
        // For "1", "5", "7" or "13" the line uses count, order money and delivery money, so
        // sourceType "5" with 3 products fills format_product_count. Null or any other value fills
        // the no-freight format with count and order money only.
        if (sourceType != null && (sourceType.equals("1") || sourceType.equals("5") || sourceType.equals("7") || sourceType.equals("13"))) {
            //这些收益类型需要显示运费
            String price = StringUtils.formatString("", (double) detailBean.orderMoney / (double) 1);
            String fare = StringUtils.formatString("", (double) detailBean.deliveryMoney / (double) 1);
            setProductCountText(tvNum, count, price, fare);
        } else {
            String price = StringUtils.formatString("", (double) detailBean.orderMoney / (double) 1);
            setProductCountTextNoFreight(tvNum, count, price);
        }
    }

    /**
     * Fills format_product_count with count, total and delivery text in that order.
     */
    private void setProductCountText(TextView tvNum, int count, String totalPrice, String deliveryPrice) {
        tvProductCount.setText(StringUtils.formatString(getString(R.string.format_product_count), count, totalPrice, deliveryPrice));
    }

    /**
     * Fills format_product_count_no_freight with count and total text only.
     */
    private void setProductCountTextNoFreight(TextView tvNum, int count, String totalPrice) {
        tvProductCount.setText(StringUtils.formatString(getString(R.string.format_product_count_no_freight), count, totalPrice));
    }


    private void showAmount(ProductDetailBean.ProductDetailResultBean detailBean) {
        // flowType 1 gives a "+" prefix and the highlight color. Any other value, such as 2, gives
        // "- " and the subtitle color.
        String priceText = (detailBean.flowType == 1 ? "+" : "- ") +
                String.format(getString(R.string.format_earn_money), String.format(Locale.CHINA, "", (double) detailBean.amount / (double) 1));
        tvPrice.setTextColor(detailBean.flowType == 1 ? ResourceHelper.getColor(R.color.color_highlight) : ResourceHelper.getColor(R.color.color_text_subtitle));
        PriceFormatter.setPriceText(tvPrice, priceText, 10, getString(R.string.rmb_unit_yuan));
        // A null or empty source type name shows as blank text.
        tvIncomeName.setText(StringUtils.isEmpty(detailBean.sourceTypeName) ? "" : detailBean.sourceTypeName);
    }

    private void showTitle() {
        titleBarName.setText(R.string.title_product_detail);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackPress() {
        finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        taskId = intent.hasExtra("taskId") ? intent.getStringExtra("taskId") : null;
        sourceType = intent.hasExtra("sourceType") ? intent.getStringExtra("sourceType") : null;
    }

    /**
     * The flow id is stored under the "taskId" extra, which readIntentExtras reads back.
     */
    public static void start(Context context, String flowId, String sourceType) {
        Intent intent = new Intent(context, ProductOrderDetailActivity.class);
        intent.putExtra("taskId", flowId);
        intent.putExtra("sourceType", sourceType);
        context.startActivity(intent);
    }
}
