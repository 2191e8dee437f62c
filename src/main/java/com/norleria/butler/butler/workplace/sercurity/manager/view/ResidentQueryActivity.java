/*
 * Shows a searchable, paged list of residents, filtered by a service center or a community picked
 * from a popup. The activity is the view side of a ResidentQueryPresenter: text edits,
 * pull-to-refresh and reload call refresh(), and scrolling to the end calls loadMore().
 * getKeyword() and getCommunityIds() supply the query inputs through the ResidentView contract,
 * and results come back through showPage, showResidents and the state methods. totalCount, set by
 * showPage, decides when paging stops. selectedServiceCenter and serviceCenterList, set by
 * showServiceCenters and the popup, decide which community ids are sent. appBarState, kept by the
 * app bar listener, decides which header views are visible and which of them open the popup.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.norleria.butler.butler.workplace.sercurity.manager.adapter.ResidentAdapter;
import com.norleria.butler.butler.workplace.sercurity.manager.contract.ResidentContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.presenter.ResidentQueryPresenter;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 安保经理-住户查询
 */
public class ResidentQueryActivity extends BaseActivity implements ResidentContract.ResidentView {
    private static final String TAG = "ResidentQueryActivity";

    @BindView(R.id.tv_back_btn)
    TextView tvBackBtn;
    @BindView(R.id.img_back_btn)
    ImageView imgBackBtn;
    @BindView(R.id.tv_title_name2)
    TextView tvTitleName2;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;//折叠状态时使用的服务中心
    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;//折叠状态时的箭头
    @BindView(R.id.view_line)
    View viewLine;//折叠状态时的分割线，也是弹出框的锚点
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
     * Created once in setupRecyclerView; bindListeners dereferences it, so the view setup in
     * initView has to run before initData.
     */
    private ResidentAdapter adapter;
    /**
     * Created lazily in startPresenter and stopped in onDestroy; all list loading goes through its
     * refresh and loadMore.
     */
    private ResidentContract.ResidentPresenter presenter;
    private boolean searchPending = false;
    /**
     * Null until the app bar listener first fires; null counts as not collapsed, so the header's
     * service-center views open the popup before any scroll has happened.
     */
    private AppBarStateChangeListener.State appBarState;     // app bar的状态

    /**
     * Total number of residents reported by showPage; 0 is treated as unknown, so load-more keeps
     * asking the presenter until a non-zero total arrives.
     */
    private int totalCount = 0;
    /**
     * Current filter choice, null meaning no filter; its itemType followed by its id forms the key
     * that getCommunityIds compares.
     */
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedServiceCenter;
    /**
     * Set by showServiceCenters; getGroupName and getCommunityIds search it for centers and their
     * groups.
     */
    private ArrayList<ServiceCenterListBean.SCLDataBean> serviceCenterList;//点击服务中心弹出框依赖的数据

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_query;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupSearchBar();
        setupRecyclerView();
    }

    /**
     * 初始化标题和搜索框
     */
    private void setupSearchBar() {
        StringUtils.setTexts("住户查询", tvTitleName);
        StringUtils.setTexts("住户查询", tvTitleName2);

        edtSearchContacts.requestFocus();
        edtSearchContacts.setHint("请输入姓名／手机号／房间号");
        coLayout.setCollapsedTitleGravity(Gravity.CENTER);
        coLayout.setTitle("住户查询");
        KeyboardUtils.showKeyboardDelayed(this, edtSearchContacts, 555);


    }

    private void setupRecyclerView() {
        if (adapter == null) {
            adapter = new ResidentAdapter(R.layout.item_vehicle_resident_query);
        }
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10 dp above each item and on both of its sides, with no bottom offset, so the gap
        // between rows comes only from the next row's top offset.
        rvContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = DisplayUtils.dpToPx(10.f);
                outRect.right = DisplayUtils.dpToPx(10.f);
                outRect.left = DisplayUtils.dpToPx(10.f);
            }
        });
        rvContainer.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // The presenter exists before any listener is attached, so no text, refresh or reload
        // callback can reach a null presenter.
        startPresenter();
        bindListeners();
    }

    private void startPresenter() {
        if (presenter == null)
            presenter = new ResidentQueryPresenter(this);
        presenter.onPresenterStart();
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        edtSearchContacts.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-queries from the first page; clearing the field reaches
                // showEmptyState with an empty keyword, which hides the whole state layout.
                if (StringUtils.isNotEmpty(s)) {//输入框不为空就重新查询，为空则显示空状态
                    presenter.refresh();
                } else {
                    showEmptyState();
                }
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
                // Ends paging once the loaded rows reach the reported total, e.g. total 25 with 25
                // rows loaded ends load-more and adds the finished footer; while the total is
                // still 0 it always asks the presenter for the next page.
                if (totalCount != 0 && adapter.getData().size() >= totalCount) {
                    adapter.loadMoreEnd(true);
                    adapter.setFooterView(LayoutInflater.from(ResidentQueryActivity.this).inflate(R.layout.view_footer_load_over, null));
                } else {
                    presenter.loadMore();
                }
            }
        }, rvContainer);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_connect_client_btn:
                        // The position indexes the adapter's data list, so the call dialog uses
                        // the phone number of the tapped resident.
                        Dialogs.showCallDialog(ResidentQueryActivity.this.adapter.getData().get(position).phone);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the resident's id and the community name that
                // getGroupName resolves from the resident's groupId.
                ResidentQueryDetailActivity.start(ResidentQueryActivity.this, ResidentQueryActivity.this.adapter.getData().get(position).id, getGroupName(ResidentQueryActivity.this.adapter.getData().get(position).groupId));
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                // COLLAPSED shows the compact bar with its image back button and hides the text
                // back button; IDLE reverses this; EXPANDED only records the state and leaves
                // visibility as the last transition set it.
                if (state == State.COLLAPSED) {//app_bar折叠的时候，显示小标题栏
                    ViewUtils.setViewsVisible(imgBackBtn, imgArrow2, tvServiceCenter2, tvTitleName2, viewLine);
                    ViewUtils.hideViews(tvBackBtn);

                    appBarState = State.COLLAPSED;
                } else if (state == State.EXPANDED) {
                    appBarState = State.EXPANDED;
                } else {
                    appBarState = State.IDLE;
                    ViewUtils.setViewsVisible(tvBackBtn);
                    ViewUtils.hideViews(imgBackBtn, imgArrow2, tvServiceCenter2, tvTitleName2, viewLine);
                }
            }
        });
    }

    /**
     * Searches every center's groups in order and returns the name of the first group whose gid
     * matches; returns the fallback text when the list is null or empty or nothing matches.
     */
    private String getGroupName(String gid) {

        if (serviceCenterList != null && serviceCenterList.size() > 0) {
            for (ServiceCenterListBean.SCLDataBean bean : serviceCenterList) {
                if (bean.groups != null && bean.groups.size() > 0) {
                    for (ServiceCenterListBean.SCLGroupsBean group : bean.groups) {
                        if (gid.equals(group.gid)) {
                            return group.groupName;
                        }
                    }
                }
            }
        }
        return "未知小区名称";
    }

    /**
     * 触摸时隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch anywhere in the window, then passes the event on unchanged so views
        // still receive it.
        KeyboardUtils.hideKeyboardForTexts(edtSearchContacts);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.tv_back_btn, R.id.img_back_btn, R.id.tv_title_name, R.id.tv_title_name2, R.id.tv_service_center, R.id.img_arrow, R.id.img_arrow2, R.id.tv_service_center2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_arrow:
            case R.id.tv_service_center:
                // The header's service-center views respond only while not collapsed and the
                // compact bar's only while collapsed, so just the set matching appBarState opens
                // the popup.
                if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                    showServiceCenterPopup();//显示服务中心和小区选择框popupWindow
                }

                break;
            case R.id.img_arrow2://AppBarLayout收缩时显示
            case R.id.tv_service_center2://AppBarLayout收缩时显示
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    showServiceCenterPopup();//显示服务中心和小区选择框popupWindow
                }
                break;
            case R.id.tv_back_btn:
            case R.id.img_back_btn:
                finish();
                break;
            case R.id.tv_title_name://标题，点击回到列表顶部
            case R.id.tv_title_name2://折叠状态的标题，点击回到列表顶部
                scrollToTop();
                break;

        }
    }

    /**
     * 点击标题回到列表顶部
     */
    private void scrollToTop() {
        // The cast relies on the LinearLayoutManager set in setupRecyclerView; it scrolls only
        // when row 0 is not already fully visible.
        if (((LinearLayoutManager) rvContainer.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0) {
            rvContainer.scrollToPosition(0);
        }
    }

    @Override
    public void showResidents(List<ResidentDetailBean> residentList) {
        if (adapter != null) {
            // The adapter receives the current trimmed search text before the new rows are bound.
            adapter.setKeyword(getKeyword());
        }
        // Page 1 replaces the list; any other page is appended.
        boolean isFirstPage = presenter.getCurrentPage() == 1;
        if (residentList.size() > 0) {
            this.showContentState();
            if (isFirstPage) {

                adapter.setNewData(residentList);

                // When the first page already holds every resident, paging is closed at once and
                // the finished footer added, e.g. total 8 with 8 rows returned.
                if (adapter.getData().size() == totalCount) {
                    adapter.disableLoadMoreIfNotFullPage(rvContainer);
                    adapter.loadMoreEnd(true);
                    adapter.setFooterView(LayoutInflater.from(ResidentQueryActivity.this).inflate(R.layout.view_footer_load_over, null));
                }

            } else {
                adapter.addData(residentList);
            }
        } else {
            // An empty later page changes nothing on screen and still reaches loadMoreComplete
            // below.
            if (isFirstPage) {
                this.showEmptyState();
            }
        }
        // Always ends the current load-more request so the adapter can ask for the next page.
        adapter.loadMoreComplete();
    }

    public void showServiceCenterPopup() {
        // The popup is built and shown 50 ms after the click, on the shared handler.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Built in the same itemType + id format that getCommunityIds parses, so the popup
                // can find the current choice. It is "" when nothing has been chosen yet.
                String mySelectedId = selectedServiceCenter == null ? "" : selectedServiceCenter.itemType + selectedServiceCenter.id;
                ServiceCenterAndCommunityListPW serviceCenterAndCommunityListPW = new ServiceCenterAndCommunityListPW(ResidentQueryActivity.this, mySelectedId,
                        FilterItemBuilder.buildFilterItemsWithAll(mySelectedId, serviceCenterList, false));
                serviceCenterAndCommunityListPW.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View view, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem serviceCenterFilterItem) {
                        selectedServiceCenter = serviceCenterFilterItem;
                        StringUtils.setTexts(serviceCenterFilterItem.name, tvServiceCenter);
                        StringUtils.setTexts(serviceCenterFilterItem.name, tvServiceCenter2);
                        // A new choice changes what getCommunityIds returns, so the list is reloaded
                        // from the first page.
                        presenter.refresh();//重新刷新住户数据
                    }

                });

                // Drops down below the compact bar's divider when collapsed, otherwise below the
                // collapsing toolbar.
                serviceCenterAndCommunityListPW.showAsDropDown(appBarState == AppBarStateChangeListener.State.COLLAPSED ? viewLine : coLayout);
            }
        }, 50);

    }

    @Override
    public String getKeyword() {
        // Also feeds the adapter's keyword and the empty-state tip.
        return StringUtils.getTrimmedText(edtSearchContacts);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the base class teardown has run.
        presenter.onPresenterStop();
    }

    @Override
    public void showPage(int total) {
        // Only stores the total; the load-more listener and showResidents compare the loaded row
        // count against it.
        totalCount = total;
    }


    @Override
    public void showServiceCenters(ArrayList<ServiceCenterListBean.SCLDataBean> serviceCenters) {
        serviceCenterList = serviceCenters;
        if (serviceCenterList != null) {
            // With exactly one center, it is selected as itemType 0 with its mid, so
            // getCommunityIds returns all of its group ids without the popup being opened; with
            // several centers the selection is left unchanged.
            if (serviceCenterList.size() == 1) {//只有一个服务中心时默认选中它
                ServiceCenterListBean.SCLDataBean sclDataBean = serviceCenterList.get(0);
                String serviceCenterName = sclDataBean.departmentName;
                if (StringUtils.isNotEmpty(serviceCenterName)) {
                    StringUtils.setTexts(serviceCenterName, tvServiceCenter);
                    StringUtils.setTexts(serviceCenterName, tvServiceCenter2);
                }


                //用这唯一的服务中心去设置selectedServiceCenter
                selectedServiceCenter = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
                selectedServiceCenter.selected = true;
                selectedServiceCenter.id = sclDataBean.mid;
                selectedServiceCenter.name = sclDataBean.departmentName;
                selectedServiceCenter.itemType = 0;
            }
        }

    }

    @Override
    public String getCommunityIds() {
        // A null choice or the key "1-1" gives an empty string.
        if (selectedServiceCenter == null || "1-1".equals(selectedServiceCenter.itemType + selectedServiceCenter.id)) {//没有选择时返回空

            return "";
        } else {//如果是中心，则id是0+中心id，否则就是1+小区id

            // A center key "0"+mid returns that center's gids joined by commas, and a community
            // key "1"+gid returns that gid; centers whose groups list is null are skipped even if
            // their key matches, and no match gives "".
            for (ServiceCenterListBean.SCLDataBean bean : serviceCenterList) {
                if (bean.groups == null) continue;
                if ((selectedServiceCenter.itemType + selectedServiceCenter.id).equals("0" + bean.mid)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ServiceCenterListBean.SCLGroupsBean group : bean.groups) {
                        stringBuilder.append(group.gid);
                        stringBuilder.append(",");
                    }
                    String groupIds = stringBuilder.toString();
                    // Cuts the one trailing comma, e.g. gids 12 and 15 give "12,15"; a center with
                    // an empty group list gives "".
                    return groupIds.endsWith(",") ? groupIds.substring(0, groupIds.length() - 1) : groupIds;
                }

                for (ServiceCenterListBean.SCLGroupsBean group : bean.groups) {
                    if ((selectedServiceCenter.itemType + selectedServiceCenter.id).equals("1" + group.gid)) {
                        return group.gid;
                    }
                }
            }
            return "";


        }
    }

    /**
     * Starts with no extras, so the keyword and the filter both begin empty.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ResidentQueryActivity.class));
    }

    @Override
    public void showContentState() {
        // Each state method first makes the layout visible again, because showEmptyState may have
        // hidden it.
        ViewUtils.setViewsVisible(multipleStateLayout);
        multipleStateLayout.showContent();
    }

    @Override
    public void showEmptyState() {
        // With a keyword, the tip is the format string filled with the keyword, and the colored
        // range is computed from where "暂无" and "相关的" occur in it (offsets +3 and -1); without a
        // keyword the whole state layout is hidden.
        if (StringUtils.isNotEmpty(getKeyword())) {
            ViewUtils.setViewsVisible(multipleStateLayout);
            TextView tvEmpty = multipleStateLayout.getEmptyView().findViewById(R.id.multiple_state_layout_empty_tv_msg);
            String msg = StringUtils.formatString(ResourceHelper.getString(R.string.format_search_empty_tip), getKeyword());
            StringUtils.setSpannableTexts(StringUtils.createColoredSpan(msg, msg.indexOf("暂无") + 3, msg.indexOf("相关的") - 1, R.color.color_highlight), tvEmpty);

            multipleStateLayout.showEmpty();
        } else {
            ViewUtils.hideViews(multipleStateLayout);
        }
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
        // Stops the pull-to-refresh spinner if it is running and also dismisses the base class
        // loading dialog.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        dismissLoading();
    }
}
