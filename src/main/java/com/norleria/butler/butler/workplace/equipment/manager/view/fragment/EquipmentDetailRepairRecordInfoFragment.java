/*
 * Lists the repair records of one piece of equipment in a paged, pull-to-refresh list inside a
 * multi-state layout. The equipment id comes from the arguments bundle and is given to the
 * presenter through getRepairEquipmentId. The presenter's results arrive in showRepairRecords,
 * which uses the presenter's current page to decide whether to replace or append rows. It also
 * sets the hasMore flag, which the load-more listener checks before asking for another page.
 * Tapping a row opens the order detail screen for that record.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.butler.order.ui.OrderDetailActivity;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentRepairRecordContract;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentRepairRecordHttpBean.ERRHDataBean;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.EquipmentRepairRecordPresenter;
import com.norleria.butler.common.utils.DebugHelper;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

public class EquipmentDetailRepairRecordInfoFragment extends BaseMultiStateFragment implements EquipmentRepairRecordContract.View2 {

  @BindView(R.id.rv_container)
  RecyclerView rvContainer;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.multiple_state_layout)
  MultipleStateFrameLayout multipleStateLayout;
  private EquipmentRepairRecordContract.Presenter presenter;
  public String equipmentId;
  private RepairRecordAdapter adapter;
  /**
   * Stays false until a first page of exactly ten records arrives or a reload sets it. Later
   * non-empty pages do not recompute it.
   */
  private boolean hasMore;

  public static EquipmentDetailRepairRecordInfoFragment newInstance(String equipmentId) {
    EquipmentDetailRepairRecordInfoFragment fragment = new EquipmentDetailRepairRecordInfoFragment();
    Bundle bundle = new Bundle();
    bundle.putString("param://equipmentId", equipmentId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void onLazyLoadData(Bundle savedInstanceState) {
    // The id is read before the presenter starts, so it is already set for any call to
    // getRepairEquipmentId from then on.
    readEquipmentId(getArguments());
    initEmptyView();
    if (presenter == null) {
      presenter = new EquipmentRepairRecordPresenter(this);
    }
    presenter.onPresenterStart();

    initRecyclerView();
    initListeners();
  }

  private void initEmptyView() {
    View emptyView = multipleStateLayout.getEmptyView();
    ImageView iv = emptyView.findViewById(R.id.multiple_state_layout_empty_img_icon);
    TextView tv = emptyView.findViewById(R.id.multiple_state_layout_empty_tv_msg);
    iv.setImageResource(R.drawable.icon_notice_info);
    tv.setText("暂无维修记录");
  }


  private void readEquipmentId(Bundle arguments) {
    if (arguments != null) {
      equipmentId = arguments.getString("param://equipmentId");
    }
    DebugHelper.validateText(equipmentId);
  }

  private void initRecyclerView() {
    if (adapter == null) {
      // The adapter is created once, and later lazy loads attach the same instance again.
      adapter = new RepairRecordAdapter(R.layout.item_equipment_repair_record);
    }
    rvContainer.setLayoutManager(new LinearLayoutManager(getContext()));
    rvContainer.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is this fragment's RepairRecordAdapter, so the cast holds and
        // position indexes its current data.
        ERRHDataBean item = ((RepairRecordAdapter)adapter).getData().get(position);
        OrderDetailActivity.startSpecialDetail(getActivity(), item.outsidePlatformNumber, 80);
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // When there are no more pages, the adapter ends loading and a load-over footer is added
        // instead of requesting another page.
        if (!hasMore){
          adapter.loadMoreEnd(true);
          adapter.setFooterView(LayoutInflater.from(getContext()).inflate(R.layout.view_footer_load_over,null));
        }else {
          presenter.loadMore();
        }
      }
    }, rvContainer);
  }

  private void initListeners() {
    multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
      @Override
      public void onReload(View view) {
        // A reload turns paging back on before refreshing, since hasMore may have been left false.
        hasMore = true;
        presenter.refresh();
      }
    });
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        presenter.refresh();
        // The spinner is hidden at once rather than when the result arrives.
        swipeRefreshLayout.setRefreshing(false);
      }
    });
  }


  @Override
  public String getRepairEquipmentId() {
    return equipmentId;
  }

  @Override
  public void showRepairRecords(List<ERRHDataBean> repairRecords) {
    // Page 1 means the result replaces the list, and any other page appends to it.
    int currentPage = presenter.getCurrentPage();
    boolean isFirstPage = currentPage == 1;
    if (repairRecords != null && repairRecords.size() > 0) {
      showContentState();
      if (isFirstPage) {
        adapter.setNewData(repairRecords);
        // A full first page suggests more pages may follow. Ten records set hasMore to true, while
        // seven set it to false and end loading.
        hasMore = (repairRecords.size() == 10);
        if (!hasMore){
          adapter.loadMoreEnd();
        }
      } else {
        adapter.addData(repairRecords);
      }

    } else {
      // An empty or null page ends paging. On a later page the rows already shown stay visible.
      hasMore = false;
      if (isFirstPage) {
        showEmptyState();
      }
    }

    // Runs in every case to clear the adapter's loading flag.
    adapter.loadMoreComplete();

  }

  @Override
  public MultipleStateFrameLayout getMultipleStateLayout() {
    return multipleStateLayout;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_equipment_repair_record_info;
  }


  /**
   * convert hands off to bindRecordItem, so a subclass can change how a row is filled. Each row
   * shows only the record's name.
   */
  public class RepairRecordAdapter extends BaseQuickAdapter<ERRHDataBean, BaseViewHolder> {

    public RepairRecordAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ERRHDataBean item) {
      bindRecordItem(helper, item);
    }

    protected void bindRecordItem(BaseViewHolder helper, ERRHDataBean item) {
      helper.setText(R.id.tv_title, item.name);
    }
  }

}
