/*
 * Shows the user's service centers in a pull-to-refresh list and opens a customer detail screen
 * when a row's analysis area is tapped. ManagersServiceCenterPresenter loads the list. This
 * activity maps the presenter's callbacks onto the swipe spinner for loading and onto the state
 * layout for content, empty, error and network-error states. The list last shown is kept in
 * customers so that a click position can be resolved to its item. Tapping the title scrolls back
 * to the top, and destroying the activity stops the presenter.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.adapter.ServiceCenterAdapter;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.contract.ServiceCenterContract;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.ManagersServiceCenterAndCustomerBean;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.presenter.ManagersServiceCenterPresenter;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

//我的客户主界面(包含服务中心客户分析)
public class MyCustomerActivity extends BaseActivity implements ServiceCenterContract.View2 {
    @BindView(R.id.title_bar_name)
    TextView titleBarName;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;

    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    private ServiceCenterAdapter adapter;
    private ManagersServiceCenterPresenter presenter;
    /**
     * Holds the list last passed to the adapter. Click positions index into it, so it must stay in
     * step with the adapter data.
     */
    private List<ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean> customers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置加载前的状态
        multipleStateLayout.showProgress();
        // The adapter and layout manager are set here, before initData starts the presenter whose
        // results fill the adapter.
        setupRecyclerView();
    }

    @Override
    protected void initData() {
        initPresenter();
        setupListeners();
    }

    //设置相关监听
    private void setupListeners() {
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture already shows the spinner, so no extra showLoading is
                // requested.
                presenter.reload(false);
            }
        });
        //重新加载
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // From the error or empty screen, the spinner is requested explicitly before
                // reloading.
                presenter.reload(true);
            }
        });
        rvContainer.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's analysis area act. The position is resolved against
                // customers, and the centre's mid is passed as a string, with its merchant name
                // and true as the last argument.
                if (view.getId()==R.id.ll_service_center_customer_analyze) {
                    MyCustomerDetailActivity.start(MyCustomerActivity.this, ParseUtils.longToString(customers.get(position).mid), customers.get(position).merchantName,true);
                }
            }
        });

    }


    private void initPresenter() {
        if (presenter == null) {
            presenter = new ManagersServiceCenterPresenter(this);
        }
        presenter.onPresenterStart();

    }


    //初始化服务中心列表
    private void setupRecyclerView() {
        titleBarName.setText(getString(R.string.my_customer));

        // The adapter is created only once, so a repeated call keeps the same instance.
        if (adapter == null) {
            adapter = new ServiceCenterAdapter(this, R.layout.item_my_customer);
        }
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        rvContainer.setAdapter(adapter);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackPress() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onPresenterStop();
    }

    //显示服务中心列表
    @Override
    public void showServiceCenters(List<ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean> pList) {
        // The list is stored before the adapter gets it, so click lookups and displayed rows use
        // the same data.
        this.customers = pList;
        updateList();
    }


    private void updateList() {
        // A null or empty list leaves the adapter with its previous rows; in that case the
        // presenter shows the empty state instead.
        if (customers != null && customers.size() > 0) {
            adapter.setNewData(customers);
        }
    }

    @Override
    public void hideLoading() {
        // Both spinner methods check isRefreshing, so repeated calls from the presenter and from
        // reload leave the spinner in one consistent state.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showContent() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showEmptyState() {
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showNetErrorState() {
        // Reached only for response code 610, as chosen by the presenter.
        multipleStateLayout.showNetError();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(R.id.title_bar_name)
    public void onToTopClick() {
        // The cast relies on the LinearLayoutManager set in setupRecyclerView. Scrolling happens
        // only when the first row is not already fully visible.
        if (((LinearLayoutManager) rvContainer.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0) {
            rvContainer.scrollToPosition(0);
        }
    }

    /**
     * Needs no extras, because the request takes the user id from its base helper.
     */
    public static void start(Context pContext) {
        pContext.startActivity(new Intent(pContext, MyCustomerActivity.class));
    }
}
