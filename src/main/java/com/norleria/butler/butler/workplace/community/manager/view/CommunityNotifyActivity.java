/*
 * Screen that lists community notices, with a collapsing app bar and a filter by service center or
 * community. It owns a CommunityNotifyListPresenter and acts as its view: the presenter reads the
 * current filter through getGroupId and pushes back the total count, pages of notices, service
 * centers and state changes. Paging is driven by the adapter's load-more callback compared against
 * the stored total count. The first page replaces the list and later pages append to it. A
 * FlagEvent received on EventBus triggers a refresh, and the app bar's state decides which header
 * row is visible and where the filter popup anchors.
 */
package com.norleria.butler.butler.workplace.community.manager.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.common.dialog.FilterItemBuilder;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.community.manager.adapter.NotifyDetailAdapter;
import com.norleria.butler.butler.workplace.community.manager.bean.NotifyDetailBean;
import com.norleria.butler.butler.workplace.community.manager.contract.NotifyContract;
import com.norleria.butler.butler.workplace.community.manager.presenter.CommunityNotifyListPresenter;
import com.norleria.butler.common.event.FlagEvent;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;
import com.norleria.butler.common.widget.webview.WebActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 小区通知列表，可通过下拉菜单切换服务中心、小区
 */

public class CommunityNotifyActivity extends BaseActivity implements NotifyContract.NotifyListView {
    /**
     * One density-independent pixel converted to screen pixels, computed once when the class
     * loads.
     */
    public static final int ONE_DP = DisplayUtils.dpToPx(1.0F);
    @BindView(R.id.img_back_btn)
    ImageView imgBackBtn;
    @BindView(R.id.tv_title_name2)
    TextView tvTitleName2;
    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.tv_back_btn)
    TextView tvBackBtn;
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.co_layout)
    CollapsingToolbarLayout coLayout;
    private NotifyDetailAdapter adapter;
    private NotifyContract.NotifyListPresenter presenter;
    /**
     * Set by showServiceCenters; it stays null until the presenter's service-center request
     * succeeds with at least one entry.
     */
    private List<ServiceCenterListBean.SCLDataBean> serviceCenterList;
    /**
     * The current filter choice, where null means no filter. Its itemType concatenated with its id
     * forms the key compared in getGroupId and passed to the popup.
     */
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedArea;
    /**
     * Null until the first app bar offset callback; the click handling treats null as not
     * collapsed.
     */
    private AppBarStateChangeListener.State appBarState;
    /**
     * Total from the last list response. Zero means unknown, and load-more keeps requesting while
     * it is zero.
     */
    private int totalCount = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, CommunityNotifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_notify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // bindListeners dereferences the adapter, so the adapter must be created before listeners
        // are bound.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        initPresenter();
        bindListeners();
    }

    private void initPresenter() {
        if (null == presenter) {
            presenter = new CommunityNotifyListPresenter(this);
        }
        // Starting triggers a refresh while no area is selected, so the first list request uses an
        // empty group id.
        presenter.onPresenterStart();
    }

    private void bindListeners() {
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
                // Loading continues while the total is unknown or fewer rows are loaded than the
                // total. For example, 20 rows of a total of 25 requests page 3, while 25 of 25
                // ends paging and adds the end footer.
                if (totalCount == 0 || adapter.getData().size() < totalCount) {
                    presenter.loadMore();
                } else {
                    adapter.loadMoreEnd(true);
                    adapter.setFooterView(LayoutInflater.from(CommunityNotifyActivity.this).inflate(R.layout.view_footer_load_over, null));
                }
            }
        }, rvContainer);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_delete:
                        // The notice id comes from the adapter passed to the callback. The
                        // position is forwarded so removeNotify can drop that row after the server
                        // confirms.
                        presenter.deleteNotify(((NotifyDetailAdapter) adapter).getData().get(position).noticeId, position);
                        break;

                    case R.id.card_view_content:
                        // Tapping the card opens the notice's external URL in WebActivity.
                        WebActivity.start(CommunityNotifyActivity.this,
                                CommunityNotifyActivity.this.adapter.getData().get(position).noticeExternalUrl, false);
                        break;

                }
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed shows the compact header row and hides the text back button. Any state
                // other than collapsed or expanded restores the expanded header. Expanded only
                // records the state and leaves visibility as the last non-collapsed pass set it.
                if (state == State.COLLAPSED) {
                    ViewUtils.showViews(imgBackBtn, imgArrow2, tvServiceCenter2,
                            tvTitleName2, viewLine);
                    ViewUtils.hideViews(tvBackBtn);
                    appBarState = State.COLLAPSED;
                } else if (state == State.EXPANDED) {
                    appBarState = State.EXPANDED;
                } else {
                    appBarState = State.IDLE;
                    ViewUtils.showViews(tvBackBtn);
                    ViewUtils.hideViews(imgBackBtn, imgArrow2, tvServiceCenter2,
                            tvTitleName2, viewLine);
                }
            }
        });
    }

    private void initRecyclerView() {
        if (null == adapter) {
            adapter = new NotifyDetailAdapter(R.layout.item_community_notify);
        }
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        //设置间隔
        rvContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //在rect中赋值各边需要添加的间距
                outRect.top = DisplayUtils.dpToPx(10.0F);
                // Together with the top offset, each item gets 10dp above and on both sides and
                // none below.
                outRect.right = DisplayUtils.dpToPx(10.0F);
                outRect.left = DisplayUtils.dpToPx(10.0F);
            }
        });
        rvContainer.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showEmptyState() {
        // The shared empty view's message text and colour are overwritten each time, before it is
        // shown.
        TextView tvEmptyMsg = multipleStateLayout.getEmptyView()
                .findViewById(R.id.multiple_state_layout_empty_tv_msg);
        tvEmptyMsg.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        StringUtils.setTexts("暂时没有通知哦...", tvEmptyMsg);
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showContentState() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showLoadingState() {
        multipleStateLayout.showLoading();
    }

    @Override
    public void showRetryState() {
        multipleStateLayout.showRetry();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        // Clears both the pull-to-refresh spinner and the base activity's loading dialog, since a
        // request may have been started from either.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoading();
    }

    @Override
    public void showNotifyList(List<NotifyDetailBean> notifyInfoList) {
        // The first page is judged by the presenter's page counter. refresh sets it to 1, and
        // loadMore increments it before requesting.
        boolean isFirstPage = presenter.getCurrentPage() == 1;
        if (null != notifyInfoList && notifyInfoList.size() > 0) {
            showContentState();
            if (isFirstPage) {
                adapter.setNewData(notifyInfoList);
                // The presenter calls setTotalCount before this method, so totalCount is current.
                // If the first page already covers the total (e.g. 7 rows of a total of 7),
                // load-more is turned off and the end footer is shown at once.
                if (adapter.getData().size() >= totalCount) {
                    adapter.disableLoadMoreIfNotFullPage(rvContainer);
                    adapter.loadMoreEnd(true);
                    adapter.setFooterView(LayoutInflater.from(CommunityNotifyActivity.this).inflate(R.layout.view_footer_load_over, null));
                }
            } else {
                adapter.addData(notifyInfoList);
            }
        } else {
            // An empty later page leaves the existing rows in place; only an empty first page
            // switches to the empty state.
            if (isFirstPage) {
                showEmptyState();
            }
        }
        // Closes the current load-more cycle whether or not rows were added, so the adapter can
        // request again.
        adapter.loadMoreComplete();
    }

    @OnClick({R.id.img_back_btn, R.id.img_add_new, R.id.tv_back_btn, R.id.img_arrow, R.id.img_arrow2,
            R.id.tv_service_center, R.id.tv_service_center2, R.id.tv_title_name, R.id.tv_title_name2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_btn:
            case R.id.tv_back_btn:
                finish();
                break;
            case R.id.img_arrow:
            case R.id.tv_service_center:
                // The expanded header's controls only respond while the bar is not collapsed, and
                // the compact ones only while it is.
                if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                    showServiceCenterPopup();
                }
                break;
            case R.id.img_arrow2:
            case R.id.tv_service_center2:
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    showServiceCenterPopup();
                }
                break;
            case R.id.img_add_new:
                NewCommunityNotifyActivity.start(this);
                break;
            case R.id.tv_title_name:
            case R.id.tv_title_name2:
                scrollToTop();
                break;
        }
    }

    public void showServiceCenterPopup() {
        // Runs on the shared handler after 50 ms. The current key and filter items are computed
        // when the runnable runs, not at click time.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The key is itemType followed by id, and it is empty when nothing is selected.
                String currentId = selectedArea==null?"":selectedArea.itemType + selectedArea.id;
                ServiceCenterAndCommunityListPW spw = new ServiceCenterAndCommunityListPW(CommunityNotifyActivity.this,
                        currentId, FilterItemBuilder.buildFilterItemsWithAll(currentId, serviceCenterList,false));
                spw.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View view, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem item) {
                        // The new selection updates both header labels before refresh, and refresh
                        // reads it back through getGroupId.
                        selectedArea = item;//点击中心后，需要刷新数据！
                        StringUtils.setTexts(item.name, tvServiceCenter);
                        StringUtils.setTexts(item.name, tvServiceCenter2);
                        presenter.refresh();
                    }
                });
                // Anchors the popup under the divider when the bar is collapsed, otherwise under
                // the collapsing toolbar.
                spw.showAsDropDown(appBarState == AppBarStateChangeListener.State.COLLAPSED ? viewLine : coLayout);
            }
        }, 50);
    }

    @Override
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> data) {
        serviceCenterList = data;
        // With exactly one service center, that center is preselected as a center-level filter
        // (itemType 0), so getGroupId resolves to all of its groups. With several, the selection
        // is left as it was.
        if (null != serviceCenterList && serviceCenterList.size() == 1) {

            ServiceCenterListBean.SCLDataBean scl = serviceCenterList.get(0);
            String departmentName = scl.departmentName;
            // The labels are set only when the name is non-empty, but the selection is built
            // either way.
            if (StringUtils.isNotEmpty(departmentName)) {
                StringUtils.setTexts(departmentName, tvServiceCenter);
                StringUtils.setTexts(departmentName, tvServiceCenter2);
            }
            selectedArea = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            selectedArea.selected = true;
            selectedArea.id = scl.mid;
            selectedArea.name = scl.departmentName;
            selectedArea.itemType = 0;
        }


    }

    @Override
    public String getGroupId() {
        String gid = "";
        // The key "1-1" is passed over and yields an empty id. Otherwise keys match as follows.
        // For a center with mid "5", the key "05" matches "0" plus mid and returns all its group
        // gids joined by commas, e.g. "11,12". For a community, the key "112" matches "1" plus gid
        // "12" and returns "12". With no match or no selection, the result is empty.
        if (null != selectedArea && !"1-1".equals(selectedArea.itemType + selectedArea.id)) {
            // The label lets a match found in the inner group loop end the outer scan as well.
            loop:
            for (ServiceCenterListBean.SCLDataBean scl : serviceCenterList) {
                if ((selectedArea.itemType + selectedArea.id).equals("0" + scl.mid)) {
                    StringBuilder sb = new StringBuilder();
                    for (ServiceCenterListBean.SCLGroupsBean sclGroup : scl.groups) {
                        sb.append(sclGroup.gid);
                        sb.append(",");
                    }
                    gid = sb.toString();
                    // Trims the trailing separator. A center with no groups yields an empty
                    // string.
                    if (gid.endsWith(",")) {
                        gid = gid.substring(0, gid.length() - 1);
                    }
                    break loop;
                } else {
                    for (ServiceCenterListBean.SCLGroupsBean sclGroup : scl.groups) {
                        if ((selectedArea.itemType + selectedArea.id).equals("1" + sclGroup.gid)) {
                            gid = sclGroup.gid;
                            break loop;
                        }
                    }
                }
            }
        }
        return gid;
    }

    @Override
    public void removeNotify(int position) {
        // Removes by the index captured when the delete was requested.
        adapter.remove(position);
    }

    private void scrollToTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvContainer.getLayoutManager();
        // Jumps without animation, and only when the first row is not already fully visible; the
        // cast holds because initRecyclerView installs a LinearLayoutManager.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            rvContainer.scrollToPosition(0);//直接滚动到最顶端
        }
    }

    /**
     * Delivered on the main thread. Any FlagEvent with its flag set reloads from page 1, and a
     * false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostNewNotifyEvent(FlagEvent event) {//接收刷新事件
        if (event.flag) {//刷新页面
            presenter.refresh();
        }
    }
}
