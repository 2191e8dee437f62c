/*
 * Lists the department names of the user's merchants in a RecyclerView, with pull-to-refresh and a
 * multi-state container for the empty, error and offline states. initView sets up the list, its
 * divider decoration and the adapter before initData creates the ServiceCenterListPresenter once
 * and starts it. Both swipe-to-refresh and the reload button rerun initData. The presenter reports
 * back through the callback methods, which pass the list to the adapter and switch the refresh
 * spinner and the state layout.
 */
package com.norleria.butler.butler.mine.userinfo.view;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.login.login.bean.UserMerchantVoBean;
import com.norleria.butler.butler.mine.userinfo.contract.GroupListContracts;
import com.norleria.butler.butler.mine.userinfo.helper.ServiceCenterListPresenter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.List;

public class ServiceCenterListActivity extends BaseActivity implements GroupListContracts.GroupListPresenter {
    @BindView(R.id.title_bar_name) TextView titleBarName;
    @BindView(R.id.rv_container) RecyclerView rvContainer;
    @BindView(R.id.srl_layout) SwipeRefreshLayout srlLayout;
    @BindView(R.id.multiple_state_layout) MultipleStateFrameLayout multipleStateLayout;
    private GroupListContracts.GroupListView presenter;
    /**
     * Created in initView; onMerchantsLoaded relies on initView having run first.
     */
    private ServiceCenterAdapter adapter;

    @Override protected int getLayoutId() {
        return R.layout.activity_service_center_list;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        StringUtils.setTexts("我的服务中心", titleBarName);
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        // showLastDivider(false) leaves the last row without a decoration divider.
        rvContainer.addItemDecoration(new DividerDecorationFactory.Builder().leftMargin(12).dividerHeight(1).showLastDivider(false).build());
        adapter = new ServiceCenterAdapter(R.layout.item_rv_service_center);
        rvContainer.setAdapter(adapter);
        setupListeners();
    }

    @Override protected void initData() {
        // Lazy creation means a refresh or reload reuses the presenter and only calls
        // onPresenterStart again.
        if (presenter == null) {
            presenter = new ServiceCenterListPresenter(this);
        }
        presenter.onPresenterStart();
    }

    private void setupListeners() {
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        });
    }

    // list view delegate
    @Override public void onMerchantsLoaded(List<UserMerchantVoBean> merchants) {
        // setNewData replaces the whole list rather than appending, so repeated refreshes do not
        // duplicate rows.
        adapter.setNewData(merchants);
    }

    @Override public void stopRefreshing() {
        // Turns off the pull-to-refresh spinner that a swipe started.
        srlLayout.setRefreshing(false);
    }

    @Override public void showContentState() {
        multipleStateLayout.showContent();
    }

    @Override public void showRetryState() {
        // Retry shows the same net-error view as showNoNetworkState.
        multipleStateLayout.showNetError();
    }

    @Override public void showMsg(String text) {
        ToastUtils.showText(text);
    }

    @Override public void hideLoading() {
        dismissLoading();
    }

    @Override public void showEmptyState() {
        multipleStateLayout.showEmpty();
    }

    @Override public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override public void showNoNetworkState() {
        multipleStateLayout.showNetError();
    }

    @OnClick(R.id.title_bar_back_arrow) public void onBackArrowClick() {
        finish();
    }

    /**
     * A raw BaseQuickAdapter, so convert receives Object and casts it; every item in the list must
     * be a UserMerchantVoBean.
     */
    private class ServiceCenterAdapter extends BaseQuickAdapter {

        private ServiceCenterAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override protected void convert(BaseViewHolder holder, Object item) {
            bindItem(holder, (UserMerchantVoBean) item);
        }

        protected void bindItem(BaseViewHolder holder, UserMerchantVoBean item) {
            holder.setText(R.id.service_center_name, item.departmentName);
            // The flag depends on whether the row is the last one: with five rows, positions 0 to
            // 3 pass true and position 4 passes false.
            ViewUtils.setViewsHidden(holder.getLayoutPosition() < getItemCount() - 1, holder.getView(R.id.view_divider_line));
        }
    }

    public static void start(Context context) {
        // Started without extras; the list comes entirely from the presenter.
        Intent intent = new Intent(context, ServiceCenterListActivity.class);
        context.startActivity(intent);
    }
}
