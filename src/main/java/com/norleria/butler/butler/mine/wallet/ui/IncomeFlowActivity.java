/*
 * Shows a paged list of wallet income and expense records fetched over HTTP, either unfiltered,
 * limited to frozen records, or narrowed to one of eight categories. initView reads the intent,
 * builds the list and adapter, and applies the starting filter; when a traceNo extra is present it
 * also opens a withdrawal detail through EvdeTraManager. A filter chosen in IncomeFlowFilterDialog
 * reaches FilterListener, which calls switchFilter to reset page to 1 and record the static
 * filterType, then calls requestDetails with that filter's argument set. onLoadMore raises page
 * and repeats the argument set that matches filterType, and showDetails replaces or appends rows
 * until the loaded count reaches the server's total.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdetra.sdk.EvdeTraManager;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.wallet.adapter.IncomeFlowListAdapter;
import com.norleria.butler.butler.mine.wallet.bean.IncomeFlowBean;
import com.norleria.butler.butler.mine.wallet.bean.IncomeFlowItemBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.LoadingViewLayout;
import com.norleria.butler.common.widget.pull.PullFreshListView;
import com.norleria.butler.common.widget.pull.PullStickyListView;

import java.util.ArrayList;
import java.util.List;

public class IncomeFlowActivity extends BaseActivity implements PullFreshListView.OnLoadMoreListener {
    private static final String TAG = IncomeFlowActivity.class.getSimpleName();

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.wallet_loadingView)
    LoadingViewLayout walletLoadingView;
    @BindView(R.id.stickyListView)
    PullStickyListView stickyListView;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;

    private IncomeFlowListAdapter adapter = null;
    /**
     * Running copy of every row loaded for the current filter. Its size is compared with total to
     * decide whether more pages exist, while the adapter keeps its own list of the displayed rows.
     */
    private List<IncomeFlowItemBean> items = new ArrayList<>();
    /**
     * page is 1-based. switchFilter resets it to 1, onLoadMore raises it, and a failed load lowers
     * it again. total is the row count the server reports for the current filter.
     */
    private int page = 1, pageSize = 10, total;
    private FilterListener filterListener;

    private int status;
    private String traceNo;
    /**
     * Current filter: 0 for frozen, 1 for all records, and 2 to 9 for the categories in dialog
     * button order. Because it is static, it is shared by every instance and outlives this one. It
     * decides which request onLoadMore repeats and which button the dialog highlights.
     */
    public static int filterType = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_earn_detail;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // initIntentAndTitle runs first because applyInitialFilter reads status. initList must
        // come before applyInitialFilter, which uses filterListener and reaches switchFilter's
        // adapter call, and both are created there.
        initIntentAndTitle();
        initList();
        applyInitialFilter();
        loadWithdrawDetail();

    }

    @Override
    protected void initData() {

    }

    /**
     * The SDK withdrawal detail runs only when the intent carried traceNo. start and
     * startWithStatus never put that extra, so screens opened through them only log here.
     */
    private void loadWithdrawDetail() {
        if (traceNo != null) {
            EvdeTraManager.getInstance().withdrawDetail(this, traceNo);
        } else {
            Logger2.logJsonOrText(TAG, "handleNotificationJump() called ： mTraceNo == null");
        }
    }

    private void applyInitialFilter() {
        switch (status) {
            case 0: //冻结明细
                // This request is built before switchFilter resets page, which works because page
                // is still at its initial 1 at this point.
                requestDetails(2, -1, -1, -1, -1);
                switchFilter("冻结", 0);
                break;
            case 1: //普通明细
                // Status 1 takes the same path as the dialog's first button. Any other status
                // sends no request and leaves filterType as it was.
                filterListener.onAllSelected();
                break;
            default:
        }
    }


    private void loadAllDetails() {
        requestDetails(-1, -1, -1, -1, -1);
    }

    /**
     * The call is built from the current page, a fixed pageSize of 10, and the partner id, plus
     * five filter values in which every filter puts -1 in the slots it does not set. onLoadMore
     * must therefore raise page before calling. The request is tagged with TAG, so onDestroy can
     * cancel it.
     */
    private void requestDetails(final int inComeType, int subIncomeType, int outComeType, int sourceType, int bigSourceType) {
        showLoading();
        HttpManager.getInstance().request(TAG, 0, HttpManager.getInstance().getApiService().getIncomeFlowList(page, pageSize, AccountManager.getInstance().getPartnerId(), inComeType, subIncomeType, outComeType, sourceType, bigSourceType), new HttpCallback<IncomeFlowBean>() {
            @Override
            public void onSuccess(IncomeFlowBean response) {
                dismissLoading();
                // A null response or result only logs, so the list and the loading view stay as
                // they were.
                if (response == null || response.result == null) {
                    Logger2.logJsonOrText(TAG, "onResponse() called with: response = [" + response + "]");
                    return;
                }
                showDetails(response.result);
            }

            @Override
            public void onError(int requestId, int responseCode, String errorMsg) {
                dismissLoading();
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                stickyListView.stopLoadMore();
                Logger2.logJsonOrText(TAG, "onFailure() called with: requestCode = [" + requestId + "], responseCode = [" + responseCode + "], message = [" + errorMsg + "]");
            }
        });
    }

    private void showDetails(IncomeFlowBean.ResultBean bean) {
        if (bean != null) {
            total = bean.total;
            walletLoadingView.showContent();
            if (bean.data != null && bean.data.size() > 0) {
                stickyListView.stopLoadMore();
                // Page 1 replaces the adapter's list with the response list and restarts items.
                // Later pages append to both lists.
                if (page == 1) {
                    adapter.setList(bean.data);
                    items.clear();
                } else {
                    adapter.getList().addAll(bean.data);
                }
                items.addAll(bean.data);
                adapter.notifyDataSetChanged();
            } else if (items == null || items.size() <= 0 || page <= 1) {
                if (items != null) {
                    items.clear();
                }
                adapter.setList(items);
                adapter.notifyDataSetChanged();
                walletLoadingView.setEmptyText("暂无明细");
                walletLoadingView.showEmpty(false);
            } else {
                stickyListView.stopLoadMore();
                stickyListView.setHasMore(false);
            }
            // For example, with total 23 and pageSize 10, the pages return 10, 10 and 3 rows.
            // items reaches 23 after page 3, and load-more is turned off. If the count never
            // equals total, only an empty page stops paging.
            if (items.size() == total) {
                stickyListView.setHasMore(false);
            }
        }
    }


    private void initIntentAndTitle() {
        // status defaults to 1 when the extra is absent, as it is with start.
        status = getIntent().getIntExtra("status", 1);
        traceNo = getIntent().getStringExtra("traceNo");
        titleBarName.setText("收支明细");
        // status == 0 is passed as the hide flag, so the frozen view offers no filter dialog.
        ViewUtils.setViewsHidden(status == 0, titleBarRightTxt);
        titleBarRightTxt.setText("筛选");
        titleBarRightTxt.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
    }

    @Override
    public void onBackPressedSupport() {
        // On filters 0 and 1, back leaves the screen. On any category filter it first returns to
        // the all-records view, so leaving takes a second press. backClick applies the same rule
        // to the title-bar arrow.
        if (filterType == 1 || filterType == 0) {
            super.onBackPressedSupport();
        } else {
            filterListener.onAllSelected();
        }
    }

    private void initList() {
        filterListener = new FilterListener();
        // The adapter starts out holding items itself. showDetails later gives it the response
        // list on page 1.
        adapter = new IncomeFlowListAdapter(this, items);

        stickyListView.setLoadEnable(true);
        stickyListView.setListViewPlusListener(this);
        stickyListView.setAdapter(adapter);
    }


    /**
     * Each handler calls switchFilter before requestDetails, so page is back at 1 when the request
     * reads it. The number passed to switchFilter and the argument set must stay matched with the
     * branches in onLoadMore, or load-more would fetch pages of a different filter.
     */
    private class FilterListener implements IncomeFlowFilterDialog.FilterOptionListener {

        @Override
        public void onAllSelected() {
            switchFilter("收支", 1);
            loadAllDetails();
            Logger2.infoWithTag(TAG, (Object) "oneClick() called: 收支明细");
        }

        @Override
        public void onProductBonus() {
            switchFilter("商品奖金", 2);
            requestDetails(-1, -1, -1, -1, 1);
            Logger2.infoWithTag(TAG, (Object) "oneClick() called: 商品奖金:TYPE_COMMIDITY_BONUS");
        }

        @Override
        public void onHomeServiceBonus() {
            switchFilter("到家服务奖金", 3);
            requestDetails(-1, -1, -1, -1, 101);
            Logger2.infoWithTag(TAG, (Object) "oneClick() called: 到家服务奖金:TYPE_HONE_SERVICE_BONUS");
        }

        @Override
        public void onPaymentBonus() {
            switchFilter("缴费奖金", 4);
            requestDetails(-1, -1, -1, -1, 102);
            Logger2.infoWithTag(TAG, (Object) "oneClick() called: 到家服务奖金:TYPE_HONE_SERVICE_BONUS");
        }

        @Override
        public void onPostBonus() {
            switchFilter("邮局奖金", 5);
            requestDetails(-1, 4, -1, -1, 900);
            Logger2.infoWithTag(TAG, (Object) "oneClick() called: 邮局奖金:BIGSOURCE_TYPE_POST");
        }

        @Override
        public void onPropertyBonus() {
            switchFilter("物业奖金", 6);
            requestDetails(-1, -1, -1, -1, 103);
            Logger2.infoWithTag(TAG, (Object) "oneClick() called: 物业奖金:TYPE_PROPERTY_BONUS");
        }

        @Override
        public void onTaskBonus() {
            switchFilter(ResourceHelper.getString(R.string.task_bonus), 7);
            requestDetails(-1, 2, -1, -1, -1);
            Logger2.infoWithTag(TAG, (Object) "oneClick() called: 任务奖金:BIGSOURCE_TYPE_TASK_REWARD");
        }

        @Override
        public void onRefund() {
            switchFilter("退款", 8);
            requestDetails(-1, 3, -1, -1, -1);
            Logger2.infoWithTag(TAG, (Object) "oneClick() called: 退款:BIGSOURCE_TYPE_REFUND");
        }

        @Override
        public void onWithdraw() {
            switchFilter("提现", 9);
            requestDetails(-1, 1, -1, -1, -1);
            Logger2.infoWithTag(TAG, (Object) "oneClick() called: 提现:BIGSOURCE_TYPE_WITHDRAW");

        }
    }


    @OnClick(R.id.title_bar_right_txt)
    public void selectDetail() {
        // Passing the current filterType lets the dialog highlight the active choice.
        new IncomeFlowFilterDialog(this, filterListener, filterType).show();

    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        if (filterType == 1 || filterType == 0) {
            finish();
        } else {
            filterListener.onAllSelected();
        }
    }


    @Override
    public void onLoadMore() {
        // Once items holds as many rows as the server's total, nothing is requested and load-more
        // is switched off.
        if (items.size() == total) {//全部加载完
            stickyListView.stopLoadMore();
            stickyListView.setHasMore(false);
        } else {
            // page is bumped first because requestDetails reads it. Type 0 repeats the frozen
            // request made in applyInitialFilter.
            page++;
            if (filterType == 0) {
                requestDetails(2, -1, -1, -1, -1);
            } else if (filterType == 1) {
                loadAllDetails();
            } else if (filterType == 2) {
                requestDetails(-1, -1, -1, -1, 1);
            } else if (filterType == 3) {
                requestDetails(-1, -1, -1, -1, 101);
            } else if (filterType == 4) {
                requestDetails(-1, -1, -1, -1, 102);
            } else if (filterType == 5) {
                requestDetails(-1, 4, -1, -1, 900);
            } else if (filterType == 6) {
                requestDetails(-1, -1, -1, -1, 103);
            } else if (filterType == 7) {
                requestDetails(-1, 2, -1, -1, -1);
            } else if (filterType == 8) {
                requestDetails(-1, 3, -1, -1, -1);
            } else if (filterType == 9) {
                requestDetails(-1, 1, -1, -1, -1);
            }
        }
    }

    /**
     * A status of 0 opens the frozen view and 1 opens the full list. Any other value loads
     * nothing, because applyInitialFilter has no case for it.
     */
    public static void startWithStatus(Context context, int status) {
        Intent intent = new Intent(context, IncomeFlowActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, IncomeFlowActivity.class);
        context.startActivity(intent);
    }


    private void switchFilter(String filterName, int filterType) {
        // setHasMore(true) re-enables the load-more that a previous filter may have turned off.
        // The parameter shadows the static field, so this.filterType is what writes the shared
        // filterType.
        page = 1;
        stickyListView.setHasMore(true);
        this.filterType = filterType;
        // The title becomes the filter name followed by "明细".
        titleBarName.setText(filterName + "明细");
        adapter.setHideTotalMoney(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under TAG, the same tag requestDetails passes, so list loads
        // still pending when the screen goes away are cancelled.
        HttpManager.getInstance().cancelRequests(TAG);
    }
}
