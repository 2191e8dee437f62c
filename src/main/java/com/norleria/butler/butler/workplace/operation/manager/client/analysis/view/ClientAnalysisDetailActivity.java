/*
 * Shows the analysis for one customer: a total user count, a pie chart and a matching list of
 * per-level rows. start packs the id, name and lookup flag into intent extras, and parseIntent
 * reads them back. CustomerAnalyzePresenter then pulls the id and flag through the View2 getters
 * when it starts. The state layout begins in its progress state and switches to content when chart
 * data arrives, or to its error state, whose reload calls the presenter's refresh. Destroying the
 * activity stops the presenter and cancels its pending request.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

public class ClientAnalysisDetailActivity extends BaseActivity implements PieChartContract.View2 {
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    @BindView(R.id.pie_chart_view)
    PieChartView pieChartView;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.tv_all_user_count)
    TextView tvAllUserCount;
    @BindView(R.id.rv_container)
    MeasureRecyclerView rvContainer;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    private CustomerAnalyzePresenter presenter;
    private PieChartAdapter adapter;
    private String customerName;
    private String customerId;
    private boolean serviceCenterCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_analysis_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The progress state is shown before any data is requested; showPieChart or showEmpty
        // later replaces it.
        multipleStateLayout.showProgress();
        // Extras must be parsed before the presenter starts, because onPresenterStart reads
        // customerId and serviceCenterCheck from this activity.
        parseIntent();
        initEmptyView();
    }

    @Override
    protected void initData() {
        // The adapter is created before the presenter starts so that showPieChart has an adapter
        // to fill.
        setupRecyclerView();
        initPresenter();
        setupReloadListener();
    }

    private void initPresenter() {
        // The presenter is created once and reused; each call starts a new load.
        if (presenter == null) {
            presenter = new CustomerAnalyzePresenter(this);
        }
        presenter.onPresenterStart();
    }

    private void initEmptyView() {

    }

    private void setupReloadListener() {
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload reruns the same load with the id and flag parsed at launch.
                presenter.refresh();
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new PieChartAdapter(R.layout.item_client_analysis);
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        rvContainer.setAdapter(adapter);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Each extra is read only if present. Absent extras leave customerId and customerName null
        // and serviceCenterCheck false.
        if (intent.hasExtra(ClientAnalysisDetailActivity.INTENT_EXTRA_ID)) {
            customerId = intent.getStringExtra(ClientAnalysisDetailActivity.INTENT_EXTRA_ID);
        }
        HandlerHolder.handle(customerId);
        if (intent.hasExtra(ClientAnalysisDetailActivity.INTENT_EXTRA_NAME)) {
            customerName = intent.getStringExtra(ClientAnalysisDetailActivity.INTENT_EXTRA_NAME);
        }
        if (intent.hasExtra(ClientAnalysisDetailActivity.INTENT_EXTRA_SERVICE_CENTER_CHECK)) {
            serviceCenterCheck = intent.getBooleanExtra(ClientAnalysisDetailActivity.INTENT_EXTRA_SERVICE_CENTER_CHECK, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending analysis request and releases the presenter's model.
        presenter.onPresenterStop();
    }

    @OnClick(R.id.tv_back_btn)
    public void onClick() {
        finish();
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public boolean isServiceCenterCheck() {
        return serviceCenterCheck;
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtils.showText(errorMessage);
    }

    @Override
    public void showPieChart(List<PieChartBean> pData) {
        // The same list drives both the chart and the row list, so rows appear in slice order from
        // level 5 to level 0.
        multipleStateLayout.showContent();
        pieChartView.setData(pData, null);
        adapter.setNewData(pData);
    }

    @Override
    public void showUserCount(String result) {
        tvUserCount.setText(result);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        // Empty data is shown with the layout's error state, which offers the reload that calls
        // refresh.
        multipleStateLayout.showError();
    }

    //进入客户分析详情界面
    public static final String INTENT_EXTRA_ID = "intent://id";
    public static final String INTENT_EXTRA_NAME = "intent://name";
    public static final String INTENT_EXTRA_SERVICE_CENTER_CHECK = "intent://isServiceCenterCheck";

    /**
     * Puts all three extras under the keys parseIntent checks. pServiceCenterCheck true makes the
     * presenter use the service-center query.
     */
    public static void start(Context context, String mId, String pName, boolean pServiceCenterCheck) {
        Intent intent = new Intent(context, ClientAnalysisDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_ID, mId);
        intent.putExtra(INTENT_EXTRA_NAME, pName);
        intent.putExtra(INTENT_EXTRA_SERVICE_CENTER_CHECK, pServiceCenterCheck);
        context.startActivity(intent);
    }

    public static void start(Context context, String pId) {
        // Uses an empty name and the plain query rather than the service-center one.
        start(context, pId, "", false);
    }
}
