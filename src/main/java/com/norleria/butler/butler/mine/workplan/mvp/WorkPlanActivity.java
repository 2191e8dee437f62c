/*
 * Shows a list of UserMerchantVoBean entries and opens either the user's own work plan or a chosen
 * entry's manager plan. initData builds the list and adapter first, then starts loading through
 * WorkPlanPresenterImpl, then wires the item click and reload listeners. The presenter reports
 * back through the WorkPlanView methods, which switch the multi-state layout between loading,
 * content, empty, error and no-network views. onDestroy stops the presenter, which cancels its
 * pending request.
 */
package com.norleria.butler.butler.mine.workplan.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.UserMerchantVoBean;
import com.norleria.butler.butler.mine.workplan.ManagerWorkPlanDetailActivity;
import com.norleria.butler.butler.mine.workplan.UserWorkPlanDetailActivity;
import com.norleria.butler.butler.mine.workplan.adapter.UserMerchantAdapter;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.List;

public class WorkPlanActivity extends BaseActivity implements WorkPlanContract.WorkPlanView {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_my_work_plan)
    TextView tvMyWorkPlan;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    private WorkPlanContract.WorkPlanPresenter presenter;
    private UserMerchantAdapter adapter;
    private List<UserMerchantVoBean> merchants;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_plan;
    }


    @Override
    protected void initData() {
        // The adapter is created before loading starts so that showUsers always finds it.
        setupRecyclerView();
        requestData();
        bindListeners();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarName.setText(getString(R.string.work_plan));
        tvMyWorkPlan.setText(getString(R.string.my_work_plan));
    }


    @OnClick(R.id.ll_my_work_plan)
    public void onMyWorkPlanClick() {
        // Opens the detail screen for the logged-in butler user id with a fixed display label.
        UserWorkPlanDetailActivity.start(this, AccountManager.getInstance().getButlerUserId(), "我");
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void onBackPress() {
        finish();
    }

    public void bindListeners() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // merchants is the list handed to the adapter in showUsers, so the clicked
                // position indexes the same entry; its mid is passed as a string along with
                // departmentName.
                ManagerWorkPlanDetailActivity.start(WorkPlanActivity.this, String.valueOf(merchants.get(position).mid), merchants.get(position).departmentName);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A retry from the error or no-network view shows loading again and reruns the
                // load through the presenter created in requestData.
                WorkPlanActivity.this.showLoading();
                WorkPlanActivity.this.presenter.loadData();
            }
        });
    }

    public void requestData() {
        showLoading();
        // The presenter is created only once, so a repeat call reuses it and only restarts the
        // load.
        if (presenter == null) {
            presenter = new WorkPlanPresenterImpl(this);
        }
        presenter.onPresenterStart();
    }

    public void setupRecyclerView() {
        adapter = new UserMerchantAdapter(R.layout.item_work_plan);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacing of 12 between items, without edge spacing.
        recyclerView.addItemDecoration(new DividerDecorationFactory.Builder().setSpace(12).setIncludeEdge(false).build());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on requestData having set presenter; stopping it cancels the pending merchant
        // request.
        presenter.onPresenterStop();
    }

    @Override
    public void showUsers(List<UserMerchantVoBean> users) {
        // Kept so item clicks can look up the entry by position.
        merchants = users;
        adapter.setNewData(merchants);
    }

    @Override
    public void hideLoading() {
        // The presenter calls this before every state change, on success and on failure alike.
        dismissLoading();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showErrorView();
    }

    @Override
    public void showEmptyState() {
        multipleStateLayout.showEmptyView();
    }

    @Override
    public void showContentState() {
        multipleStateLayout.showContentView();
    }

    public void showLoadingState() {
        multipleStateLayout.showLoadingView();
    }

    @Override
    public void showNoNetworkState() {
        multipleStateLayout.showNoNetworkView();
    }

    /**
     * Launches this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WorkPlanActivity.class);
        context.startActivity(intent);
    }
}
