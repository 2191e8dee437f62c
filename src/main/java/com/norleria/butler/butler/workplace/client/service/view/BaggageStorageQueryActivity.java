package com.norleria.butler.butler.workplace.client.service.view;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.client.service.adapter.BaggageStorageAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageDetailBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageQueryContract;
import com.norleria.butler.butler.workplace.client.service.presenter.BaggageStoragePresenter;
import com.norleria.butler.butler.workplace.common.dialog.FilterItemBuilder;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

/**
 * Baggage storage list screen. Users search by recipient name or phone and filter by service
 * center. The presenter drives loading and reads the keyword and group ids back through the View2
 * methods.
 */
public class BaggageStorageQueryActivity extends BaseActivity implements BaggageStorageQueryContract.View2 {
    private BaggageStorageAdapter adapter;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    private AppBarStateChangeListener.State appBarState;
    @BindView(R.id.co_layout)
    CollapsingToolbarLayout coLayout;
    private BaggageStorageQueryContract.Presenter presenter;
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedCenter;
    private List<ServiceCenterListBean.SCLDataBean> serviceCenters;
    private int totalCount = 0;
    @BindView(R.id.edt_search_contacts)
    CleanEditText edtSearchContacts;
    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;
    @BindView(R.id.img_back_btn)
    ImageView imgBackBtn;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_title_name2)
    TextView tvTitleName2;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.tv_back_btn)
    TextView tvBackBtn;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;

    @Override
    protected void initView(Bundle bundle) {
        this.setupHeader();
        this.setupRecyclerView();
    }

    private void setupHeader() {
        // The cursor stays hidden despite the focus requested below. onTouch turns it on at the
        // first press in the field.
        this.edtSearchContacts.setCursorVisible(false);
        StringUtils.setTexts("物品寄存", this.tvTitleName);
        StringUtils.setTexts("物品寄存", this.tvTitleName2);
        this.edtSearchContacts.requestFocus();
        this.edtSearchContacts.setHint("请输入取件人姓名/手机号");
        this.coLayout.setCollapsedTitleGravity(Gravity.CENTER);
        this.coLayout.setTitle("物品寄存");
    }

    private void setupRecyclerView() {
        // bindListeners sets listeners on this adapter, so this method must run before
        // bindListeners does.
        if (this.adapter == null) {
            this.adapter = new BaggageStorageAdapter(R.layout.item_baggage_storage_query);
        }

        this.rvContainer.setLayoutManager(new LinearLayoutManager(this));
        // Each card gets 10dp above, left and right but none below, so the gap between cards comes
        // only from the next card's top offset.
        this.rvContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = DisplayUtils.dpToPx(10.0F);
                outRect.right = DisplayUtils.dpToPx(10.0F);
                outRect.left = DisplayUtils.dpToPx(10.0F);
            }
        });
        this.rvContainer.setAdapter(this.adapter);
    }

    @Override
    protected void initData() {
        this.initPresenter();
        this.bindListeners();
    }

    private void initPresenter() {
        if (this.presenter == null) {
            this.presenter = new BaggageStoragePresenter(this);
        }

        this.presenter.onPresenterStart();
    }

    private void bindListeners() {
        this.edtSearchContacts.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, asks for a fresh first page. The
                // presenter reads the trimmed text back through getKeyword.
                BaggageStorageQueryActivity.this.presenter.refresh();
            }
        });
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaggageStorageQueryActivity.this.presenter.refresh();
            }
        });
        this.multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View reloadView) {
                BaggageStorageQueryActivity.this.presenter.refresh();
            }
        });
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A totalCount of 0 means no total is known yet, so loading keeps going. With a
                // total of 25 and 25 items loaded, paging stops. The true argument hides the
                // load-more view and the inflated footer marks the end.
                if (BaggageStorageQueryActivity.this.totalCount != 0 && BaggageStorageQueryActivity.this.adapter.getData().size() >= BaggageStorageQueryActivity.this.totalCount) {
                    BaggageStorageQueryActivity.this.adapter.loadMoreEnd(true);
                    BaggageStorageQueryActivity.this.adapter.setFooterView(LayoutInflater.from(BaggageStorageQueryActivity.this).inflate(R.layout.view_footer_load_over, null));
                } else {
                    BaggageStorageQueryActivity.this.presenter.loadMore();
                }

            }
        }, this.rvContainer);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data directly, and its depositId opens the
                // detail screen.
                BaggageStorageDetailActivity.start(BaggageStorageQueryActivity.this, BaggageStorageQueryActivity.this.adapter.getData().get(position).depositId);
            }
        });
        this.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                // When collapsed, the compact bar shows its own back icon, center picker, title
                // and divider in place of the text back button. While scrolling in between, the
                // reverse holds. When fully expanded, only the state is recorded and the last
                // visibility stays.
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    ViewUtils.setViewsVisible(BaggageStorageQueryActivity.this.imgBackBtn, BaggageStorageQueryActivity.this.imgArrow2, BaggageStorageQueryActivity.this.tvServiceCenter2, BaggageStorageQueryActivity.this.tvTitleName2, BaggageStorageQueryActivity.this.viewLine);
                    ViewUtils.hideViews(BaggageStorageQueryActivity.this.tvBackBtn);
                    BaggageStorageQueryActivity.this.appBarState = AppBarStateChangeListener.State.COLLAPSED;
                } else if (state == AppBarStateChangeListener.State.EXPANDED) {
                    BaggageStorageQueryActivity.this.appBarState = AppBarStateChangeListener.State.EXPANDED;
                } else {
                    BaggageStorageQueryActivity.this.appBarState = AppBarStateChangeListener.State.IDLE;
                    ViewUtils.setViewsVisible(BaggageStorageQueryActivity.this.tvBackBtn);
                    ViewUtils.hideViews(BaggageStorageQueryActivity.this.imgBackBtn, BaggageStorageQueryActivity.this.imgArrow2, BaggageStorageQueryActivity.this.tvServiceCenter2, BaggageStorageQueryActivity.this.tvTitleName2, BaggageStorageQueryActivity.this.viewLine);
                }

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch anywhere hides the keyboard first. Returning super's result keeps the event
        // going to the views.
        KeyboardUtils.hideKeyboardForTexts(this.edtSearchContacts);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.tv_back_btn, R.id.img_back_btn, R.id.tv_title_name, R.id.tv_title_name2, R.id.tv_service_center, R.id.img_arrow, R.id.img_arrow2, R.id.tv_service_center2, R.id.card_add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_add_btn:
                NewBaggageStorageActivity.start(this);
                break;
            case R.id.img_arrow2:
            case R.id.tv_service_center2:
                // Each bar state has its own set of center controls, and only the set matching the
                // current state opens the picker. appBarState is null until the first offset
                // callback, which counts as not collapsed.
                if (this.appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    this.showServiceCenterPopup();
                }
                break;
            case R.id.img_arrow:
            case R.id.tv_service_center:
                if (this.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                    this.showServiceCenterPopup();
                }
                break;
            case R.id.img_back_btn:
            case R.id.tv_back_btn:
                this.finish();
                break;
            case R.id.tv_title_name:
            case R.id.tv_title_name2:
                this.scrollToTop();
        }
    }

    private void scrollToTop() {
        // The cast holds because setupRecyclerView installs a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.rvContainer.getLayoutManager();
        if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            this.rvContainer.scrollToPosition(0);
        }

    }

    @Override
    public void showDetailList(List<BaggageStorageDetailBean> data) {
        if (this.adapter != null) {
            // The keyword is set before the new rows bind, so highlighting matches the current
            // search text.
            this.adapter.setKeyword(this.getKeyword());
        }
        boolean isRefresh = this.presenter.getCurrentPage() == 1;
        if (data.size() > 0) {
            this.showContentState();
            if (isRefresh) {
                this.adapter.setNewData(data);
                // This compares against the last value given to setTotalCount. When the first page
                // already holds everything, paging ends right away with the footer.
                if (this.adapter.getData().size() == this.totalCount) {
                    this.adapter.disableLoadMoreIfNotFullPage(this.rvContainer);
                    this.adapter.loadMoreEnd(true);
                    this.adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.view_footer_load_over, null));
                }
            } else {
                this.adapter.addData(data);
            }
        } else if (isRefresh) {
            this.showEmptyState();
        }

        this.adapter.loadMoreComplete();
    }

    public void showServiceCenterPopup() {
        // The runnable runs 50 ms later on the shared handler, so selectedCenter and
        // serviceCenters are read then, not at click time.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String centerKey = "";
                if (null != BaggageStorageQueryActivity.this.selectedCenter) {
                    // The key is type followed by id, for example type 0 with id "12" gives "012".
                    // With no selection it stays empty.
                    centerKey = BaggageStorageQueryActivity.this.selectedCenter.itemType + BaggageStorageQueryActivity.this.selectedCenter.id;
                }

                ServiceCenterAndCommunityListPW serviceCenterListPW = new ServiceCenterAndCommunityListPW(BaggageStorageQueryActivity.this, centerKey, FilterItemBuilder.buildFilterItemsWithAll(centerKey, BaggageStorageQueryActivity.this.serviceCenters, true));
                serviceCenterListPW.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View view, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem item) {
                        // Both labels are updated so the expanded and collapsed bars agree, then
                        // the list reloads with the new group ids.
                        BaggageStorageQueryActivity.this.selectedCenter = item;
                        StringUtils.setTexts(item.name, BaggageStorageQueryActivity.this.tvServiceCenter);
                        StringUtils.setTexts(item.name, BaggageStorageQueryActivity.this.tvServiceCenter2);
                        BaggageStorageQueryActivity.this.presenter.refresh();
                    }
                });
                // The popup anchors under the divider when collapsed and under the collapsing
                // header otherwise.
                serviceCenterListPW.showAsDropDown(BaggageStorageQueryActivity.this.appBarState == AppBarStateChangeListener.State.COLLAPSED ? BaggageStorageQueryActivity.this.viewLine : BaggageStorageQueryActivity.this.coLayout);
            }
        }, 50L);
    }

    @Override
    public String getKeyword() {
        return StringUtils.getTrimmedText(this.edtSearchContacts);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter stops after super.onDestroy has run.
        this.presenter.onPresenterStop();
    }

    @Override
    public void setTotalCount(int count) {
        this.totalCount = count;
    }

    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> datas) {
        this.serviceCenters = datas;
        // Only when exactly one center exists is it preselected as type 0, so getGroupIds returns
        // that center's groups. With zero or several centers, the selection is left unchanged.
        if (this.serviceCenters != null && this.serviceCenters.size() == 1) {
            ServiceCenterListBean.SCLDataBean scldataBean = this.serviceCenters.get(0);
            String departmentName = scldataBean.departmentName;
            if (StringUtils.isNotEmpty(departmentName)) {
                StringUtils.setTexts(departmentName, this.tvServiceCenter);
                StringUtils.setTexts(departmentName, this.tvServiceCenter2);
            }

            this.selectedCenter = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            this.selectedCenter.selected = true;
            this.selectedCenter.id = scldataBean.mid;
            // name is set even when it is empty, although the labels above were left unchanged in
            // that case.
            this.selectedCenter.name = scldataBean.departmentName;
            this.selectedCenter.itemType = 0;
        }

    }

    // The selected key is the type followed by the id: "0" + service center id, or "1" + group id
    @Override
    public String getGroupIds() {
        // A null selection and the key "1-1" both give "" to the presenter.
        if (this.selectedCenter != null && !"1-1".equals(this.selectedCenter.itemType + this.selectedCenter.id)) {
            for (ServiceCenterListBean.SCLDataBean scldataBean : this.serviceCenters) {
                // A center match joins all its group ids. For example, gids 3 and 7 give "3,7",
                // and no groups give "". The "0" and "1" prefixes keep center keys and group keys
                // from colliding.
                if ((this.selectedCenter.itemType + this.selectedCenter.id).equals("0" + scldataBean.mid)) {
                    StringBuilder groupId = new StringBuilder();
                    for (ServiceCenterListBean.SCLGroupsBean group : scldataBean.groups) {
                        groupId.append(group.gid);
                        groupId.append(",");
                    }

                    String groupIds = groupId.toString();
                    if (groupIds.endsWith(",")) {
                        groupIds = groupIds.substring(0, groupIds.length() - 1);
                    }

                    return groupIds;
                }

                for (ServiceCenterListBean.SCLGroupsBean group : scldataBean.groups) {
                    // A group match returns just that one gid. If no center or group matches, the
                    // result is "".
                    if ((this.selectedCenter.itemType + this.selectedCenter.id).equals("1" + group.gid)) {
                        return group.gid;
                    }
                }
            }
            return "";
        } else {
            return "";
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BaggageStorageQueryActivity.class));
    }

    @Override
    public void showErrorState() {
        ViewUtils.setViewsVisible(this.multipleStateLayout);
        this.multipleStateLayout.showError();
    }

    @Override
    public void showEmptyState() {
        ViewUtils.setViewsVisible(this.multipleStateLayout);
        TextView emptyTv = this.multipleStateLayout.getEmptyView().findViewById(R.id.multiple_state_layout_empty_tv_msg);
        String keyword;
        if (StringUtils.isNotEmpty(this.getKeyword())) {
            keyword = StringUtils.formatString(ResourceHelper.getString(R.string.format_search_empty_tip), this.getKeyword());
            // The highlight spans from three characters past "暂无" to one character before "相关的",
            // so it depends on the wording of format_search_empty_tip. If either marker goes
            // missing, indexOf yields -1 and the range breaks.
            StringUtils.setSpannableTexts(StringUtils.createColoredSpan(keyword, keyword.indexOf("暂无") + 3, keyword.indexOf("相关的") - 1, R.color.color_highlight), emptyTv);
        } else {
            emptyTv.setText(this.getString(R.string.format_search_empty_null));
        }

        this.multipleStateLayout.showEmpty();
    }

    @Override
    public void showContentState() {
        ViewUtils.setViewsVisible(this.multipleStateLayout);
        this.multipleStateLayout.showContent();
    }

    @Override
    public void showLoading() {
        // Unlike the other states, this one does not force the layout visible first.
        this.multipleStateLayout.showProgress();
    }

    @Override
    public void showRetryState() {
        ViewUtils.setViewsVisible(this.multipleStateLayout);
        this.multipleStateLayout.showNetError();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        // This ends the pull-to-refresh spinner if it is showing, then closes the base activity's
        // loading indicator.
        if (this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(false);
        }

        this.dismissLoading();
    }

    @OnTouch({R.id.edt_search_contacts})
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the field still handle the touch for focus and cursor placement.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.edtSearchContacts.setCursorVisible(true);
        }

        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baggage_storage_query;
    }
}
