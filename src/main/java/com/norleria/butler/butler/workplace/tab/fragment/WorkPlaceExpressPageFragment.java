/*
 * Shows one page of the express list, told which list to show by an int type in its arguments and
 * given a WorkPlaceCallback that supplies the centre id and receives refresh and count events. On
 * the first lazy load it creates an ExpressListPresenter, wires pull-to-refresh and requests the
 * list. The presenter hands back its adapter through setExpressAdapter, where load-more is routed
 * to loadExpressList. Counts arrive through showStatusCounts and are forwarded to the callback.
 * onDestroy stops and drops the presenter, after which refreshData sends nothing.
 */
package com.norleria.butler.butler.workplace.tab.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.butler.workplace.tab.callback.WorkPlaceCallback;
import com.norleria.butler.butler.workplace.tab.express.ExpressContract.ExpressPresenter;
import com.norleria.butler.butler.workplace.tab.express.ExpressContract.ExpressView;
import com.norleria.butler.butler.workplace.tab.presenter.ExpressListPresenter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class WorkPlaceExpressPageFragment extends BaseMultiStateFragment implements ExpressView {

    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateFrameLayout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    private ExpressPresenter presenter;
    private int type;
    private LinearLayoutManager layoutManager;
    /**
     * Set only through setListener, not stored in the arguments bundle.
     */
    private WorkPlaceCallback listener;

    /**
     * The type goes into the arguments bundle, while the listener is attached directly to the
     * instance.
     */
    public static WorkPlaceExpressPageFragment newInstance(int type, WorkPlaceCallback listener) {
        WorkPlaceExpressPageFragment fragment = new WorkPlaceExpressPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {

        initEmptyView();
        //获取到传递过来的参数
        Bundle b = getArguments();
        // b is assumed non-null, which holds for instances made by newInstance.
        if (b.containsKey("type")) {
            type = b.getInt("type");
        }

        // Only the first lazy load creates and starts the presenter; later calls reuse it.
        if (presenter == null) {
            presenter = new ExpressListPresenter(this);
            presenter.onPresenterStart();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads this page with the current centre id and also tells the
                // callback to refresh.
                if (listener != null) {
                    presenter.refreshExpressList(type, listener.getCenterId());
                }

                if (listener != null) {
                    listener.refresh();
                }
            }
        });

        refreshData();
    }

    public void setListener(WorkPlaceCallback listener) {
        this.listener = listener;
    }

    @Override
    public MultipleStateFrameLayout getMultipleStateLayout() {
        return multipleStateFrameLayout;
    }

    @Override
    public void setExpressAdapter(RecyclerView.Adapter adapter) {
        // A new layout manager is created on each call; refreshData reads it to decide whether to
        // scroll back to the top.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        // The adapter must be a BaseQuickAdapter, since it is cast below to attach the load-more
        // listener, which asks the presenter for the next page.
        rvList.setAdapter(adapter);

        ((BaseQuickAdapter) adapter).setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadExpressList();
            }
        }, rvList);
    }

    @Override
    public void showStatusCounts(int waiting, int delivering, int completed) {
        if (listener != null) {
            listener.onStatusCounts(waiting, delivering, completed);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // This also stops the swipe spinner, which a pull or a tap on the empty view may have
        // started.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the superclass teardown and set to null, so refreshData
        // and later calls skip it.
        if (presenter != null) {
            presenter.onPresenterStop();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_list;
    }

    public void refreshData() {
        // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
        // item is fully visible, so an empty list also triggers scrollToPosition(0).
        if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            rvList.scrollToPosition(0);
        }
        // No request is sent without a presenter, a listener and a non-empty centre id.
        if (presenter != null && listener != null && !StringUtils.isEmpty(listener.getCenterId())) {
            presenter.refreshExpressList(type, listener.getCenterId());
        }
    }

    private void initEmptyView() {
        View emptyView = multipleStateFrameLayout.getEmptyView();
        ImageView imgIcon = emptyView.findViewById(R.id.multiple_state_layout_empty_img_icon);
        TextView tvMsg = emptyView.findViewById(R.id.multiple_state_layout_empty_tv_msg);
        // The empty state uses a fixed info icon and message.
        imgIcon.setImageResource(R.drawable.icon_notice_info);
        tvMsg.setText("暂无相关数据");
        // Tapping the empty view shows the refresh indicator and requests the data again.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeRefreshLayout.setRefreshing(true);
                refreshData();
            }
        });
    }

}
