/*
 * Shows one paged list of work items for a single order type inside a tab, configured by the two
 * Bundle arguments that newInstance writes. onCreateView builds one adapter chosen by orderType,
 * and getAdapter hands that adapter to every later list call. Loads go through
 * OrderItemBinder.loadOrderPage with a fresh OrderRequestHandler, whose callbacks append each page
 * to the shared orders list, advance pageIndex and end load-more on a short page. Row button taps
 * run through ItemChildClickListener, which sends requests, opens screens or posts EventBus events
 * by tabType and orderType, while the actionEnabled and grabAllowed flags block repeat taps.
 * EventBus subscribers, live from onCreate to onDestroy, trigger reloads or row redraws.
 */
package com.norleria.butler.butler.order.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.wallet.request.WalletManager;
import com.norleria.butler.butler.order.adapter.ComplaintPraiseAdapter;
import com.norleria.butler.butler.order.adapter.OrderAdapter;
import com.norleria.butler.butler.order.adapter.ReportEventAdapter;
import com.norleria.butler.butler.order.adapter.RepairListAdapter;
import com.norleria.butler.butler.order.api.OrderApi;
import com.norleria.butler.butler.order.bean.ComplaintPraiseDetailBean;
import com.norleria.butler.butler.order.bean.EventCountDownTimeBean;
import com.norleria.butler.butler.order.bean.OrderBean;
import com.norleria.butler.butler.order.bean.OrderListBean;
import com.norleria.butler.butler.order.bean.PageEventBean;
import com.norleria.butler.butler.order.bean.RepairListBean;
import com.norleria.butler.butler.order.bean.ReportEventBean;
import com.norleria.butler.butler.order.bean.ReportEventBusBean;
import com.norleria.butler.butler.order.callback.OrderCountsCallback;
import com.norleria.butler.butler.order.callback.OrderListView;
import com.norleria.butler.butler.order.adapter.OrderItemBinder;
import com.norleria.butler.butler.order.ui.FinishOrderActivity;
import com.norleria.butler.butler.order.ui.OrderActivity;
import com.norleria.butler.butler.order.ui.OrderDetailActivity;
import com.norleria.butler.butler.order.ui.WorkOrderDetailActivity;
import com.norleria.butler.butler.order.view.ChildRightLineDecoration;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.utils.OrderTimer;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.butler.order.ui.OrderTypeGetter;
import com.dalmelia.push.client.DalmeliaPushManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that setupListeners can register the fragment itself as the
 * swipe layout's pull-to-refresh handler.
 */
public class PagerChildFragment extends SupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Passed as the source name with every EventTracker click event recorded below.
     */
    private static final String TAG = "PagerChildFragment";
    private static final String CANONICAL_NAME = PagerChildFragment.class.getCanonicalName();


    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Not bound by ButterKnife: initAdapter takes both views from the host by casting
     * getActivity() to OrderActivity, so the fragment must live inside that activity.
     */
    ToggleButton robToggle;
    RelativeLayout robLayout;


    /**
     * Holds beans of whichever type orderType selects; click handlers cast orders.get(position) to
     * that type, so its positions must match the rows the adapter shows.
     */
    private List orders;
    /**
     * Next page to request. onRefresh sets it to 1 and each list callback adds one, so after a
     * refresh returns, a load-more asks for page 2.
     */
    private int pageIndex = 0;
    /**
     * A response shorter than this ends load-more; for example, a page of 13 items calls
     * loadMoreEnd, while 20 items leave it open.
     */
    private int pageSize = 20;
    /**
     * Set in initAdapter from getItemViewType(from, orderType); it picks the click action, the
     * empty view and whether refreshes run.
     */
    private int tabType;
    private int from;
    public int orderType;
    private RepairListAdapter repairListAdapter;
    private ReportEventAdapter reportEventAdapter;
    private ComplaintPraiseAdapter complaintPraiseAdapter;
    private OrderAdapter orderAdapter;
    private ChildRightLineDecoration lineDecoration;
    private View rootView;
    /**
     * Guards refreshIfVisible: setUserVisibleHint can arrive before onCreateView has bound the
     * views, and releaseViews clears it again.
     */
    private boolean viewReady;
    /**
     * Only set when the host implements OrderCountsCallback; showOrderCounts calls it directly, so
     * counts should only be delivered to such a host.
     */
    private OrderCountsCallback countsCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, which outlasts the view; subscribers can
        // therefore run while releaseViews has detached the list.
        EventBus.getDefault().register(this);
        // Reads the keys written by newInstance; a missing key leaves from or orderType at 0, and
        // the fragment needs arguments to be set at all.
        Bundle args = getArguments();
        if (args.containsKey("intent://arg_from")) {
            from = args.getInt("intent://arg_from");
        }
        if (args.containsKey("intent://order_type")) {
            orderType = args.getInt("intent://order_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view outlives onDestroyView because the field is kept, so a recreated view
        // reuses the same tree and RecyclerView; ButterKnife still rebinds every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pager, container, false);
        }
        ButterKnife.bind(this, rootView);
        // Exactly one adapter is built per call, and only for these five order types; getAdapter
        // then returns it without needing to know which branch ran.
        if (orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderType == OrderTypeGetter.TYPE_PRAISE_ORDER) {
            complaintPraiseAdapter = new ComplaintPraiseAdapter(_mActivity, orderType, R.layout.order_item);
        } else if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
            orderAdapter = new OrderAdapter(_mActivity, orderType, R.layout.order_item);
        } else if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            reportEventAdapter = new ReportEventAdapter(_mActivity, orderType, R.layout.order_item);
        } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            repairListAdapter = new RepairListAdapter(_mActivity, orderType, R.layout.order_item);
        }
        // initAdapter must run first: it sets tabType and robToggle, which setupEmptyView and
        // setupListeners both read.
        initAdapter();
        setupEmptyView();
        setupListeners();

        // Marked ready only after the adapter, empty view and listeners exist, so the refresh
        // below can reach swipeRefreshLayout and the adapter.
        viewReady = true;
        refreshIfVisible();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshIfVisible();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OrderCountsCallback) {
            countsCallback = (OrderCountsCallback) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    /**
     * Detaches the list and resets the paging state.
     */
    private void releaseViews() {
        mRecy.setAdapter(null);
        // Because rootView and mRecy are reused, removing the decoration here keeps initAdapter
        // from stacking a second one on the same RecyclerView.
        mRecy.removeItemDecoration(lineDecoration);
        pageIndex = 1;
        // viewReady goes false too, so a visibility hint that arrives before the next onCreateView
        // does not start a load.
        orders = null;
        viewReady = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the tab index and order type under the same keys that onCreate reads back.
     */
    public static PagerChildFragment newInstance(int tabIndex, int orderType) {
        Bundle args = new Bundle();
        args.putInt("intent://arg_from", tabIndex);
        args.putInt("intent://order_type", orderType);
        PagerChildFragment fragment = new PagerChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept as one instance so setupListeners can remove it before adding it and never attach the
     * same touch listener twice.
     */
    public ItemChildClickListener itemChildClickListener = new ItemChildClickListener();
    /**
     * Cleared when a grab or complete request is sent, and set again in showOperationResult,
     * showDeleteResult or onError. This blocks repeated taps while a request is pending.
     */
    private boolean actionEnabled = true;
    /**
     * Cleared by showTotal when grabbing is blocked and set again by the EVENT_ORDER_TIMER event,
     * but only for tab type 10 with isFirstLevel on.
     */
    private boolean grabAllowed = true;

    /**
     * Added to the RecyclerView as an item touch listener by setupListeners; onItemChildClick
     * switches on the tapped child view id.
     */
    private class ItemChildClickListener extends OnItemClickListener {
        @Override
        public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
            switch (view.getId()) {
                case R.id.give_up_btn:
                    showGiveUpDialog(position);
                    break;
                // While grabbing is blocked, a toast shows OrderTimer's remaining minutes;
                // otherwise, with data present and no request pending, it logs the click, sends
                // competeTask and locks actionEnabled until a response.
                case R.id.rob_btn:
                    if (!grabAllowed) {
                        Dialogs.showToast(true, StringUtils.formatString(getString(R.string.format_disable_grab_order, "" + OrderTimer.getInstance().remainingMinutes())));
                    } else if (orders.size() > 0 && orders.get(position) != null && actionEnabled) {
                        EventTracker.getInstance().recordClientEvent(TAG, "qiang_gongdan", "service_id", ParseUtils.longToString(AccountManager.getInstance().getMid()));
                        OrderBean order = (OrderBean) orders.get(position);
                        OrderItemBinder.getInstance().competeTask(Long.valueOf(order.taskNo), position, new OrderRequestHandler());
                        actionEnabled = false;
                    }
                    break;
                // Only send orders react: the row opens WorkOrderDetailActivity with its taskNo
                // rather than sending a request.
                case R.id.cancel_tv:
                    if (position < orders.size() && orders.get(position) != null) {
                        if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
                            OrderBean order = (OrderBean) orders.get(position);
                            WorkOrderDetailActivity.start(getActivity(), order.taskNo);
                        }
                    }
                    break;
                // Branches on tabType, then orderType: 11 sends a status request for the row, 12
                // opens FinishOrderActivity or confirms completion, 9 posts the row's ids on
                // EventBus, and any other tab confirms completion through finishTask.
                case R.id.send_complete_btn:
                    if (tabType == 11) {
                        if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
                            OrderApi.getInstance().loadComplaintPraiseStatus(AccountManager.getInstance().getUserId(), ((ComplaintPraiseDetailBean.ResultBean) orders.get(position)).id, orderType == OrderTypeGetter.TYPE_PRAISE_ORDER, new OrderRequestHandler());
                        } else if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
                            OrderApi.getInstance().loadReportEventStatus(AccountManager.getInstance().getUserId(), ((ReportEventBean.ResultBean.ReportExternalResponseVOListBean) orders.get(position)).reportId, new OrderRequestHandler());
                        } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                            OrderApi.getInstance().postRepairProcess(AccountManager.getInstance().getUserId(), ((RepairListBean.ResultBean.RepairExternalResponseVOListBean) orders.get(position)).repairId, new OrderRequestHandler());
                        }
                    } else if (tabType == 12) {
                        if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
                            FinishOrderActivity.start(getActivity(), ((ReportEventBean.ResultBean.ReportExternalResponseVOListBean) orders.get(position)).reportId, orderType);
                        }
                        if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                            RepairListBean.ResultBean.RepairExternalResponseVOListBean repairBean = (RepairListBean.ResultBean.RepairExternalResponseVOListBean) orders.get(position);
                            // The two flags come from the row; for example, repairArea 1 with
                            // source "2" passes true and true, while repairArea 0 with source "1"
                            // passes false and false.
                            FinishOrderActivity.start(getActivity(), repairBean.repairId, orderType, repairBean.repairArea == 1, !repairBean.source.equals("1"));
                        }
                        // These are separate ifs rather than else-ifs, but orderType holds a
                        // single value, so at most one of them starts an activity.
                        if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
                            FinishOrderActivity.start(getActivity(), ((ComplaintPraiseDetailBean.ResultBean) orders.get(position)).id, orderType);
                        }
                        if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
                            if (position < orders.size() && orders.get(position) != null && actionEnabled) {
                                Dialogs.showUntitledConfirmDialog(true, getString(R.string.make_confirm_send_completed), null,
                                        ResourceHelper.getColor(R.color.color_dialog_btn_not_recommend), null, 0, null, new ConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Re-checked inside onConfirm because the list may
                                                // have been reloaded or set to null by releaseViews
                                                // while the dialog was open.
                                                if (orders != null && position < orders.size() && orders.get(position) != null) {
                                                    EventTracker.getInstance().recordClientEvent(TAG, "finish_peisong", "service_id", ParseUtils.longToString(AccountManager.getInstance().getMid()));
                                                    OrderBean order = (OrderBean) orders.get(position);
                                                    OrderItemBinder.getInstance().finishTask(Long.valueOf(order.taskNo), position, new OrderRequestHandler());
                                                    actionEnabled = false;
                                                }
                                            }
                                        });
                            }
                        }
                    } else if (tabType == 9) {
                        // Builds the bus payload from the row's id and mid for event and repair
                        // orders only; whatever subscribes to ReportEventBusBean handles it.
                        ReportEventBusBean reportEventBusBean = null;
                        if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
                            ReportEventBean.ResultBean.ReportExternalResponseVOListBean reportBean = (ReportEventBean.ResultBean.ReportExternalResponseVOListBean) orders.get(position);
                            reportEventBusBean = new ReportEventBusBean(reportBean.reportId, reportBean.mid);
                        } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                            RepairListBean.ResultBean.RepairExternalResponseVOListBean repairListBean = (RepairListBean.ResultBean.RepairExternalResponseVOListBean) orders.get(position);
                            reportEventBusBean = new ReportEventBusBean(repairListBean.repairId, repairListBean.mid);
                        }
                        EventBus.getDefault().post(reportEventBusBean);
                    } else {
                        // Same confirm-then-finishTask path as the send-order case of tab type 12,
                        // applied here to every tab not matched above.
                        if (position < orders.size() && orders.get(position) != null && actionEnabled) {
                            Dialogs.showUntitledConfirmDialog(true, getString(R.string.make_confirm_send_completed), null,
                                    ResourceHelper.getColor(R.color.color_dialog_btn_not_recommend), null, 0, null, new ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (orders != null && position < orders.size() && orders.get(position) != null) {
                                                EventTracker.getInstance().recordClientEvent(TAG, "finish_peisong", "service_id", ParseUtils.longToString(AccountManager.getInstance().getMid()));
                                                OrderBean order = (OrderBean) orders.get(position);
                                                OrderItemBinder.getInstance().finishTask(Long.valueOf(order.taskNo), position, new OrderRequestHandler());
                                                actionEnabled = false;
                                            }
                                        }
                                    });
                        }
                    }
                    break;
            }
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

        }
    }

    /**
     * Confirms, then sends discardTask for the row; unlike grab and complete it does not clear
     * actionEnabled, and the bounds check runs again at confirm time.
     */
    public void showGiveUpDialog(final int position) {
        Dialogs.showFullConfirmDialog(true, getString(R.string.give_up_order), getString(R.string.give_up_order_content), null,
                ResourceHelper.getColor(R.color.color_dialog_btn_not_recommend), null, 0, null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (orders != null && position < orders.size() && orders.get(position) != null) {
                            OrderBean order = (OrderBean) orders.get(position);
                            OrderItemBinder.getInstance().discardTask(Long.valueOf(order.taskNo), position, new OrderRequestHandler());
                        }
                    }
                });
    }

    /**
     * A new instance is passed to each request, yet all of them write the fragment's shared
     * fields; the list callbacks stop the spinner, start a fresh list on page 1, hand the data to
     * the adapter with tabType, advance pageIndex and end load-more on a short page.
     */
    private class OrderRequestHandler implements OrderListView {

        @Override
        public void showOrders(List<OrderBean> orderBeans) {
            swipeRefreshLayout.setRefreshing(false);
            if (pageIndex == 1) {
                orders = new ArrayList<>();
            }
            // Unlike the other list callbacks, this one replaces orders with the received list
            // instead of appending, so the adapter gets only the latest response.
            orders = orderBeans;
            orderAdapter.setData(orders, tabType);
            pageIndex++;
            if (orderBeans.size() < pageSize) {
                orderAdapter.loadMoreEnd();
            }

        }

        @Override
        public void showOrderList(OrderListBean orderListBean) {
            swipeRefreshLayout.setRefreshing(false);
            if (pageIndex == 1) {
                orders = new ArrayList<>();
            }
            // Only send orders are applied; for any other order type the response is dropped and
            // pageIndex stays the same.
            if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
                orders.addAll(orderListBean.orderResult.orderList);
                orderAdapter.setData(orders, tabType);
                pageIndex++;
                if (orderListBean.orderResult.orderList.size() < pageSize) {
                    orderAdapter.loadMoreEnd();
                }
            }
        }

        @Override
        public void showExtendCounts(OrderListBean.ExtendCountsBean counts) {

        }

        /**
         * On failure the toggle is flipped back with its listener removed first, so setChecked
         * does not send toggleTaskMode again; setupListeners then reattaches it.
         */
        @Override
        public void showRobModeResult(boolean success) {
            if (!success) {
                robToggle.setOnCheckedChangeListener(null);
                robToggle.setChecked(!robToggle.isChecked());
                setupListeners();
                Dialogs.showIconToast(true, R.drawable.icon_failed, getString(R.string.grab_order_disable));
            } else {
                OrderActivity.isFirstLevel = robToggle.isChecked();
                // Persists the mode as 1 when checked and 0 when not, and refreshes the empty
                // view, which depends on isFirstLevel.
                int mode = OrderActivity.isFirstLevel ? 1 : 0;
                AccountManager.getInstance().setToggleMode(mode);
                setupEmptyView();
                if (OrderActivity.isFirstLevel) {
                    onRefresh();//打开后重新刷新工单列表
                } else {
                    orderAdapter.clearData();
                }
            }
        }

        /**
         * Blocks grab taps and passes total to the shared timer; grabAllowed only comes back
         * through the EVENT_ORDER_TIMER subscriber.
         */
        @Override
        public void showTotal(long total) {
            grabAllowed = false;
            OrderItemBinder.getInstance().refreshTimer(total);
        }

        /**
         * Shows a success toast for tab types 10 and 17 only, unlocks actions and reloads from
         * page 1 so the finished row drops out.
         */
        @Override
        public void showOperationResult(Object baseHttpBean) {
            showResultDialog(tabType);
            actionEnabled = true;
            onRefresh();
        }

        /**
         * Expects a BasePostResultBean: the three listed error codes start real-name
         * authentication through WalletManager, any other result with a message reloads and shows
         * a tip, and if the cast fails the object is shown as a toast string instead.
         */
        @Override
        public void showDeleteResult(Object baseHttpBean) {
            swipeRefreshLayout.setRefreshing(false);
            actionEnabled = true;
            try {
                BasePostResultBean basePostResultBean = (BasePostResultBean) baseHttpBean;
                int errorCode = basePostResultBean.result.error_code;
                String errorMsg = basePostResultBean.result.error_zh_CN;
                if (errorCode == 20632 || errorCode == 20633 || errorCode == 20634) {
                    WalletManager.getInstance().startRealNameAuth(DalmeliaPushManager.context);
                } else if (errorMsg != null) {
                    onRefresh();
                    Dialogs.showTip(true, "工单已更新,刷新中");
                }
            } catch (Exception e) {
                Dialogs.showToast(true, (String) baseHttpBean);
            }
        }

        @Override
        public void showComplaintPraises(List<ComplaintPraiseDetailBean.ResultBean> results) {
            swipeRefreshLayout.setRefreshing(false);
            if (pageIndex == 1) {
                orders = new ArrayList<>();
            }
            orders.addAll(results);
            complaintPraiseAdapter.setItems(orders, tabType);
            pageIndex++;
            if (results.size() < pageSize) {
                complaintPraiseAdapter.loadMoreEnd();
            }
        }

        /**
         * Forwards the three counts unchanged to the host activity's callback.
         */
        @Override
        public void showOrderCounts(int zpCounts, int tsCounts, int yjCounts) {
            countsCallback.onCountsChanged(zpCounts, tsCounts, yjCounts);
        }

        @Override
        public void showReportEvents(List<ReportEventBean.ResultBean.ReportExternalResponseVOListBean> reportEventBeans) {
            swipeRefreshLayout.setRefreshing(false);
            if (pageIndex == 1) {
                orders = new ArrayList<>();
            }
            orders.addAll(reportEventBeans);
            reportEventAdapter.setData(orders, tabType);
            pageIndex++;
            if (reportEventBeans.size() < pageSize) {
                reportEventAdapter.loadMoreEnd();

            }
        }

        @Override
        public void showRepairs(List<RepairListBean.ResultBean.RepairExternalResponseVOListBean> repairBeans) {
            swipeRefreshLayout.setRefreshing(false);
            if (pageIndex == 1) {
                orders = new ArrayList<>();
            }
            orders.addAll(repairBeans);
            repairListAdapter.setData(orders, tabType);
            pageIndex++;
            if (repairBeans.size() < pageSize) {
                repairListAdapter.loadMoreEnd();

            }
        }

        /**
         * Any plain success reloads page 1.
         */
        @Override
        public void onSuccess(BaseHttpBean baseHttpBean) {
            onRefresh();
        }

        /**
         * Stops the spinner and unlocks actions but leaves pageIndex alone, so the next load-more
         * asks for the same page again.
         */
        @Override
        public void onError(int type, int codeForAction, String msg) {
            swipeRefreshLayout.setRefreshing(false);
            actionEnabled = true;
        }
    }

    /**
     * Shared by pull-to-refresh (after onRefresh sets page 1) and load-more (the next page); it
     * asks for whatever pageIndex currently holds.
     */
    public void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        OrderItemBinder.getInstance().loadOrderPage(pageIndex, pageSize, orderType, tabType, new OrderRequestHandler());
    }

    /**
     * Builds the list plumbing on the adapter getAdapter returns, then fixes tabType; the
     * load-more check calls getItemViewType itself because tabType is only assigned further down.
     */
    private void initAdapter() {
        orders = new ArrayList();
        robToggle = ((OrderActivity) getActivity()).getRobModeTb();
        robLayout = ((OrderActivity) getActivity()).getRobRl();
        // When the view type is 10, no load-more listener is set, so that list only reloads
        // through refresh and the bus events.
        if (OrderItemBinder.getInstance().getItemViewType(from, orderType) != 10) {
            getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData();
                }
            });
        }
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Send orders on tab type 10 do not open a detail screen on a row tap; the other
                // order types always open OrderDetailActivity, with mid added for events and
                // repairs.
                if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
                    OrderBean order = (OrderBean) orders.get(position);
                    if (tabType != 10)
                        WorkOrderDetailActivity.start(getActivity(), order.taskNo);
                } else if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
                    ComplaintPraiseDetailBean.ResultBean order = (ComplaintPraiseDetailBean.ResultBean) orders.get(position);
                    OrderDetailActivity.startDetail(getActivity(), order.id, tabType, orderType);
                } else if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
                    ReportEventBean.ResultBean.ReportExternalResponseVOListBean order = (ReportEventBean.ResultBean.ReportExternalResponseVOListBean) orders.get(position);
                    OrderDetailActivity.startDetailWithMidParam(getActivity(), order.reportId, tabType, orderType, order.mid);
                } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                    RepairListBean.ResultBean.RepairExternalResponseVOListBean order = (RepairListBean.ResultBean.RepairExternalResponseVOListBean) orders.get(position);
                    OrderDetailActivity.startDetailWithMidParam(getActivity(), order.repairId, tabType, orderType, order.mid);
                }
            }
        });
        // Rows animate only when they first appear, not each time they scroll back into view.
        getAdapter().isFirstOnly(true);
        getAdapter().openLoadAnimation(2);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.yellow, R.color.color_common_grey);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        mRecy.setLayoutManager(layoutManager);
        mRecy.setAdapter(getAdapter());
        lineDecoration = new ChildRightLineDecoration(getActivity(), layoutManager.getOrientation());
        mRecy.addItemDecoration(lineDecoration);
        tabType = OrderItemBinder.getInstance().getItemViewType(from, orderType);
        // Syncs the toggle with the stored mode before setupListeners attaches the change listener
        // that sends toggleTaskMode.
        if (tabType == 10) {
            robToggle.setChecked(OrderActivity.isFirstLevel);
        }
    }

    /**
     * Picks the empty view matching the tab and the rob mode.
     */
    private void setupEmptyView() {
        // Example: tabType 10 with isFirstLevel and isRobDisabled both false shows
        // item_empty_not_rob; tab 10 with either flag true shows item_empty_rob; every other tab
        // shows item_empty.
        if (OrderActivity.isFirstLevel || OrderActivity.isRobDisabled || tabType != 10) {
            if (tabType == 10) {
                getAdapter().setEmptyView(R.layout.item_empty_rob, mRecy);
            } else {
                getAdapter().setEmptyView(R.layout.item_empty, mRecy);
            }
        } else {
            getAdapter().setEmptyView(R.layout.item_empty_not_rob, mRecy);
        }
    }

    /**
     * Runs from onCreateView and again after a failed mode toggle; removing the touch listener
     * before adding it keeps a single copy either way.
     */
    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        if (tabType == 10) {
            robToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    OrderItemBinder.getInstance().toggleTaskMode(isChecked, new OrderRequestHandler());
                }
            });
        }
        mRecy.removeOnItemTouchListener(itemChildClickListener);
        mRecy.addOnItemTouchListener(itemChildClickListener);
    }

    @Override
    public void onRefresh() {
        // For tab type 10 with isFirstLevel off nothing is requested and only the spinner is
        // stopped; every other tab restarts at page 1.
        if (OrderActivity.isFirstLevel || tabType != 10) {
            pageIndex = 1;
            loadData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeEvent(PageEventBean wrapper) {
        // Every live instance receives the event; each maps the page position to a tab type with
        // its own orderType, and only instances whose tabType matches reload.
        if (wrapper.event.equals("EVENT_PAGE_CHANGE")) {
            int currentTabType = OrderItemBinder.getInstance().getItemViewType(wrapper.position, orderType);
            if (tabType == currentTabType) {
                onRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TimerOrderRefresh(String order) {
        // Both String subscribers receive every String posted on the bus and act only on their own
        // value; here the grab block is lifted and all rows are rebound.
        if (order.equals("EVENT_ORDER_TIMER")) {
            if (tabType == 10 && OrderActivity.isFirstLevel) {
                grabAllowed = true;
                getAdapter().notifyDataSetChanged();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRobOrderRefresh(String order) {
        if (order.equals("EVENT_REFRESH_ROB_ORDER")) {
            if (tabType == 10 && OrderActivity.isFirstLevel) {
                // Calls loadData directly, so it requests the current pageIndex instead of
                // resetting to page 1 the way onRefresh does.
                loadData();//只有打开状态下才刷新抢单列表
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownTimerOverEvent(EventCountDownTimeBean countDownTimeBean) {
        // Redraws only the row whose countdown has reached zero, when that position still exists
        // in the adapter and no title is to be shown.
        if (countDownTimeBean.leftTime <= 0 && countDownTimeBean.position < getAdapter().getItemCount() && !countDownTimeBean.needShowTitle) {
            getAdapter().notifyItemChanged(countDownTimeBean.position);
        }
    }

    /**
     * Checks only viewReady and the mode flags, not actual visibility; tab type 10 with
     * isRobDisabled on but isFirstLevel off passes here, yet onRefresh then only stops the
     * spinner.
     */
    private void refreshIfVisible() {
        if (!viewReady) {
            return;
        }
        if (OrderActivity.isFirstLevel || OrderActivity.isRobDisabled || tabType != 10) {
            onRefresh();
        }
    }

    /**
     * The parameter shadows the field of the same name; tab types other than 10 and 17 show no
     * toast.
     */
    private void showResultDialog(int tabType) {
        switch (tabType) {
            case 10:
                Dialogs.showIconToast(true, R.drawable.icon_succeed, getString(R.string.grab_order_success));
                break;
            case 17:
                Dialogs.showIconToast(true, R.drawable.icon_succeed, getString(R.string.order_state_completed));
                break;
        }
    }

    /**
     * orderType is fixed in onCreate, so only one of these fields is built; the checks return that
     * one, and repairListAdapter is returned as the last case.
     */
    public BaseQuickAdapter getAdapter() {
        if (orderAdapter != null) return orderAdapter;
        else if (complaintPraiseAdapter != null) return complaintPraiseAdapter;
        else if (reportEventAdapter != null) return reportEventAdapter;
        return repairListAdapter;
    }

}
