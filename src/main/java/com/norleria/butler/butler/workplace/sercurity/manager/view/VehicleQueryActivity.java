/*
 * Implements a vehicle search screen: the plate-number box, swipe-to-refresh, the reload button
 * and a service-center pick all call presenter.refresh(). The presenter reads getKeyword() and
 * getCommunityIds() and answers through showPage, showVehicles, showServiceCenters and the state
 * methods. totalCount, serviceCenters, selectedServiceCenter and appBarState are shared between
 * these callbacks and the click handlers. bindListeners needs the adapter made in initRecyclerView
 * and the presenter made in initPresenter, so both must run before it.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.common.dialog.FilterItemBuilder;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.sercurity.manager.adapter.VehicleAdapter;
import com.norleria.butler.butler.workplace.sercurity.manager.contract.VehicleListContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.presenter.VehicleQueryPresenter;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

/**
 * @desc 车辆查询界面
 */
public class VehicleQueryActivity extends BaseActivity implements VehicleListContract.VehicleListView {
    @BindView(R.id.tv_back_btn)
    TextView tvBackBtn;
    @BindView(R.id.img_back_btn)
    ImageView imgBackBtn;
    @BindView(R.id.tv_title_name2)
    TextView tvTitleName2;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;
    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.co_layout)
    CollapsingToolbarLayout coLayout;
    @BindView(R.id.edt_search_contacts)
    CleanEditText edtSearchContacts;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;


    /**
     * Holds the loaded rows; click handlers read a row by its adapter position from
     * adapter.getData().
     */
    private VehicleAdapter adapter;
    private VehicleListContract.VehicleListPresenter presenter;
    /**
     * 服务中心列表
     */
    private List<ServiceCenterListBean.SCLDataBean> serviceCenters;
    /**
     * Total result count set by showPage; 0 means no total is known yet, and the load-more check
     * then keeps requesting pages.
     */
    private int totalCount = 0;
    /**
     * 用户选择的服务中心
     */
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedServiceCenter;
    /**
     * 折叠的状态
     */
    private AppBarStateChangeListener.State appBarState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_query;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        initRecyclerView();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // The title goes into both the expanded header and the compact collapsed bar, so both read
        // the same.
        StringUtils.setTexts("车辆查询", tvTitleName);
        StringUtils.setTexts("车辆查询", tvTitleName2);
        edtSearchContacts.requestFocus();
        edtSearchContacts.setHint("请输入车牌号");
        coLayout.setCollapsedTitleGravity(Gravity.CENTER);
        coLayout.setTitle("车辆查询");
        // Focuses the search box and opens the keyboard after a 555 ms delay, not at once.
        KeyboardUtils.showKeyboardDelayed(this, edtSearchContacts, 555);
    }

    private void initRecyclerView() {
        // Created only when absent, so a repeated call reuses the same adapter and its data.
        if (adapter == null) adapter = new VehicleAdapter(R.layout.item_vehicle_resident_query);
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10 dp above, left and right of every item; no bottom gap, so the next item's top
        // gap separates rows.
        rvContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = DisplayUtils.dpToPx(10.0F);
                outRect.right = DisplayUtils.dpToPx(10.0F);
                outRect.left = DisplayUtils.dpToPx(10.0F);
            }
        });
        rvContainer.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        initPresenter();
        bindListeners();
    }

    private void initPresenter() {
        // Created once here; onDestroy calls onPresenterStop to end what onPresenterStart began.
        if (presenter == null) presenter = new VehicleQueryPresenter(this);
        presenter.onPresenterStart();
    }

    private void bindListeners() {
        edtSearchContacts.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit with non-empty text starts a fresh query; clearing the box sends no
                // request and calls showEmptyState, which hides the state layout when there is no
                // keyword.
                if (StringUtils.isNotEmpty(s)) presenter.refresh();
                else showEmptyState();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.refresh();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 总条数不为0，当前显示的数量大于等于总条数时停止请求
                if (totalCount != 0 && adapter.getData().size() >= totalCount) {
                    // For example, with totalCount 25 and 25 rows loaded, paging ends and the
                    // "load over" footer is added instead of asking for page 2.
                    adapter.loadMoreEnd(true);
                    adapter.setFooterView(LayoutInflater.from(VehicleQueryActivity.this).inflate(R.layout.view_footer_load_over, null));
                } else presenter.loadMore();
            }
        }, rvContainer);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_connect_client_btn) {
                    final String contactInformation;
                    // carportType 1 dials the owner's phone; any other value dials the visitor
                    // phone.
                    if (VehicleQueryActivity.this.adapter.getData().get(position).carportType == 1) {
                        contactInformation = VehicleQueryActivity.this.adapter.getData().get(position).ownerPhone;
                    } else {
                        contactInformation = VehicleQueryActivity.this.adapter.getData().get(position).visitPhone;
                    }
                    Dialogs.showCallDialog(contactInformation);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // carportType：//1长期车位；2临时车位
                if (VehicleQueryActivity.this.adapter.getData().get(position).carportType == 1) {
                    // Permanent-space detail gets the id and carportType as a string; the
                    // temporary-space screen gets only the id.
                    VehiclePermanentParkDetailActivity.start(VehicleQueryActivity.this,
                            VehicleQueryActivity.this.adapter.getData().get(position).id,
                            ParseUtils.intToString(VehicleQueryActivity.this.adapter.getData().get(position).carportType));
                } else {
                    VehicleTempParkDetailActivity.start(VehicleQueryActivity.this, VehicleQueryActivity.this.adapter.getData().get(position).id);
                }
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // COLLAPSED shows the compact bar's back icon, title, center label, arrow and
                // divider and hides the text back button; IDLE reverses this; EXPANDED only
                // records the state and leaves visibility as the last transition set it.
                if (state == State.COLLAPSED) {
                    ViewUtils.setViewsVisible(imgBackBtn, imgArrow2, tvServiceCenter2, tvTitleName2, viewLine);
                    ViewUtils.hideViews(tvBackBtn);
                    appBarState = State.COLLAPSED;
                } else if (state == State.EXPANDED) appBarState = State.EXPANDED;
                else {
                    appBarState = State.IDLE;
                    ViewUtils.setViewsVisible(tvBackBtn);
                    ViewUtils.hideViews(imgBackBtn, imgArrow2, tvServiceCenter2, tvTitleName2, viewLine);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on the screen hides the search-box keyboard before normal dispatch, so
        // tapping the list or header dismisses it.
        KeyboardUtils.hideKeyboardForTexts(edtSearchContacts);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.tv_back_btn, R.id.img_back_btn, R.id.tv_title_name, R.id.tv_service_center, R.id.img_arrow,
            R.id.tv_service_center2, R.id.tv_title_name2, R.id.img_arrow2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_btn:
            case R.id.img_back_btn:
                finish();
                break;
            case R.id.tv_title_name:
            case R.id.tv_title_name2:
                scrollToTop();
                break;
            case R.id.tv_service_center:
            case R.id.img_arrow:
                // The expanded-header copy of the picker trigger works only while the bar is not
                // collapsed, and the compact-bar copy below only while it is; this stops a hidden
                // copy from opening the picker.
                if (appBarState != AppBarStateChangeListener.State.COLLAPSED) showServiceCenterPicker();
                break;
            case R.id.tv_service_center2:
            case R.id.img_arrow2:
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED) showServiceCenterPicker();
                break;
        }
    }

    /**
     * 滑动到顶部
     */
    private void scrollToTop() {
        // The cast relies on the LinearLayoutManager set in initRecyclerView; it jumps only when
        // row 0 is not already fully visible.
        if (((LinearLayoutManager) rvContainer.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0) rvContainer.scrollToPosition(0);
    }

    @Override
    public void showVehicles(List<VehicleDetailBean> vehicle) {
        // Passes the current search text to the adapter before any new rows are bound.
        if (adapter != null) adapter.setKeyword(getKeyword());

        // 判断是否是第一页
        final boolean isFirstPage = presenter.getCurrentPage() == 1;
        if (vehicle.size() > 0) {
            showContentState();
            if (isFirstPage) {
                adapter.setNewData(vehicle);
                // If page 1 already holds every result, for example 8 rows with totalCount 8,
                // load-more is turned off and the end footer shown straight away.
                if (adapter.getData().size() == totalCount) {
                    adapter.disableLoadMoreIfNotFullPage(rvContainer);
                    adapter.loadMoreEnd(true);
                    adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.view_footer_load_over, null));
                }
            } else adapter.addData(vehicle);
        } else if (isFirstPage) showEmptyState();
        // Runs on every path, including empty pages, so the adapter leaves its loading state after
        // each response.
        adapter.loadMoreComplete();
    }


    /**
     * 选择服务中心
     */
    public void showServiceCenterPicker() {
        // Builds and shows the popup 50 ms later on the shared handler, not inside the click
        // itself.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The selection key is itemType joined with id as text, e.g. itemType 0 and id
                // "12" give "012"; it is "" when nothing is chosen, and the popup uses it to mark
                // the current entry.
                final String position = (selectedServiceCenter == null ? "" : (selectedServiceCenter.itemType + selectedServiceCenter.id));
                ServiceCenterAndCommunityListPW serviceCenterListPW = new ServiceCenterAndCommunityListPW(VehicleQueryActivity.this,
                        position,
                        FilterItemBuilder.buildFilterItemsWithAll(position, serviceCenters, false));
                serviceCenterListPW.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View clickedView, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem item) {
                        // Stores the pick, shows its name on both header labels, then refreshes,
                        // which reads getCommunityIds for the new filter.
                        selectedServiceCenter = item;
                        StringUtils.setTexts(item.name, tvServiceCenter);
                        StringUtils.setTexts(item.name, tvServiceCenter2);
                        presenter.refresh();
                    }
                });
                // Anchors below the divider of the compact bar when collapsed, otherwise below the
                // collapsing header.
                serviceCenterListPW.showAsDropDown(appBarState == AppBarStateChangeListener.State.COLLAPSED ? viewLine : coLayout);
            }
        }, 50L);
    }

    @Override
    public String getKeyword() {
        // Trimmed, so text of only spaces counts as an empty keyword in showEmptyState.
        return StringUtils.getTrimmedText(edtSearchContacts);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onPresenterStop();
    }


    @Override
    public void showPage(int totalCount) {
        // Only stored here; showVehicles and the load-more listener compare it with the adapter's
        // row count.
        this.totalCount = totalCount;
    }

    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> scList) {
        // Kept for the picker's item list and for getCommunityIds' lookup; with zero or several
        // centers nothing is preselected and the labels stay as they were.
        serviceCenters = scList;
        // With exactly one service center it is preselected as itemType 0, so getCommunityIds
        // matches it by "0" + mid. The selection is made even when the name is empty; only the
        // labels are skipped.
        if (scList != null && scList.size() == 1) {
            ServiceCenterListBean.SCLDataBean item = scList.get(0);
            final String serviceCenterName = item.departmentName;
            if (StringUtils.isNotEmpty(serviceCenterName)) {
                StringUtils.setTexts(serviceCenterName, tvServiceCenter);
                StringUtils.setTexts(serviceCenterName, tvServiceCenter2);
            }
            selectedServiceCenter = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            selectedServiceCenter.selected = true;
            selectedServiceCenter.id = item.mid;
            selectedServiceCenter.name = item.departmentName;
            selectedServiceCenter.itemType = 0;
        }
    }

    /**
     * 如果服务中心为选择所有，则传空
     */
    @Override
    public String getCommunityIds() {
        // A null selection or the key "1-1" sends no filter; every other key is looked up in
        // serviceCenters.
        if (selectedServiceCenter != null && !"1-1".equals(selectedServiceCenter.itemType + selectedServiceCenter.id)) {
            // 遍历服务中心列表
            for (ServiceCenterListBean.SCLDataBean item : serviceCenters) {
                // 传服务的id
                if ((selectedServiceCenter.itemType + selectedServiceCenter.id).equals("0" + item.mid)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ServiceCenterListBean.SCLGroupsBean group : item.groups) {
                        stringBuilder.append(group.gid).append(",");
                    }
                    String groupInfo = stringBuilder.toString();
                    // Drops the trailing comma left by the loop above.
                    if (groupInfo.endsWith(",")) groupInfo = groupInfo.substring(0, groupInfo.length() - 1);
                    return groupInfo;
                } else {
                    // 向下遍历查找组的ID
                    for (ServiceCenterListBean.SCLGroupsBean group : item.groups) {
                        // A group matches as "1" + gid and sends only that one id; the search goes
                        // on to later centers if this center has no match.
                        if ((selectedServiceCenter.itemType + selectedServiceCenter.id).equals("1" + group.gid)) {
                            return group.gid;
                        }
                    }
                }
            }
            // A key that matches no center or group sends no filter, the same as select-all.
            return "";
        } else return "";
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VehicleQueryActivity.class));
    }

    @Override
    public void showContentState() {
        ViewUtils.setViewsVisible(multipleStateLayout);
        multipleStateLayout.showContent();
    }

    @Override
    public void showEmptyState() {
        // The empty view is shown only for a real search; with no keyword the whole state layout
        // is hidden.
        if (StringUtils.isNotEmpty(getKeyword())) {
            ViewUtils.setViewsVisible(multipleStateLayout);
            TextView tvMsg = multipleStateLayout.getEmptyView().findViewById(R.id.multiple_state_layout_empty_tv_msg);
            String sourceContent = StringUtils.formatString(ResourceHelper.getString(R.string.format_search_empty_tip), getKeyword());
            // Colors the text from 3 characters after the first "暂无" to 1 character before "相关的"
            // in the formatted tip, so the format string must contain both markers in that order.
            Spannable contentSpanned = StringUtils.createColoredSpan(sourceContent,
                    sourceContent.indexOf("暂无") + 3, sourceContent.indexOf("相关的") - 1,
                    R.color.color_highlight);
            StringUtils.setSpannableTexts(contentSpanned, tvMsg);
            multipleStateLayout.showEmpty();
        } else ViewUtils.hideViews(multipleStateLayout);
    }

    @Override
    public void showErrorState() {
        ViewUtils.setViewsVisible(multipleStateLayout);
        multipleStateLayout.showError();
    }

    @Override
    public void showNoNetworkState() {
        ViewUtils.setViewsVisible(multipleStateLayout);
        multipleStateLayout.showNoNetwork();
    }

    @Override
    public void showRetryState() {
        ViewUtils.setViewsVisible(multipleStateLayout);
        multipleStateLayout.showRetry();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        // Stops the swipe spinner only if it is running, then dismisses the loading indicator
        // provided by BaseActivity.
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        dismissLoading();
    }
}
