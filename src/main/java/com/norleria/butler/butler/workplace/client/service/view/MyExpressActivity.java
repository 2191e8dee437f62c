/*
 * Shows a courier's own express parcels as a paged, pull-to-refresh list that can be filtered by
 * state, time range and service center and searched by text. The activity acts as the view for a
 * presenter: every filter change, text edit, swipe or reload calls presenter.refresh(), the
 * presenter pulls the current criteria through getFilter() and getKeyword(), and results come back
 * through showExpress() and showAgency(). Row buttons for call, mark-taken and resend-SMS go
 * through the presenter, which reports back with the row position so that only that item is
 * patched and redrawn. A QR scan started from the title bar returns a code that is passed to
 * presenter.quickTake().
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.workplace.client.service.adapter.MyExpressListAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.AgencyListBean;
import com.norleria.butler.butler.workplace.client.service.bean.MyExpressListBean;
import com.norleria.butler.butler.workplace.client.service.bean.MyExpressListFilterBean;
import com.norleria.butler.butler.workplace.client.service.contract.MyExpressListContract;
import com.norleria.butler.butler.workplace.client.service.dialog.PopupWindowForFilterServiceCenterExpress;
import com.norleria.butler.butler.workplace.client.service.dialog.PopupWindowForFilterStateExpress;
import com.norleria.butler.butler.workplace.client.service.dialog.PopupWindowForFilterTimeExpress;
import com.norleria.butler.butler.workplace.client.service.filter.FilterOptions;
import com.norleria.butler.butler.workplace.client.service.presenter.MyExpressListPresenterImpl;
import com.norleria.butler.butler.workplace.common.qr.scan.QrScanActivity;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Field values here are the single source of filter state; nothing is sent until the presenter
 * asks for it through getFilter().
 */
public class MyExpressActivity extends BaseActivity implements MyExpressListContract.View2 {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_image)
    ImageView imgTitleBarRight;

    @BindView(R.id.img_option_state_arrow)
    ImageView imgOptionStateArrow;
    @BindView(R.id.img_option_time_arrow)
    ImageView imgOptionTimeArrow;
    @BindView(R.id.img_option_service_center_arrow)
    ImageView imgOptionServiceCenterArrow;

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.srf_layout)
    SwipeRefreshLayout srfLayout;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_search_count)
    TextView tvSearchCount;
    @BindView(R.id.edt_search_contacts)
    CleanEditText edtSearchContacts;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_search_count)
    LinearLayout llSearchCount;

    /**
     * Index of the chosen entry in the status popup, not the value sent to the server;
     * getStatusCode() converts it.
     */
    private int stateFilter = 0;
    /**
     * Index of the chosen time option; getFilter() turns it into a start time through
     * FilterOptions.getTimeRangeStart().
     */
    private int timeFilter = 0;
    /**
     * An empty string means no center has been picked yet; resolveMid() may fill it with the
     * account's own mid the first time a filter is built.
     */
    private String serviceCenterId = "";

    private MyExpressListContract.Presenter presenter;
    private MyExpressListAdapter adapter;

    /**
     * Stays null until showAgency() runs; after that it is never null, only possibly empty.
     */
    private List<AgencyListBean.AgencyBean> agencyList;
    private String keyword = "";
    /**
     * Total reported by the last non-empty page; the load-more listener compares it with the
     * number of items already loaded.
     */
    private int totalCount;
    private boolean isAiExpressHouse;
    private boolean hasLoaded = false;
    private boolean isRefresh;

    /**
     * Used as the screen tag on every EventTracker record made from row buttons.
     */
    private static final String logTag = "MyExpressActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        initIntentExtras();
        setupTitleBar();
    }

    private void initIntentExtras() {
        // The key must match the one written in start(); without it the flag defaults to false.
        isAiExpressHouse = getIntent().getBooleanExtra("intent://isAiExpressHouse", false);
    }

    private void setupTitleBar() {
        // The cursor stays hidden until the field is touched (see onTouch), even though the field
        // takes focus here.
        edtSearchContacts.setCursorVisible(false);
        StringUtils.setTexts("我的快递", titleBarName);
        edtSearchContacts.requestFocus();
        edtSearchContacts.setHint("请输入快递编号或收货人手机号");
        // Only non-manager accounts get the scan icon; its click opens QrScanActivity with request
        // code 290.
        if (!AccountManager.getInstance().isButlerManager()) {
            imgTitleBarRight.setImageResource(R.drawable.icon_qr_scan);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgTitleBarRight
                    .getLayoutParams();
            lp.setMargins(0, DisplayUtils.dpToPx(7.0F), DisplayUtils.dpToPx(7.0F),
                    DisplayUtils.dpToPx(7.0F));
            imgTitleBarRight.setLayoutParams(lp);
            ViewUtils.setViewsVisible(imgTitleBarRight);
        }
    }

    @Override
    protected void initData() {
        // The adapter is created before the presenter starts, because showExpress() and the
        // load-more listener use the adapter directly.
        setupRecyclerView();
        initPresenter();
        bindListeners();
    }

    private void setupRecyclerView() {
        // The null checks keep a single adapter and presenter if this runs again on the same
        // instance.
        if (adapter == null) {
            adapter = new MyExpressListAdapter(R.layout.item_my_express);
        }
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 10dp gap above every row, the first one included.
        rvContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DisplayUtils.dpToPx(10.0F);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging stops once the loaded count reaches the total: with 20 rows loaded and
                // totalCount 20 the end footer is shown; with 20 of 35 the next page is requested.
                if (adapter.getData().size() >= totalCount) {
                    adapter.loadMoreEnd(true);
                    adapter.setFooterView(LayoutInflater.from(MyExpressActivity.this).inflate(R.layout.view_footer_load_over, null));
                } else {
                    adapter.setEnableLoadMore(true);
                    presenter.loadNextPage();
                }
            }
        }, rvContainer);
        // When the first page does not fill the screen, load-more is switched off so the listener
        // is not fired at once.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyExpressListAdapter expressAdapter = (MyExpressListAdapter) adapter;
                // position indexes the adapter's current data, and the same position is handed to
                // the presenter so its callback can patch that row.
                MyExpressListBean.MyExpressDataBean itemBean = expressAdapter.getData().get(position);
                handleItemChildClick(itemBean, view, position);
            }
        });
        rvContainer.setAdapter(adapter);
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new MyExpressListPresenterImpl(this);
        }
        presenter.onPresenterStart();
    }

    private void bindListeners() {
        // Each edit, including clearing the field, starts a new refresh; the presenter reads the
        // text back through getKeyword().
        edtSearchContacts.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.refresh();
            }
        });
        srfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off while a refresh runs so a page request does not mix with
                // the new first page; showExpress() turns it back on.
                adapter.setEnableLoadMore(false);
                presenter.refresh();
            }
        });
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                adapter.setEnableLoadMore(false);
                presenter.refresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_express;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans are ignored; request code 290 is the one passed to QrScanActivity in
        // onClick().
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // QR scan result
                case 290:
                    String qrData = data.getStringExtra("result://qrData");
                    presenter.quickTake(qrData);
                    break;
            }
        }
    }

    @OnTouch(R.id.edt_search_contacts)
    public boolean onTouch(View v, MotionEvent event) {
        // Shows the cursor on first press; returning false lets the edit text handle the touch as
        // usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            edtSearchContacts.setCursorVisible(true);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch anywhere in the window, so the keyboard is hidden before the touch
        // reaches any view.
        KeyboardUtils.hideKeyboardForTexts(edtSearchContacts);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each button first records a tracking event with the item's mid, then calls or asks the
     * presenter to act on single_id.
     */
    private void handleItemChildClick(MyExpressListBean.MyExpressDataBean itemBean, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_connect_client_btn:
                EventTracker.getInstance().recordClientEvent3(logTag, "phonecall_kd", itemBean.mid);
                Dialogs.showCallDialog(itemBean.phone);
                break;
            case R.id.tv_client_had_take_express_btn:
                EventTracker.getInstance().recordClientEvent3(logTag, "yiqujian_kd", itemBean.mid);
                presenter.markTaken(itemBean.single_id, position);
                break;
            case R.id.tv_send_sms_repeat_btn:
                EventTracker.getInstance().recordClientEvent3(logTag, "secondmail_kd", itemBean.mid);
                presenter.sendSmsAgain(itemBean.single_id, itemBean.mid, position);
                break;
        }
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.title_bar_right_image,
            R.id.ll_option_state, R.id.ll_option_time, R.id.ll_option_service_center})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back_arrow:
                // The back arrow starts MainActivity with tab 0 rather than only finishing this
                // screen.
                MainActivity.start(this, 0);
                break;
            case R.id.title_bar_right_image:
                QrScanActivity.startForResult(MyExpressActivity.this, 290, 0);
                break;
            case R.id.ll_option_state:
                showStateFilter();
                break;
            case R.id.ll_option_time:
                showTimeFilter();
                break;
            case R.id.ll_option_service_center:
                showServiceCenterFilter();
                break;
        }
    }

    /**
     * 状态过滤
     */
    private void showStateFilter() {
        // The popup opens with the current index selected; the status options differ when
        // isAiExpressHouse is set.
        final PopupWindowForFilterStateExpress window = new PopupWindowForFilterStateExpress(this, stateFilter,
                FilterOptions.getStatusOptions(isAiExpressHouse));
        window.setItemSelectedListener(new PopupWindowForFilterStateExpress.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View v, PopupWindowForFilterStateExpress.FilterItem item) {
                // The field is stored before refresh() because the presenter reads it back through
                // getFilter() and getStatusCode().
                stateFilter = item.index;
                presenter.refresh();
            }
        });
        window.showAsDropDown(viewDivider);
    }

    private void showTimeFilter() {
        final PopupWindowForFilterTimeExpress window = new PopupWindowForFilterTimeExpress(this, timeFilter, FilterOptions.getTimeOptions());
        window.setItemSelectedListener(new PopupWindowForFilterTimeExpress.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View v, PopupWindowForFilterTimeExpress.FilterItem item) {
                timeFilter = item.index;
                presenter.refresh();
            }
        });
        window.showAsDropDown(viewDivider);
    }

    /**
     * 服务中心过滤
     */
    private void showServiceCenterFilter() {
        // The options are built from the currently chosen id and the agency list received in
        // showAgency().
        PopupWindowForFilterServiceCenterExpress selectServiceCenterDialog = new PopupWindowForFilterServiceCenterExpress(this, serviceCenterId, FilterOptions.buildAgencyOptions(serviceCenterId, agencyList));
        selectServiceCenterDialog.setOnFilterSelectedListener(new PopupWindowForFilterServiceCenterExpress.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(View v, PopupWindowForFilterServiceCenterExpress.FilterItem item) {
                // Stores the chosen item's value as the center id, which resolveMid() then returns
                // unchanged.
                serviceCenterId = item.value;
                presenter.refresh();
            }
        });
        selectServiceCenterDialog.showAsDropDown(viewDivider);
    }

    @Override
    public void showAgency(AgencyListBean.AgencyListResultBean resultData) {
        // A null result, null list or empty list all become a new empty list.
        if (resultData != null && resultData.list != null && resultData.list.size() > 0) {
            agencyList = resultData.list;
        } else {
            agencyList = new ArrayList<>();
        }
    }

    @Override
    public void showExpress(MyExpressListBean.MyExpressResultBean resultData, boolean isRefresh) {
        // A refresh replaces the whole list and resets totalCount; a later page appends rows and
        // keeps the previous count when it comes back empty.
        if (isRefresh) {
            if (resultData.result != null && resultData.result.size() > 0) {
                showErrorState();
                adapter.setNewData(resultData.result);
                totalCount = resultData.total;
                StringUtils.setTexts(totalCount + "", tvSearchCount);
            } else {
                // An empty refresh shows the empty state, clears the rows and shows 0 as the
                // count.
                showEmptyState();
                adapter.setNewData(null);
                StringUtils.setTexts("0", tvSearchCount);
            }
        } else {
            if (resultData.result != null && resultData.result.size() > 0) {
                adapter.addData(resultData.result);
                totalCount = resultData.total;
                StringUtils.setTexts(totalCount + "", tvSearchCount);
            } else {
                StringUtils.setTexts(totalCount + "", tvSearchCount);
            }
        }
        // The divider and count row are revealed on the first result and then stay visible.
        if (viewLine.getVisibility() == View.GONE) {
            viewLine.setVisibility(View.VISIBLE);
            llSearchCount.setVisibility(View.VISIBLE);
        }
        // Ends the current load-more spinner and allows the next page to be requested.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }

    @Override
    public MyExpressListFilterBean getFilter() {
        // A new filter object is built on every call, so it always reflects the field values at
        // the moment the presenter asks.
        MyExpressListFilterBean filterData = new MyExpressListFilterBean();
        filterData.phone = AccountManager.getInstance().getButlerUserInfo().mobile;
        filterData.mid = resolveMid();
        filterData.startTime = FilterOptions.getTimeRangeStart(timeFilter);
        // The end time is the current time in whole seconds as a string; for example 12345 ms
        // becomes "12".
        filterData.endTime = DateUtils.currentTimeMillis() / 1000 + "";
        filterData.status = getStatusCode();
        filterData.isRefresh = isRefresh;
        return filterData;
    }

    private String resolveMid() {
        // If no center is chosen and the account is not special, the account's mid is copied into
        // serviceCenterId, so the next call returns it without looking it up again.
        if (StringUtils.isEmpty(serviceCenterId) && !AccountManager.getInstance().isSpecialButler()) {
            serviceCenterId = ParseUtils.longToString(AccountManager.getInstance().getButlerUserInfo().mid);
        }
        return serviceCenterId;
    }

    // Maps the selected state filter index to the status code sent with the list request
    private int getStatusCode() {
        // Indexes 1 and 2 are swapped on the way out (1 gives 2, 2 gives 1); 0, 3 and 4 pass
        // through, and any other index falls back to 0.
        switch (stateFilter) {
            case 0:
                return 0;
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;

        }
        return 0;
    }

    @Override
    public void showSmsSent(int position) {
        // Lowers the row's msg_btn by one and redraws only that row, with no reload.
        adapter.getData().get(position).msg_btn -= 1;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showTaken(int position) {
        // Updates the row locally to its signed state, with taken_btn false and msg_btn 0, instead
        // of refreshing the list.
        adapter.getData().get(position).taken_btn = false;
        adapter.getData().get(position).status_name = "已签收";
        adapter.getData().get(position).msg_btn = 0;
        adapter.notifyItemChanged(position);
    }

    @Override
    public String getKeyword() {
        // Falls back to an empty string when the field reference is null.
        return edtSearchContacts != null ? edtSearchContacts.getText().toString() : "";
    }

    @Override
    public void showQuickTakeResult(boolean success, String message) {
        // Shows one of two fixed messages chosen by success.
        ToastUtils.createShortTextToast(success ? "已取件" : "抱歉，未识别信息，请重新扫码");
    }

    @Override
    public void showSmsResult(boolean success, String msg) {
        // On failure the server's message is shown as it is.
        ToastUtils.createShortTextToast(success ? "短信发送成功" : msg);
    }

    @Override
    public void showContentState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showEmptyState() {
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showNoNetworkState() {
        multipleStateLayout.showProgress();
    }

    @Override
    public void showRetryState() {
        multipleStateLayout.showNetError();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        // The swipe spinner is stopped only when it is running, then the base class loading
        // indicator is dismissed.
        if (srfLayout.isRefreshing()) {
            srfLayout.setRefreshing(false);
        }
        dismissLoading();
    }

    @Override
    public void showLoading() {
        multipleStateLayout.showProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped once the activity is destroyed, so it no longer reports back to
        // this view.
        presenter.onPresenterStop();
    }

    /**
     * Puts the flag under the same key that initIntentExtras() reads.
     */
    public static void start(Context context, boolean isAiExpressHouse) {
        Intent starter = new Intent(context, MyExpressActivity.class);
        starter.putExtra("intent://isAiExpressHouse", isAiExpressHouse);
        context.startActivity(starter);
    }
}
