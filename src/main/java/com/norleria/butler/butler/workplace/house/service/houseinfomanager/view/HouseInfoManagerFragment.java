/*
 * Shows a paged, pull-to-refresh list of house listings with a horizontal row of state tabs above
 * it, and acts as the view side of HouseInfoContract by implementing its HouseInfoPresenter
 * interface for HouseInfoListPresenter. onLazyLoadData reads the arguments, builds the presenter,
 * both adapters and the listeners, then starts the presenter. The presenter answers through
 * showList, showStates, removeItem, onShelfStatusChanged, showMoreMenu and confirmDelete. State
 * shared across these calls is houseType (the filter handed to the presenter, the list adapter and
 * the detail screen), stateType (the selected tab) and the presenter's page counter, which
 * showList reads to choose between replacing and appending rows. The fragment is registered on
 * EventBus from onCreate to onDestroy so an IntEvent can reload the current tab.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.content.Context;
import android.graphics.Rect;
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
import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoItemBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoStateItemBean;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoContract;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.dialog.ActionSheetDialog;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoListPresenter;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.HouseInfoAdapter;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.HouseInfoStateAdapter;
import com.norleria.butler.common.event.IntEvent;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseInfoManagerFragment extends BaseMultiStateFragment implements HouseInfoContract.HouseInfoPresenter {

    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.rv_container_top)
    RecyclerView rvContainerTop;
    @BindView(R.id.rv_container_main)
    RecyclerView rvContainerMain;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private HouseInfoAdapter houseInfoAdapter;
    private HouseInfoListPresenter presenter;
    private HouseInfoStateAdapter stateTabAdapter;
    //用于筛选的参数
    private int houseType = 10;
    /**
     * May stay null; getServiceCenterIds turns null or empty into "".
     */
    private String serviceCenterIds;
    /**
     * Set from getActivity in onLazyLoadData and used for the layout managers and for inflating
     * the list footer.
     */
    private Context context;
    /**
     * Type of the selected state tab, starting at 0. getStateType returns it, refreshes reload it,
     * and onShelfStatusChanged uses it to choose between updating a row and removing it.
     */
    private int stateType;//顶部状态栏选中的类型

    /**
     * Stores both filter values under the same keys that readArguments reads back, so the keys in
     * the two places must match.
     */
    public static HouseInfoManagerFragment newInstance(int houseType, String serviceCenterIds){
        HouseInfoManagerFragment fragment = new HouseInfoManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param://house_type",houseType);
        bundle.putString("param://service_center_ids",serviceCenterIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_info_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; events can arrive before onLazyLoadData has
        // created the presenter, which is why onRefreshEvent checks it for null.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        // Order matters: arguments are read before the presenter and the list adapter are built
        // because both take getFilterType, and setupListeners must run after setupMainList because
        // it attaches to houseInfoAdapter.
        context=getActivity();
        readArguments();
        setupEmptyView();
        createPresenter();
        setupMainList();
        setupTopTabs();
        setupListeners();

        // The spinner is shown before the first request; hideLoading turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        presenter.onPresenterStart();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            houseType = args.getInt("param://house_type",-1);
            serviceCenterIds = args.getString("param://service_center_ids");
        }
    }

    private void setupEmptyView() {
        multipleStateLayout.setEmptyView(R.layout.view_clue_manager_list_empty);
    }

    private void createPresenter() {
        // The guard keeps the existing presenter if lazy loading runs a second time.
        if (presenter == null) {
            presenter = new HouseInfoListPresenter(this, getFilterType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is stopped before the fragment leaves EventBus.
            presenter.onPresenterStop();
        }
        EventBus.getDefault().unregister(this);
    }

    private void setupMainList() {
        houseInfoAdapter = new HouseInfoAdapter(getFilterType(),R.layout.item_house_info_manager_v175);
        // Reaching the bottom of the list calls presenter.loadMore; showList then appends the
        // result because the page is no longer 1.
        houseInfoAdapter.setOnLoadMoreListener(this::loadMoreData, rvContainerMain);
        rvContainerMain.setAdapter(houseInfoAdapter);
        rvContainerMain.setLayoutManager(new LinearLayoutManager(context));
        // Rows get a 10dp top offset, except the first row.
        rvContainerMain.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = DisplayUtils.dpToPx(10.0F);
                }
            }
        });

        houseInfoAdapter.openLoadAnimation(1);
        // The first 5 items are shown without the load animation.
        houseInfoAdapter.setNotDoAnimationCount(5);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        presenter.loadMore();
    }

    private void setupTopTabs() {
        stateTabAdapter = new HouseInfoStateAdapter(R.layout.item_house_info_state_tab);
        rvContainerTop.setAdapter(stateTabAdapter);

        rvContainerTop.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        stateTabAdapter.setOnItemClickListener(this::onStateTabClick);

        rvContainerTop.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every tab, the first one included, gets a 10dp left gap.
                outRect.left = DisplayUtils.dpToPx(10.0F);
            }
        });
        rvContainerTop.setNestedScrollingEnabled(false);
    }

    /**
     * 点击顶部状态的tab
     */
    private void onStateTabClick(BaseQuickAdapter adapter, View view, int position) {
        HouseInfoStateAdapter houseInfoStateAdapter = (HouseInfoStateAdapter) adapter;
        final HouseInfoStateItemBean item = houseInfoStateAdapter.getData().get(position);
        // stateType is saved before loading so getStateType, onShelfStatusChanged and
        // onRefreshEvent all see the new tab; the page is reset to 1 so showList replaces the rows
        // instead of appending them.
        stateType = item.type;
        presenter.setCurrentPage(1);
        presenter.loadPage(false,item.type);//加载相关的分页列表
        // Moves the highlight to the tapped tab after its page request has started.
        stateTabAdapter.setSelectedType(item.type);//顶部状态栏的状态
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        multipleStateLayout.setOnReloadListener(this::onReload);
        houseInfoAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        // Pull-to-refresh and the error view's reload both go through presenter.refresh.
        presenter.refresh();
    }

    /**
     * 加载失败点击刷新
     */
    private void onReload(View v) {
        presenter.refresh();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HouseInfoAdapter listAdapter = (HouseInfoAdapter) adapter;
        final HouseInfoItemBean item = listAdapter.getData().get(position);
        handleItemChildClick(item, view, position);
    }


    private void handleItemChildClick(HouseInfoItemBean item, View view, int position) {
        // Dispatches on the id of the tapped child view; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.ll_house_item_layout://详情

                // The filter type is passed to the detail screen as a string.
                HouseInfoDetailActivity.Companion.start(getActivity(),item.house_id,""+getFilterType());
                break;
            case R.id.img_delete://删除
                // Both delete views pass the same fixed label to onMoreMenuAction, so they behave
                // identically.
                presenter.onMoreMenuAction(getContext(), item, position, getFilterType(), "删除");
                break;
            case R.id.ll_delete://删除
                presenter.onMoreMenuAction(getContext(), item, position, getFilterType(), "删除");
                break;
            case R.id.tv_btn_more://更多
                presenter.buildMoreMenu(getContext(), item, position, getFilterType());
                break;
            case R.id.tv_btn1:
            case R.id.tv_btn2:
            case R.id.tv_btn3:
                // The three action buttons share one path: the button's visible text is passed as
                // the action, so the presenter tells actions apart by their label, not by their
                // view id.
                String actionText = ((TextView) view).getText().toString();
                presenter.onMoreMenuAction(getContext(), item, position, getFilterType(), actionText);
                break;
        }
    }

    @Override
    public void removeItem(int position) {

        // After the last row is removed, the list switches to the empty state.
        houseInfoAdapter.remove(position);
        if(houseInfoAdapter.getData().isEmpty())
            multipleStateLayout.showEmpty();
    }

    /**
     * Contract callback after a row action. On the type 0 tab the row stays and its shelf_status
     * is switched: 30 becomes 40, and 20, 40 and 50 become 30. Other values are left as they are.
     * On any other tab the row is removed through removeItem.
     */
    @Override
    public void onShelfStatusChanged(int position) {

        if(stateType == 0){
            final HouseInfoItemBean bean = houseInfoAdapter.getData().get(position);
            if(bean.shelf_status == 30){
                bean.shelf_status = 40;
            }
            else if(bean.shelf_status == 40 || bean.shelf_status == 50 || bean.shelf_status == 20){
                bean.shelf_status = 30;
            }
            // Redraws only this row, so the new shelf status shows without reloading the list; for
            // example, a row at 50 on tab 0 becomes 30 and is rebound in place.
            houseInfoAdapter.notifyItemChanged(position);
        }
        else{
            removeItem(position);
        }
    }

    //滚到顶部，方便下拉刷新
    public void scrollToTop() {
        // The view is null while it is not bound, so the call does nothing then.
        if (rvContainerMain != null) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) rvContainerMain.getLayoutManager());
            // Scrolls only when the first row is not already fully visible.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                rvContainerMain.scrollToPosition(0);
            }
        }
    }

    @Override
    public int getFilterType() {
        return houseType;
    }

    @Override
    public void showList(boolean success, List<HouseInfoItemBean> list) {
        // The presenter's page counter decides the case: page 1 replaces the adapter data, while
        // any later page appends to it.
        int currentPage = presenter.getCurrentPage();
        boolean isLoadingFirst = currentPage == 1;

        if (success) {

            if (list.size() > 0) {
                showContentState();

                if (isLoadingFirst) {
                    houseInfoAdapter.setNewData(list);
                    // On a first page that does not fill the screen, load-more is turned off.
                    houseInfoAdapter.disableLoadMoreIfNotFullPage(rvContainerMain);
                } else {
                    houseInfoAdapter.addData(list);
                }
            } else {
                if (isLoadingFirst) {
                    // An empty first page clears any rows left from an earlier load before the
                    // empty state is shown.
                    if (houseInfoAdapter != null && houseInfoAdapter.getItemCount() > 0) {// 清空隐藏的一条后没有数据
                        houseInfoAdapter.setNewData(null);
                    }
                    showEmptyState();
                }
            }

            // A page shorter than 10 rows is taken as the last page: for example, a page of 7 ends
            // load-more and adds the "load over" footer, while a full page of 10 removes the
            // footer and lets the next page load. An empty first page also falls into this branch.
            if (list.size() < 10) {
                houseInfoAdapter.loadMoreEnd(true);
                View footerView = LayoutInflater.from(context).inflate(R.layout.view_footer_load_over, null);
                houseInfoAdapter.setFooterView(footerView);
            } else {
                houseInfoAdapter.removeAllFooterView();
                houseInfoAdapter.loadMoreComplete();
            }
        } else if (isLoadingFirst) {
            showErrorState();
        } else {
            houseInfoAdapter.loadMoreFail();
        }
    }

    @Override
    public void showStates(boolean success, List<HouseInfoStateItemBean> list) {
        // The tab row is hidden when the state request failed, but the list is still applied.
        ViewUtils.setViewsHidden(!success, rvContainerTop);
        // The current type is set before the data, so the tab matching stateType is drawn as
        // selected.
        stateTabAdapter.setCurrentType(stateType);
        stateTabAdapter.setNewData(list);
    }

    @Override
    public MultipleStateFrameLayout getMultipleStateLayout() {
        return multipleStateLayout;
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        super.hideLoading();
    }

    @Override
    public void showEmptyState() {
        // The empty view's text and icon are filled in each time, right before it is shown.
        View viewEmpty = multipleStateLayout.getEmptyView();
        ((TextView) viewEmpty.findViewById(R.id.tv_empty)).setText(_mActivity.getString(R.string.community_listing_list_null));
        ((ImageView) viewEmpty.findViewById(R.id.iv_icon)).setImageResource(R.drawable.icon_community_listing_list_null);
        multipleStateLayout.showEmpty();
    }

    @Override
    public String getServiceCenterIds() {
        // Null and empty are both returned as "".
        return StringUtils.isEmpty(serviceCenterIds) ?"":serviceCenterIds ;
    }

    @Override
    public int getStateType() {
        return stateType;
    }

    @Override
    public void refresh() {
        // Calls presenter.refreshPage, which is a different method from the presenter.refresh used
        // by pull-to-refresh.
        presenter.refreshPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(IntEvent intEvent) {
        // Before lazy loading the presenter is still null and the event is dropped; otherwise the
        // tab held in stateType is reloaded.
        if (presenter != null) {
            presenter.loadPage(false,stateType);
        }
    }

    /**
     * The sheet still opens when menus is null or empty, just with no items. It is built with
     * cancelable and cancel-on-outside-touch both set to false.
     */
    @Override
    public void showMoreMenu(HouseInfoItemBean bean,List<String> menus) {
        List<ActionSheetDialog.SheetItem> data = new ArrayList<>();
        if (menus != null && menus.size() > 0) {

            for (String item : menus) {
                // Each entry's callback captures the row's bean, so choosing an option reports
                // that bean together with the option's text.
                data.add(new ActionSheetDialog.SheetItem(item, 0,(text, position) -> onOptionSelected(bean, text, position)));
            }

        }
        new ActionSheetDialog(getActivity()).create().setCancelable(false)
                .setCanceledOnTouchOutside(false).setItems(data).show();
    }

    private void onOptionSelected(HouseInfoItemBean bean, String text, int position) {
        presenter.onMenuItemSelected(bean,text);
    }

    private void deleteHouse(HouseInfoItemBean item, int position) {//点击删除房源
        // Called only from the confirm callback of confirmDelete.
        presenter.deleteHouseInfo(item, position);
    }


    @Override
    public void confirmDelete(HouseInfoItemBean item, int position) {//是否删除房源对话框
        // Only the confirm action runs deleteHouse; closing the dialog any other way does nothing
        // here.
        Dialogs.showWhiteConfirmDialog(false,"确认删除","是否删除房源信息?",null,0,null,0,null,() -> {
            deleteHouse(item, position);
        });
    }
}
