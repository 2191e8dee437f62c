/*
 * Lists house-management orders of one kind, chosen by mode, and leaves loading and adapters to
 * ListPresenterImpl. newInstance turns a tab index into a mode stored in the arguments.
 * onCreateView then reads the mode, creates the presenter, hands it the refresh layout and the
 * list, registers the refresh and reload listeners, and starts the first reload. The presenter
 * answers through showAdapters or one of the state methods, which switch the
 * MultipleStateFrameLayout between the content, empty, error and network-error views.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.order.view.ChildRightLineDecoration;
import com.norleria.butler.butler.workplace.house.service.housemanager.adapter.TypeListAdapter;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.ListContract;
import com.norleria.butler.butler.workplace.house.service.housemanager.presenter.ListPresenterImpl;
import com.norleria.butler.butler.workplace.recommend.widget.GridRecyclerView;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * 1.加载数据
 * 2.下拉刷新
 */

public class HouseManageOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ListContract.OrderListView {
    /**
     * Created once in initArgs; every later setup step and callback in this fragment assumes it
     * exists.
     */
    private ListContract.ListPresenter presenter;
    /**
     * Created in initRecyclerView but added to the list only in showAdapters.
     */
    private ChildRightLineDecoration itemDecoration;
    private int mode; //订单类型

    //RecyclerView 的相关组件
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycleView)
    GridRecyclerView mRecyclerView;
    @BindView(R.id.recycleView_top)
    RecyclerView recyclerViewTop;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateFrameLayout;


    public static HouseManageOrderFragment newInstance(int type) {
        HouseManageOrderFragment newFragment = new HouseManageOrderFragment();
        Bundle bundle = new Bundle();
        // Example: newInstance(1) stores mode 152; any index other than 0 or 1, such as 2 or -1,
        // stores 151.
        if (type == 0) {
            bundle.putInt("mode", 153); //托管订单
        } else if (type == 1) {
            bundle.putInt("mode", 152);  //出售订单
        } else {
            bundle.putInt("mode", 151);  //装修订单

        }
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The order matters: initArgs creates the presenter that initRecyclerView, initListeners
        // and loadData all call, so it must run first. The presenter exists only when the fragment
        // carries arguments, such as those set by newInstance.
        initArgs();
        initRecyclerView();
        initListeners();
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化Fragment的所有监听器
     */
    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        //加载异常，点击重新加载
        multipleStateFrameLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reloading from the error view takes the same path as a pull-to-refresh.
                HouseManageOrderFragment.this.onRefresh();
            }
        });
        presenter.setRecyclerView(mRecyclerView);
    }

    /**
     * 解析传入的参数
     */
    public void initArgs() {
        if (getArguments() != null) {
            mode = getArguments().getInt("mode");
            // The null check keeps an existing presenter when the view is created again for the
            // same fragment instance, so its list type is set only once.
            if (presenter == null) {
                presenter = new ListPresenterImpl(getActivity(), this);
                presenter.setListType(mode);
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    protected void initRecyclerView() {
        presenter.setRefreshLayout(swipeRefreshLayout);
        // A grid with one span lays the orders out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        itemDecoration = new ChildRightLineDecoration(getActivity(), manager.getOrientation());
        mRecyclerView.setLayoutManager(manager);


        // The top list scrolls horizontally and receives the TypeListAdapter in showAdapters for
        // modes other than 151.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTop.setLayoutManager(linearLayoutManager);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                // getChildAdapterPosition returns -1 for a view with no adapter position, so such
                // a view, like the first item, gets no top gap; every later item gets 10dp.
                int pos = parent.getChildAdapterPosition(view);
                if (pos > 0) {  //第一个item不设置间隔
                    outRect.top = DisplayUtils.dpToPx(10.0F);
                }
            }
        });
    }

    /**
     * 加载Fragment的数据
     */
    protected void loadData() {
        // The first load, pull-to-refresh and reload-on-error all go through
        // presenter.reload.
        presenter.reload();
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the fragment's own teardown runs.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.reload();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_manage;
    }

    @Override
    protected void onLazyLoadData(Bundle bundle) {

    }

    /**
     * This callback and the other empty callbacks below ignore the presenter's call.
     */
    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showAdapters(BaseQuickAdapter baseQuickAdapter, TypeListAdapter typeListAdapter) {
        // The check skips the update once the binding has cleared mRecyclerView, as when a load
        // finishes after the view is gone.
        if (mRecyclerView != null) {
            // Removing before adding keeps a single copy of the divider decoration if this method
            // runs more than once.
            mRecyclerView.removeItemDecoration(itemDecoration);
            mRecyclerView.addItemDecoration(itemDecoration);
            mRecyclerView.setAdapter(baseQuickAdapter);
            // For mode 151 the top list is neither made visible nor given an adapter here.
            if (mode != 151) {
                recyclerViewTop.setVisibility(View.VISIBLE);
                recyclerViewTop.setAdapter(typeListAdapter);
            }
            showContentState();
        }
    }

    @Override
    public void showErrorState() {
        if (multipleStateFrameLayout != null) {
            multipleStateFrameLayout.showError();
        }
    }

    @Override
    public void showEmptyState() {
        if (multipleStateFrameLayout != null) {
            // Modes 153 and 152 show the empty view as it is; any other mode first sets the
            // renovation icon and text.
            if (mode == 153) {
                multipleStateFrameLayout.showEmpty();
            } else if (mode == 152) {
                multipleStateFrameLayout.showEmpty();
            } else {
                // The change is made on the layout's own empty view, so it stays in place for
                // later empty states too.
                View view = multipleStateFrameLayout.getEmptyView();
                ImageView imageView = (ImageView) view.findViewById(R.id.icon_iv);
                TextView textView = (TextView) view.findViewById(R.id.tv_order_empty_tv);
                imageView.setImageResource(R.drawable.house_manage_renavation_empty);
                textView.setText("暂无相关装修数据");
                multipleStateFrameLayout.showEmpty();
            }
        }
    }

    @Override
    public void showContentState() {
        if (multipleStateFrameLayout != null) {
            multipleStateFrameLayout.showContent();
        }
    }

    @Override
    public void showRetryState() {
        // The retry state uses the layout's network-error view, which is separate from the generic
        // error view used by showErrorState.
        if (multipleStateFrameLayout != null) {
            multipleStateFrameLayout.showNetError();
        }
    }

    @Override
    public void showNoNetworkState() {

    }
}
