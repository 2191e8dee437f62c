/*
 * Shows a list of service centers in a RecyclerView and is driven by an ExpressManContract
 * presenter as its View2. initData sets up the adapter and list before starting the presenter. The
 * presenter supplies rows through showCenters, switches the multiple-state layout among its views,
 * and calls hideLoading when a load ends. Scrolling to the end asks the presenter to refresh, and
 * a click on any row child asks it to reload the centers. The presenter is stopped in onDestroy.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.client.service.adapter.ExpressServiceCenterAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressManServiceCenterResponseBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressManContract;
import com.norleria.butler.butler.workplace.client.service.presenter.ServiceCenterListPresenterImpl;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

public class ExpressManServiceCenterListActivity extends BaseActivity implements
    ExpressManContract.View2 {

  @BindView(R.id.srl_layout)
  SwipeRefreshLayout srlLayout;
  @BindView(R.id.title_bar_name)
  TextView titleBarName;
  @BindView(R.id.rv_container)
  RecyclerView rvContainer;
  @BindView(R.id.multiple_state_layout)
  MultipleStateFrameLayout multipleStateLayout;

  private ExpressManContract.Presenter presenter;

  /**
   * Created once in initRecyclerView. showCenters replaces its data.
   */
  private ExpressServiceCenterAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_service_center_list;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    initTitle();
  }

  private void initTitle() {
    StringUtils.setTexts("我的快递", titleBarName);
  }

  @Override
  protected void initData() {
    // The adapter is built before the presenter starts, so showCenters has an adapter to fill.
    initRecyclerView();
    initPresenter();
  }

  private void initPresenter() {
    if (presenter == null) {
      presenter = new ServiceCenterListPresenterImpl(this);
    }
    presenter.onPresenterStart();
  }

  private void initRecyclerView() {
    if (adapter == null) {
      adapter = new ExpressServiceCenterAdapter(R.layout.item_expressman_service_center);
    }
    rvContainer.setLayoutManager(new LinearLayoutManager(this));

    rvContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
          RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every row, the first one included, gets a 10 dp gap above it, converted to pixels for
        // the screen.
        outRect.top = DisplayUtils.dpToPx(10.0F);
      }
    });

    // Load-more is tied to rvContainer and fires near the end of the list, where it calls refresh.
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        presenter.refresh();
      }
    }, rvContainer);

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position and clicked child are ignored, so a click on any child reloads the list.
        presenter.loadCenters();
      }
    });
    rvContainer.setAdapter(adapter);
  }

  @OnClick(R.id.title_bar_back_arrow)
  public void onClick(View view) {
    finish();
  }

  @Override
  public void showCenters(List<ExpressManServiceCenterResponseBean.EMSCDataBean> list) {
    // setNewData swaps the whole list rather than appending to it.
    adapter.setNewData(list);
  }

  @Override
  public void showContentState() {
    multipleStateLayout.showContent();
  }

  @Override
  public void showEmptyState() {
    multipleStateLayout.showEmpty();
  }

  @Override
  public void showErrorState() {
    multipleStateLayout.showError();
  }

  @Override
  public void showNoNetworkState() {
    // Maps to the layout's progress view.
    multipleStateLayout.showProgress();
  }

  @Override
  public void showRetryState() {
    // Maps to the layout's net-error view.
    multipleStateLayout.showNetError();
  }

  @Override
  public void showMsg(String msg) {
    ToastUtils.showText(msg);
  }

  @Override
  public void hideLoading() {
    // The swipe spinner is stopped only if it is running. dismissLoading is called in either case.
    if (srlLayout.isRefreshing()) {
      srlLayout.setRefreshing(false);
    }
    dismissLoading();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the presenter after the base class's onDestroy has run.
    presenter.onPresenterStop();
  }
}
