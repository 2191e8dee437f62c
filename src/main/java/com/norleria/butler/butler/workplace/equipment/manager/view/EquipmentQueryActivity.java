/*
 * Shows a searchable, paged list of equipment filtered by service center or community, acting as
 * the view for EquipmentQueryPresenter. Search edits, swipe-to-refresh, reload taps and popup
 * selections all set hasMore to true and call presenter.refresh(). The adapter's load-more
 * callback calls presenter.loadMore() until a short page clears hasMore. The presenter pushes data
 * back through showServiceCenters and showEquipmentList, and reads the current filter through
 * getKeyword, getGroupIds and getServiceCenterIds; these three rely on serviceCenters,
 * selectedServiceCenter and the id strings kept here. An app bar listener swaps between an
 * expanded header and a compact collapsed bar, and scrollState decides which header's controls
 * open the filter popup and where the popup is anchored.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.common.dialog.FilterItemBuilder;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.equipment.manager.adapter.EquipmentDetailAdapter;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentDetailBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentQueryContract;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.EquipmentQueryPresenter;
import com.norleria.butler.butler.workplace.sercurity.manager.view.ResidentQueryActivity;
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
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity owns a single presenter and adapter, each created lazily on first use, and holds
 * the filter state the presenter queries.
 */
public class EquipmentQueryActivity extends BaseActivity implements EquipmentQueryContract.View2 {

    private static final String tag = ResidentQueryActivity.class.getSimpleName();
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
     * Created in initPresenter during initData and stopped in onDestroy; every refresh and
     * load-more request goes through it.
     */
    private EquipmentQueryContract.Presenter presenter;
    private EquipmentDetailAdapter adapter;

    /**
     * Last state reported by the app bar listener. It is null until the first callback, and
     * onClick treats null as not collapsed, so at first the expanded-header controls open the
     * popup.
     */
    private AppBarStateChangeListener.State scrollState;

    /**
     * Centers delivered by showServiceCenters; each carries a mid and a groups list whose entries
     * carry a gid.
     */
    private ArrayList<ServiceCenterListBean.SCLDataBean> serviceCenters;
    /**
     * Current popup choice. Null, like the all-centers label, means no filter; itemType 0 marks a
     * center and 1 marks a community.
     */
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedServiceCenter;

    /**
     * Comma-joined mids of every loaded service center, filled by showServiceCenters. It becomes
     * serviceCenterIds whenever no specific center or community is chosen.
     */
    private String allServiceCenterIds;
    /**
     * Value handed to the presenter by getServiceCenterIds. It is set by showServiceCenters and
     * overwritten by getGroupIds.
     */
    private String serviceCenterIds;
    /**
     * Starts true and is set back to true before each refresh. showEquipmentList clears it when a
     * page holds something other than exactly 10 items.
     */
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_equipment_query;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //点击输入框之前先隐藏光标
        edtSearchContacts.setCursorVisible(false);

        // Runs in initView, before initData, so the adapter exists by the time bindListeners
        // attaches its callbacks.
        initRecyclerView();
    }

    private void initRecyclerView() {
        if (adapter == null) {
            adapter = new EquipmentDetailAdapter(R.layout.item_equipment_query);
        }
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        // Gives every item a 10 dp gap on the top, left and right and none at the bottom, so
        // consecutive cards are separated by the next card's top offset.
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
        if (presenter == null) {
            presenter = new EquipmentQueryPresenter(this);
        }
        presenter.onPresenterStart();
    }


    private void bindListeners() {
        // Every keystroke triggers a refresh, and hasMore is reset first so paging can resume
        // after an earlier short page.
        edtSearchContacts.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hasMore = true;
                presenter.refresh();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        multipleStateLayout.setOnReloadListener(view -> {
                    hasMore = true;
                    presenter.refresh();
                }
        );

        // With hasMore false, load-more is ended and a "load over" footer is appended instead of
        // requesting another page. The footer is inflated with no parent.
        adapter.setOnLoadMoreListener(() -> {
            if (!hasMore) {
                adapter.loadMoreEnd(true);
                // 在底部添加一个FooterView
                adapter.setFooterView(LayoutInflater
                        .from(EquipmentQueryActivity.this)
                        .inflate(R.layout.view_footer_load_over , null));
                return;
            }
            presenter.loadMore();
        }, rvContainer);

        // The lambda parameter shadows the adapter field. The clicked bean's name, villageName and
        // id are passed to the detail screen.
        adapter.setOnItemClickListener((baseAdapter , view , position) -> {
            EquipmentDetailAdapter adapter = (EquipmentDetailAdapter) baseAdapter;
            EquipmentQueryDetailActivity.start(this, adapter.getData().get(position).name, adapter.getData().get(position).villageName, adapter.getData().get(position).id);
        });
        // COLLAPSED shows the compact bar and hides tvBackBtn. EXPANDED only records the state and
        // leaves visibility as it was. Any other state restores tvBackBtn, hides the compact bar
        // and is stored as IDLE.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    ViewUtils.setViewsVisible(imgBackBtn , imgArrow2
                            , tvServiceCenter2
                            , tvTitleName2
                            , viewLine);
                    ViewUtils.hideViews(tvBackBtn);
                    scrollState = State.COLLAPSED;
                } else if (state == State.EXPANDED) {
                    scrollState = State.EXPANDED;
                } else {
                    scrollState = State.IDLE;
                    ViewUtils.setViewsVisible(tvBackBtn);
                    ViewUtils.hideViews(imgBackBtn, imgArrow2
                            , tvServiceCenter2
                            , tvTitleName2
                            , viewLine);
                }
            }
        });
    }

    private void onRefresh() {
        hasMore = true;
        presenter.refresh();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch anywhere in the window before normal dispatch.
        KeyboardUtils.hideKeyboardForTexts(edtSearchContacts);
        return super.dispatchTouchEvent(ev);
    }

    @OnTouch(R.id.edt_search_contacts)
    public boolean onTouch(View v, MotionEvent event) {
        // The cursor was hidden in initView and appears on the first press. Returning false lets
        // the field still handle the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            edtSearchContacts.setCursorVisible(true);
        }
        return false;
    }

    @OnClick({R.id.tv_service_center, R.id.img_back_btn, R.id.tv_back_btn, R.id.tv_title_name, R.id.img_arrow, R.id.tv_service_center2, R.id.tv_title_name2, R.id.img_arrow2})
    public void onClick(View v) {
        // Both headers are bound at all times. The state checks make only the currently visible
        // set open the popup: the expanded-header controls when not collapsed, the compact-bar
        // controls only when collapsed.
        switch (v.getId()) {

            case R.id.img_back_btn:
            case R.id.tv_back_btn:
                finish();
                break;
            case R.id.tv_title_name:
            case R.id.tv_title_name2:
                scrollToTop();
                break;
            case R.id.tv_service_center:
            case R.id.img_arrow:
                if (scrollState != AppBarStateChangeListener.State.COLLAPSED) {
                    showServiceCenterPopup();
                }
                break;
            case R.id.tv_service_center2:
            case R.id.img_arrow2:
                if (scrollState == AppBarStateChangeListener.State.COLLAPSED) {
                    showServiceCenterPopup();
                }
                break;
            default:
                break;
        }
    }

    private void scrollToTop() {
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, which
        // also triggers the jump to position 0.
        int findFirstVisibleItemPosition = ((LinearLayoutManager) rvContainer.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

        if (findFirstVisibleItemPosition != 0) {
            rvContainer.scrollToPosition(0);
        }
    }

    public void showServiceCenterPopup() {
        // Builds and shows the popup 50 ms later on the shared handler instead of immediately.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                String selectedServiceCenterId = "";
                // The selection key joins itemType and id; for example, itemType 1 with id "g7"
                // gives "1g7", matching the keys getGroupIds compares against.
                if (selectedServiceCenter != null)
                    selectedServiceCenterId = selectedServiceCenter.itemType + selectedServiceCenter.id;
                final ServiceCenterAndCommunityListPW pw = new ServiceCenterAndCommunityListPW(EquipmentQueryActivity.this, selectedServiceCenterId
                        , FilterItemBuilder.buildFilterItemsWithAll(selectedServiceCenterId, serviceCenters, false));
                pw.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View view, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem item) {
                        // Stores the choice, shows its name in both header labels and reloads from
                        // the first page.
                        selectedServiceCenter = item;

                        StringUtils.setTexts(item.name, tvServiceCenter);
                        StringUtils.setTexts(item.name, tvServiceCenter2);
                        hasMore = true;
                        presenter.refresh();

                    }
                });

                // Anchored under the compact bar's divider when collapsed, otherwise under the
                // collapsing toolbar.
                pw.showAsDropDown(scrollState == AppBarStateChangeListener.State.COLLAPSED ? viewLine : coLayout);
            }
        }, 50);
    }

    @Override
    public String getGroupIds() {

        // The label must match exactly; a null name does not match it.
        if (selectedServiceCenter == null || "全部管辖服务中心".equals(selectedServiceCenter.name)) {
            serviceCenterIds = allServiceCenterIds;
            return "";
        }
        String result;
        // serviceCenterIds is overwritten with each visited mid. On a match it therefore holds the
        // mid of the matched center, or of the community's parent center.
        for (ServiceCenterListBean.SCLDataBean pItem : serviceCenters) {
            serviceCenterIds = pItem.mid;
            // A center key is "0" plus its mid. Its groups are joined; for example, gids g1 and g2
            // give "g1,g2", and a center with no groups gives "".
            if ((selectedServiceCenter.itemType + selectedServiceCenter.id).equals("" + 0 + pItem.mid)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (ServiceCenterListBean.SCLGroupsBean groupsBean : pItem.groups) {
                    stringBuilder.append(groupsBean.gid).append(",");
                }
                result = stringBuilder.toString();
                if (result.endsWith(",")) {
                    result = result.substring(0, result.length() - 1);
                }
                return result;
            }

            for (ServiceCenterListBean.SCLGroupsBean cItem : pItem.groups) {
                // A community key is "1" plus its gid, and only that one gid is returned.
                if ((selectedServiceCenter.itemType + selectedServiceCenter.id).equals("" + 1 + cItem.gid))
                    return cItem.gid;
            }
        }
        // No center or community matched the selection.
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy(); any callback the presenter delivers before stopping still
        // reaches bound views.
        presenter.onPresenterStop();
    }

    @Override
    public void showPage(int page) {

    }

    @Override
    public void showServiceCenters(ArrayList<ServiceCenterListBean.SCLDataBean> serviceCenters) {
        // With exactly one center, it is preselected as a center (itemType 0), and the labels
        // change only if departmentName is non-empty. All mids are then joined into
        // allServiceCenterIds and serviceCenterIds. A null or empty list keeps the previous ids. The
        // refresh at the end always runs.
        this.serviceCenters = serviceCenters;

        //判断serviceCenters的大小
        if (this.serviceCenters != null && this.serviceCenters.size() == 1) {
            ServiceCenterListBean.SCLDataBean item = this.serviceCenters.get(0);
            String sc = item.departmentName;
            if (StringUtils.isNotEmpty(sc)) {
                StringUtils.setTexts(sc, tvServiceCenter);
                StringUtils.setTexts(sc, tvServiceCenter2);
            }

            selectedServiceCenter = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            selectedServiceCenter.selected = true;
            selectedServiceCenter.id = item.mid;
            selectedServiceCenter.name = item.departmentName;
            selectedServiceCenter.itemType = 0;
        }

        if (this.serviceCenters != null && this.serviceCenters.size() > 0) {
            StringBuilder serviceCenterId = new StringBuilder();
            StringBuilder communityId = new StringBuilder();
            for (ServiceCenterListBean.SCLDataBean bean : this.serviceCenters) {
                serviceCenterId.append(bean.mid).append(",");
                for (ServiceCenterListBean.SCLGroupsBean gItem : bean.groups) {
                    communityId.append(gItem.gid).append(",");
                }
            }
            allServiceCenterIds = serviceCenterId.toString();
            if (allServiceCenterIds.endsWith(",")) {
                allServiceCenterIds = allServiceCenterIds.substring(0, allServiceCenterIds.length() - 1);
            }
            serviceCenterIds = allServiceCenterIds;
        }
        presenter.refresh();

    }

    @Override
    public void showEquipmentList(List<EquipmentDetailBean> contentModel) {
        // The current trimmed keyword is passed to the adapter before rows are bound.
        if (adapter != null) {
            adapter.setSearchWord(getKeyword());
        }
        // Page 1 replaces the list and later pages append. For example, 10 items on page 1 call
        // setNewData and keep hasMore true; 7 items on page 2 call addData, set hasMore false and
        // end load-more.
        int currentPage = presenter.getCurrentPage();
        boolean isRefresh = false;
        if (contentModel != null && contentModel.size() > 0) {
            if (currentPage == 1) {
                isRefresh = true;
            }
            hasMore = contentModel.size() == 10;
            showContentState();
            if (isRefresh)
                adapter.setNewData(contentModel);
            else
                adapter.addData(contentModel);
            if (!hasMore) {
                adapter.loadMoreEnd();
            }
        } else {
            // An empty or null result on page 1 shows the empty state. On a later page only
            // hasMore is cleared and the current rows stay.
            if (currentPage == 1)
                isRefresh = true;
            hasMore = false;
            if (isRefresh)
                showEmptyState();
        }
        // Runs on every path, including empty results.
        adapter.loadMoreComplete();
    }

    /**
     * Launches with no extras; all filter data arrives through showServiceCenters.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EquipmentQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showContentState() {
        ViewUtils.setViewsVisible(multipleStateLayout);
        multipleStateLayout.showContent();
    }

    @Override
    public void showEmptyState() {
        // With no keyword the whole state layout is hidden instead of showing an empty view.
        String keyword = getKeyword();
        if (StringUtils.isNotEmpty(keyword)) {
            ViewUtils.setViewsVisible(multipleStateLayout);
            TextView tvEmptyTip = multipleStateLayout.getEmptyView().findViewById(R.id.multiple_state_layout_empty_tv_msg);
            String formatEmptyTip = StringUtils.formatString(ResourceHelper.getString(R.string.format_search_empty_tip), getKeyword());
            // The highlight runs from three characters after the first "暂无" in the formatted tip
            // up to one character before "相关的".
            Spannable colored = StringUtils.createColoredSpan(formatEmptyTip, formatEmptyTip.indexOf("暂无") + 3, formatEmptyTip.indexOf("相关的") - 1, R.color.color_highlight);
            StringUtils.setSpannableTexts(colored, tvEmptyTip);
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
        multipleStateLayout.showNetError();
    }

    @Override
    public void showRetryState() {
        ViewUtils.setViewsVisible(multipleStateLayout);
        // Shows the same net-error view as showNoNetworkState.
        multipleStateLayout.showNetError();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        // Stops the swipe spinner only if it is running, then dismisses the base class's loading
        // indicator as well.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoading();
    }

    @Override
    public String getKeyword() {
        // Trimmed, so a search containing only spaces counts as empty in showEmptyState.
        return StringUtils.getTrimmedText(edtSearchContacts);
    }

    @Override
    public String getServiceCenterIds() {
        return serviceCenterIds;
    }
}
