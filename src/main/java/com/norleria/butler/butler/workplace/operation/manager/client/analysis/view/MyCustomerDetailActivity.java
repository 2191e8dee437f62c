/*
 * Shows a customer analysis screen, either for one customer or for the overall total, as a pie
 * chart with a matching list and a user count. The customer id, customer name and service-center
 * flag come from intent extras. These extras set the title, and the presenter reads them back
 * through getCustomerId and isServiceCenterCheck. initView shows progress, parses the intent and
 * sets the title. initData builds the adapter before starting CustomerAnalyzePresenter, so the
 * presenter's later calls to showPieChart, showUserCount, showEmpty or showError land on ready
 * views. The presenter is stopped in onDestroy, and the static start methods build the intent this
 * screen reads.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.wallet.bean.PieChartBean;
import com.norleria.butler.butler.mine.wallet.widget.PieChartView;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.adapter.PieChartAdapter;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.contract.PieChartContract;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.presenter.CustomerAnalyzePresenter;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

/**
 * user level detail activity.
 */
public class MyCustomerDetailActivity extends BaseActivity implements PieChartContract.View2 {
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.pie_chart_view)
    PieChartView pieChartView;
    @BindView(R.id.tv_service_center_name)
    TextView tvServiceCenterName;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    /**
     * Stays null when the intent lacks the id extra; it is handed as-is to the presenter.
     */
    private String customerId;
    /**
     * When true, the service-center name line is shown and the title falls back to the generic
     * analysis text.
     */
    private boolean serviceCenterCheck;
    private CustomerAnalyzePresenter presenter;

    private PieChartAdapter adapter;
    private String customerName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_level_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Progress remains until showPieChart switches to content or showEmpty switches to the
        // error state.
        multipleStateLayout.showProgress();
        parseIntent();

        updateTitle();
    }

    @Override
    protected void initData() {
        initRecyclerView();
        startPresenter();

        bindReloadListener();
    }

    /**
     * Created once and reused, so calling this again only restarts the same presenter.
     */
    private void startPresenter() {
        if(null == presenter) {
            presenter = new CustomerAnalyzePresenter(this);
        }

        presenter.onPresenterStart();
    }

    /**
     * The reload button of the state layout re-requests data through the presenter; startPresenter
     * runs first in initData, so the presenter exists here.
     */
    private void bindReloadListener() {
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.refresh();
            }
        });
    }

    private void updateTitle() {
        // With serviceCenterCheck false the name line is hidden, yet its text is still set.
        ViewUtils.setViewsHidden(!serviceCenterCheck, tvServiceCenterName);
        tvServiceCenterName.setText(customerName);

        // start(context, id) passes "" and false, so isEmpty gives the generic title; a name N
        // with false gives the format_customer_analyze text filled with N.
        boolean isTotalCustomer = serviceCenterCheck || StringUtils.isEmpty(customerName);

        titleBarName.setText(isTotalCustomer
                ? ResourceHelper.getString(R.string.customer_analyze)
                : StringUtils.formatString(ResourceHelper.getString(R.string.format_customer_analyze), customerName));
    }

    private void initRecyclerView() {
        adapter = new PieChartAdapter(R.layout.item_client_analysis);

        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        rvContainer.setAdapter(adapter);
    }

    private void parseIntent() {
        Intent intent = getIntent();

        // Each extra is read only when present, so absent keys leave the defaults null and false.
        if(intent.hasExtra("intent://id")) {
            customerId = intent.getStringExtra("intent://id");
        }

        HandlerHolder.hold(customerId);

        if(intent.hasExtra("intent://name")) {
            customerName = intent.getStringExtra("intent://name");
        }

        if(intent.hasExtra("intent://isServiceCenterCheck")) {
            serviceCenterCheck = intent.getBooleanExtra("intent://isServiceCenterCheck", false);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter started in initData after the base class has run its own teardown.
        super.onDestroy();

        presenter.onPresenterStop();
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackPress() {
        finish();
    }

    /**
     * One list feeds both the pie chart and the legend adapter, so their order matches; content
     * replaces the progress or error state here.
     */
    @Override
    public void showPieChart(List<PieChartBean> pieChartBeans) {
        multipleStateLayout.showContent();
        pieChartView.setData(pieChartBeans, null);

        adapter.setNewData(pieChartBeans);
    }

    @Override
    public void showUserCount(String result) {
        tvUserCount.setText(result);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * An empty result uses the error state, which carries the reload listener bound in initData.
     */
    @Override
    public void showEmpty() {
        multipleStateLayout.showError();
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public boolean isServiceCenterCheck() {
        return serviceCenterCheck;
    }

    /**
     * Errors are only toasted and leave the state layout unchanged, so a request failing on first
     * load keeps the progress view.
     */
    @Override
    public void showError(String message) {
        ToastUtils.showText(message);
    }

    /**
     * Start activity
     *
     * @param context           context
     * @param customerId        customer id
     * @param customerName      customer name
     * @param serviceCenterCheck is service center check
     */
    public static void start(Context context, String customerId, String customerName, boolean serviceCenterCheck) {
        // The keys must match those read in parseIntent, or the extras are ignored and the
        // defaults remain.
        Intent intent = new Intent(context, MyCustomerDetailActivity.class);
        intent.putExtra("intent://id", customerId);
        intent.putExtra("intent://name", customerName);
        intent.putExtra("intent://isServiceCenterCheck", serviceCenterCheck);
        context.startActivity(intent);
    }

    /**
     * Start activity with an empty name.
     *
     * @param context    context
     * @param customerId customer id
     */
    public static void start(Context context, String customerId) {
        // An empty name with false makes updateTitle choose the generic title and hide the
        // service-center line.
        start(context, customerId, "", false);
    }
}
