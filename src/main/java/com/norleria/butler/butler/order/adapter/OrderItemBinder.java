/*
 * Adapts order beans to recycled list rows and picks which row layout and which server query each
 * order list uses. For a given tab, getItemViewType reads the role flags on OrderActivity and
 * returns a view type. loadOrderPage turns that view type into a status code and a paged OrderApi
 * request. When rows are bound, dispatchItem sends the holder, the bean and the order type to a
 * binder that shows that row's views, fills its text and registers button clicks. The list screen
 * gets a single shared instance through getInstance, and the task actions pass straight through to
 * OrderApi and OrderTimer.
 */
package com.norleria.butler.butler.order.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.api.OrderApi;
import com.norleria.butler.butler.order.bean.ComplaintPraiseDetailBean;
import com.norleria.butler.butler.order.bean.EventCountDownTimeBean;
import com.norleria.butler.butler.order.bean.OrderBean;
import com.norleria.butler.butler.order.bean.RepairListBean;
import com.norleria.butler.butler.order.bean.ReportEventBean;
import com.norleria.butler.butler.order.callback.OrderListView;
import com.norleria.butler.butler.order.utils.OrderTitleIcons;
import com.norleria.butler.butler.order.ui.OrderActivity;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.OrderTimer;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.countdown.timer.CountDownTimerView;
import com.norleria.butler.butler.order.ui.OrderTypeGetter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds order list items.
 * Order types: 80 repair, 81 order, 82 event task, 83 / 84 complaint or praise.
 * Item view types: 9, 10, 11, 12, 17, 18.
 */
public class OrderItemBinder {
    /**
     * The shared instance, created lazily by getInstance; volatile so a thread that sees a
     * non-null reference also sees the finished object.
     */
    private volatile static OrderItemBinder mInstance;

    private OrderItemBinder() {
    }

    /**
     * Double-checked lazy creation: once the instance exists, callers skip the lock, and only the
     * first callers pay for synchronisation.
     */
    public static OrderItemBinder getInstance() {
        if (mInstance == null) {
            synchronized (OrderItemBinder.class) {
                // The second check under the lock stops a thread that waited on the monitor from
                // building another instance after a racing thread already made one.
                if (mInstance == null) {
                    mInstance = new OrderItemBinder();
                }
            }
        }
        return mInstance;
    }

    /**
     * Fills a row whose order can still be grabbed: income, address, a grab button and a countdown
     * to expectEndAt. The adapter receives clicks on rob_btn through its child-click callback.
     */
    private void bindRobOrder(BaseViewHolder holder, OrderBean item) {
        // Only the listed views are made visible; views left out are not hidden here, so their
        // state comes from the layout or from an earlier bind of the same recycled holder.
        setViewsVisible(holder, true, R.id.iv_list_icon, R.id.ll_bonus, R.id.ll_count_down, R.id.ll_location, R.id.rob_btn);
        TextView incomeTv = holder.getView(R.id.order_income_tv);
        PriceFormatter.setFormattedPrice(incomeTv, item.actualIncomeYuan, 16);
        // String.valueOf shows a null address as the text "null", not as an empty field.
        holder
                .setText(R.id.order_loc_tv, String.valueOf(item.address))
                .setText(R.id.rob_btn, "");
        holder.addOnClickListener(R.id.rob_btn);
        // Restarts or stops the row's timer against this item's deadline, so a recycled holder
        // never keeps counting down for the item it showed before.
        bindCountDown(holder, item.expectEndAt);
        holder.setBackgroundRes(R.id.iv_list_icon, R.drawable.send_list_icon);
    }

    /**
     * Like the grab row, but the countdown runs to takeOverAt instead of expectEndAt, and the
     * button is give_up_btn.
     */
    public void bindGiveUpOrder(BaseViewHolder holder, OrderBean item) {
        setViewsVisible(holder, true, R.id.iv_list_icon, R.id.ll_bonus, R.id.ll_count_down, R.id.ll_location, R.id.give_up_btn);

        TextView incomeTv = holder.getView(R.id.order_income_tv);
        PriceFormatter.setFormattedPrice(incomeTv, item.actualIncomeYuan, 16);

        holder.setText(R.id.order_loc_tv, String.valueOf(item.address)).setText(R.id.give_up_btn, "").setText(R.id.count_down_tv, "");
        // A deadline exactly equal to the current time already counts as overtime, because the
        // test is <= 0.
        boolean isOverTime = (item.takeOverAt - DateUtils.getCurrentTime() <= 0);
        if (isOverTime) {
            setViewsVisible(holder, true);
        }
        holder.addOnClickListener(R.id.give_up_btn);
        holder.setBackgroundRes(R.id.iv_list_icon, R.drawable.send_list_icon);
        bindCountDown(holder, item.takeOverAt);
    }

    /**
     * Fills a row for an order in delivery. It counts down to expectEndAt and, once that deadline
     * is reached, reports the row over EventBus.
     */
    public void bindSendCompleteOrder(BaseViewHolder holder, OrderBean item) {
        setViewsVisible(holder, true, R.id.iv_list_icon, R.id.ll_bonus, R.id.ll_count_down, R.id.ll_location, R.id.send_complete_btn);
        boolean isOverTime = (item.expectEndAt - DateUtils.getCurrentTime() <= 0);
        if (isOverTime) {
            setViewsVisible(holder, true);
        }
        holder.setText(R.id.send_complete_btn, "").setText(R.id.order_loc_tv, item.address);
        holder.setText(R.id.count_down_tv, "");
        TextView incomeTv = holder.getView(R.id.order_income_tv);
        PriceFormatter.setFormattedPrice(incomeTv, item.actualIncomeYuan, 16);

        holder.addOnClickListener(R.id.send_complete_btn);
        bindCountDown(holder, item.expectEndAt);
        holder.setBackgroundRes(R.id.iv_list_icon, R.drawable.send_list_icon);
        // The clock is read again here, so the posted remaining time can differ slightly from the
        // check above. For example, with expectEndAt 5 000 and a current time of 7 000, the event
        // carries -2 000, this row's layout position and true, and the default EventBus delivers
        // it to its registered subscribers.
        if (item.expectEndAt - DateUtils.getCurrentTime() <= 0) {
            EventBus.getDefault().post(new EventCountDownTimeBean(item.expectEndAt - DateUtils.getCurrentTime(), holder.getLayoutPosition(), true));
        }

    }

    /**
     * A cancelled send-order row shows income, address and cancel text, and has no countdown
     * section among its visible views.
     */
    public void bindCancelOrder(BaseViewHolder holder, OrderBean item) {
        setViewsVisible(holder, true, R.id.iv_list_icon, R.id.ll_bonus, R.id.ll_location, R.id.cancel_tv);

        TextView incomeTv = holder.getView(R.id.order_income_tv);
        PriceFormatter.setFormattedPrice(incomeTv, item.actualIncomeYuan, 16);

        holder
                .setText(R.id.order_loc_tv, String.valueOf(item.address))
                .setText(R.id.cancel_tv, "");
        holder.addOnClickListener(R.id.send_complete_btn);
        holder.setBackgroundRes(R.id.iv_list_icon, R.drawable.send_list_icon);
    }

    /**
     * Shows the same fields as bindCancelOrder plus the cancel_ll block. String.valueOf turns a
     * null cancelReason into the text "null".
     */
    public void bindCancelReasonOrder(BaseViewHolder holder, OrderBean item) {
        setViewsVisible(holder, true, R.id.iv_list_icon, R.id.ll_bonus, R.id.ll_location, R.id.cancel_tv, R.id.cancel_ll);

        TextView incomeTv = holder.getView(R.id.order_income_tv);
        PriceFormatter.setFormattedPrice(incomeTv, item.actualIncomeYuan, 16);

        holder
                .setText(R.id.order_loc_tv, String.valueOf(item.address))
                .setText(R.id.cancel_tv, "")
                .setText(R.id.tv_order_cancel_reason, String.valueOf(item.cancelReason));
        holder.addOnClickListener(R.id.send_complete_btn);
        // The timer is still driven by expectEndAt here; if that deadline has passed,
        // bindCountDown only stops the view.
        bindCountDown(holder, item.expectEndAt);

        holder.setBackgroundRes(R.id.iv_list_icon, R.drawable.send_list_icon);
    }

    /**
     * Binds rows of view type 9. The bean is cast according to orderType, so a bean of another
     * class throws ClassCastException. Any order type other than event or repair leaves the row
     * unbound.
     */
    public void bindReportRepairItem(BaseViewHolder holder, BaseHttpBean bean, int orderType) {

        if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            setViewsVisible(holder, true, R.id.send_complete_btn, R.id.ll_commit, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon);

            // The cast relies on the caller to pair TYPE_EVENT_ORDER with a ReportEventBean list
            // entry.
            ReportEventBean.ResultBean.ReportExternalResponseVOListBean item = (ReportEventBean.ResultBean.ReportExternalResponseVOListBean) bean;
            holder
                    .setText(R.id.send_complete_btn, "")
                    .setText(R.id.order_income, StringUtils.toSafeString("" + item.categoryName))
                    .setText(R.id.tv_commit_content, StringUtils.toSafeString(item.content));
            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
            // Only hasTimedOut == 1 shows the overtime marker. Every other value hides it
            // explicitly, so a recycled row does not keep a stale marker.
            boolean overTime = (1 == item.hasTimedOut);
            holder.setVisible(R.id.iv_over_time, overTime);

            holder.setText(R.id.tv_time, DateUtils.formatTime(item.reportTime));
            holder.addOnClickListener(R.id.send_complete_btn);
        } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {

            // The repair layout shows location and appointment-time blocks instead of the
            // ll_commit block that event rows use.
            setViewsVisible(holder, true, R.id.send_complete_btn, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon, R.id.ll_location, R.id.ll_subscribe_time);

            RepairListBean.ResultBean.RepairExternalResponseVOListBean item = (RepairListBean.ResultBean.RepairExternalResponseVOListBean) bean;
            // The appointment text is "day time", joined by one space, and appears only when
            // repairArea is 1; otherwise it is empty. The location is groupName, followed directly
            // by spaceInfo only when repairArea is 1. For example, groupName "B2" with spaceInfo
            // "-301" gives "B2-301".
            holder.
                    setText(R.id.tv_subscribe_time, ""
                            + ((1 == item.repairArea) ? (StringUtils
                            .toSafeString(item.appointmentDay) + " " + StringUtils
                            .toSafeString(item.appointmentTime)) : ""))
                    .setText(R.id.send_complete_btn, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(item.category) + (1 == item.repairArea ? "" : ""))

                    .setText(R.id.order_loc_tv, StringUtils.toSafeString(item.groupName) + (1 == item.repairArea ? StringUtils.toSafeString(item.spaceInfo) : ""));

            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
            holder.setText(R.id.tv_time, DateUtils.formatTime(item.repairTime));
            boolean overTime = (1 == item.hasTimedOut);
            holder.setVisible(R.id.iv_over_time, overTime);
            holder.addOnClickListener(R.id.send_complete_btn);
        }
    }

    /**
     * Binds view type 11 for all order types except send orders. It reads a different bean class
     * for each order type, so the cast must match orderType.
     */
    public void bindDetailItem(BaseViewHolder holder, BaseHttpBean bean, int orderType) {

        // Complaint and praise orders share ComplaintPraiseDetailBean and show the proposer name
        // in the order_income field, with the description as the body text.
        if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
            setViewsVisible(holder, true, R.id.send_complete_btn, R.id.ll_commit, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon);
            ComplaintPraiseDetailBean.ResultBean item = (ComplaintPraiseDetailBean.ResultBean) bean;
            holder
                    .setText(R.id.send_complete_btn, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(orderType == OrderTypeGetter.TYPE_PRAISE_ORDER ? item.proposalMan : item.proposalMan))
                    .setText(R.id.tv_commit_content, StringUtils.toSafeString(item.description));
            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
            // Complaint and praise beans flag overtime with timeOut == 2, not with the hasTimedOut
            // == 1 used by event and repair rows.
            boolean overTime = (item.timeOut == 2);
            holder.setVisible(R.id.iv_over_time, overTime);

            holder.setText(R.id.tv_time, DateUtils.formatTime(item.createTime));
            holder.addOnClickListener(R.id.send_complete_btn);
        } else if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            // In this method the event and repair branches never set iv_over_time, so its
            // visibility stays as the layout or an earlier bind left it.
            setViewsVisible(holder, true, R.id.send_complete_btn, R.id.ll_commit, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon);

            ReportEventBean.ResultBean.ReportExternalResponseVOListBean item = (ReportEventBean.ResultBean.ReportExternalResponseVOListBean) bean;
            holder
                    .setText(R.id.send_complete_btn, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(item.categoryName))
                    .setText(R.id.tv_commit_content, StringUtils.toSafeString(item.content));
            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));

            holder.setText(R.id.tv_time, DateUtils.formatTime(item.reportTime));
            holder.addOnClickListener(R.id.send_complete_btn);
        } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {

            // The repair text is built the same way as in bindReportRepairItem: appointment and
            // spaceInfo appear only when repairArea is 1.
            setViewsVisible(holder, true, R.id.send_complete_btn, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon, R.id.ll_location, R.id.ll_subscribe_time);

            RepairListBean.ResultBean.RepairExternalResponseVOListBean item = (RepairListBean.ResultBean.RepairExternalResponseVOListBean) bean;
            holder.
                    setText(R.id.tv_subscribe_time, ""
                            + ((1 == item.repairArea) ? (StringUtils
                            .toSafeString(item.appointmentDay) + " " + StringUtils
                            .toSafeString(item.appointmentTime)) : ""))
                    .setText(R.id.send_complete_btn, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(item.category) + (1 == item.repairArea ? "" : ""))

                    .setText(R.id.order_loc_tv, StringUtils.toSafeString(item.groupName) + (1 == item.repairArea ? StringUtils.toSafeString(item.spaceInfo) : ""));

            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));

            holder.setText(R.id.tv_time, DateUtils.formatTime(item.repairTime));
            holder.addOnClickListener(R.id.send_complete_btn);
        }
    }

    /* Same as bindDetailItem, without the overtime marker */
    public void bindDetailItemPlain(BaseViewHolder holder, BaseHttpBean bean, int orderType) {

        // Used for view type 12 when the order is not a send order. The field mapping per order
        // type matches bindDetailItem.
        if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
            setViewsVisible(holder, true, R.id.send_complete_btn, R.id.ll_commit, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon);
            ComplaintPraiseDetailBean.ResultBean item = (ComplaintPraiseDetailBean.ResultBean) bean;
            holder
                    .setText(R.id.send_complete_btn, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(orderType == OrderTypeGetter.TYPE_PRAISE_ORDER ? item.proposalMan : item.proposalMan))
                    .setText(R.id.tv_commit_content, StringUtils.toSafeString(item.description));
            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
            holder.setText(R.id.tv_time, DateUtils.formatTime(item.createTime));
            holder.addOnClickListener(R.id.send_complete_btn);
        } else if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            // For event rows, categoryName becomes the title and content becomes the body text,
            // with reportTime formatted as the time.
            setViewsVisible(holder, true, R.id.send_complete_btn, R.id.ll_commit, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon);

            ReportEventBean.ResultBean.ReportExternalResponseVOListBean item = (ReportEventBean.ResultBean.ReportExternalResponseVOListBean) bean;
            holder
                    .setText(R.id.send_complete_btn, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(item.categoryName))
                    .setText(R.id.tv_commit_content, StringUtils.toSafeString(item.content));
            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));

            holder.setText(R.id.tv_time, DateUtils.formatTime(item.reportTime));
            holder.addOnClickListener(R.id.send_complete_btn);
        } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {

            // For repair rows, repairTime is formatted as the time, and the location comes from
            // groupName plus, when repairArea is 1, spaceInfo.
            setViewsVisible(holder, true, R.id.send_complete_btn, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon, R.id.ll_location, R.id.ll_subscribe_time);

            RepairListBean.ResultBean.RepairExternalResponseVOListBean item = (RepairListBean.ResultBean.RepairExternalResponseVOListBean) bean;
            holder.
                    setText(R.id.tv_subscribe_time, ""
                            + ((1 == item.repairArea) ? (StringUtils
                            .toSafeString(item.appointmentDay) + " " + StringUtils
                            .toSafeString(item.appointmentTime)) : ""))
                    .setText(R.id.send_complete_btn, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(item.category) + (1 == item.repairArea ? "" : ""))

                    .setText(R.id.order_loc_tv, StringUtils.toSafeString(item.groupName) + (1 == item.repairArea ? StringUtils.toSafeString(item.spaceInfo) : ""));

            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));

            holder.setText(R.id.tv_time, DateUtils.formatTime(item.repairTime));
            holder.addOnClickListener(R.id.send_complete_btn);
        }
    }

    /**
     * Binds view type 17 when the order is not a send order. These rows register no click
     * listeners, and complaint and praise rows do not fill tv_time here.
     */
    public void bindCancelDetailItem(BaseViewHolder holder, BaseHttpBean bean, int orderType) {
        if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
            setViewsVisible(holder, true, R.id.cancel_tv, R.id.ll_commit, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon);
            ComplaintPraiseDetailBean.ResultBean item = (ComplaintPraiseDetailBean.ResultBean) bean;
            holder
                    .setText(R.id.cancel_tv, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(orderType == OrderTypeGetter.TYPE_PRAISE_ORDER ? item.proposalMan : item.proposalMan))
                    .setText(R.id.tv_commit_content, StringUtils.toSafeString(item.description));
            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
        } else if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            setViewsVisible(holder, true, R.id.cancel_tv, R.id.ll_commit, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon);
            ReportEventBean.ResultBean.ReportExternalResponseVOListBean item = (ReportEventBean.ResultBean.ReportExternalResponseVOListBean) bean;
            holder
                    .setText(R.id.cancel_tv, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(item.categoryName))
                    .setText(R.id.tv_commit_content, StringUtils.toSafeString(item.content));
            holder.setText(R.id.tv_time, DateUtils.formatTime(item.reportTime));

            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
        } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            // Cancelled repair rows show cancel_tv in place of send_complete_btn; every other
            // repair field is built as in the other repair binders.
            setViewsVisible(holder, true, R.id.cancel_tv, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon, R.id.ll_location, R.id.ll_subscribe_time);
            RepairListBean.ResultBean.RepairExternalResponseVOListBean item = (RepairListBean.ResultBean.RepairExternalResponseVOListBean) bean;
            if (item.hasUnPay) {
                setViewsVisible(holder, true);
            } else {
                setViewsVisible(holder, false);
            }
            holder.
                    setText(R.id.tv_subscribe_time, ""
                            + ((1 == item.repairArea) ? (StringUtils
                            .toSafeString(item.appointmentDay) + " " + StringUtils
                            .toSafeString(item.appointmentTime)) : ""))
                    .setText(R.id.cancel_tv, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(item.category) + (1 == item.repairArea ? "" : ""))

                    .setText(R.id.order_loc_tv, StringUtils.toSafeString(item.groupName) + (1 == item.repairArea ? StringUtils.toSafeString(item.spaceInfo) : ""));

            holder.setText(R.id.tv_time, DateUtils.formatTime(item.repairTime));
            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
        }
    }
    /**
     * Binds view type 18 when the order is not a send order. It fills the same fields as
     * bindCancelDetailItem for each order type, and its repair branch has no hasUnPay check.
     */
    public void bindCancelledDetailItem(BaseViewHolder holder, BaseHttpBean bean, int orderType) {

        if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
            // Complaint and praise rows show cancel text, proposer, description and icon only; no
            // time is written.
            setViewsVisible(holder, true, R.id.cancel_tv, R.id.ll_commit, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon);
            ComplaintPraiseDetailBean.ResultBean item = (ComplaintPraiseDetailBean.ResultBean) bean;
            holder
                    .setText(R.id.cancel_tv, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(orderType == OrderTypeGetter.TYPE_PRAISE_ORDER ? item.proposalMan : item.proposalMan))
                    .setText(R.id.tv_commit_content, StringUtils.toSafeString(item.description));
            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
        } else if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            setViewsVisible(holder, true, R.id.cancel_tv, R.id.ll_commit, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon);
            ReportEventBean.ResultBean.ReportExternalResponseVOListBean item = (ReportEventBean.ResultBean.ReportExternalResponseVOListBean) bean;
            holder
                    .setText(R.id.cancel_tv, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(item.categoryName))
                    .setText(R.id.tv_commit_content, StringUtils.toSafeString(item.content));
            holder.setText(R.id.tv_time, DateUtils.formatTime(item.reportTime));

            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
        } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            // The repair layout again adds location and appointment blocks, and the appointment
            // text stays empty unless repairArea is 1.
            setViewsVisible(holder, true, R.id.cancel_tv, R.id.ll_time, R.id.ll_bonus, R.id.iv_list_icon, R.id.ll_location, R.id.ll_subscribe_time);
            RepairListBean.ResultBean.RepairExternalResponseVOListBean item = (RepairListBean.ResultBean.RepairExternalResponseVOListBean) bean;
            holder.
                    setText(R.id.tv_subscribe_time, ""
                            + ((1 == item.repairArea) ? (StringUtils
                            .toSafeString(item.appointmentDay) + " " + StringUtils
                            .toSafeString(item.appointmentTime)) : ""))
                    .setText(R.id.cancel_tv, "")
                    .setText(R.id.order_income, "" + StringUtils.toSafeString(item.category) + (1 == item.repairArea ? "" : ""))

                    .setText(R.id.order_loc_tv, StringUtils.toSafeString(item.groupName) + (1 == item.repairArea ? StringUtils.toSafeString(item.spaceInfo) : ""));

            holder.setText(R.id.tv_time, DateUtils.formatTime(item.repairTime));
            holder.setBackgroundRes(R.id.iv_list_icon, OrderTitleIcons.getIconRes(orderType));
        }
    }


    /* Starts the item's countdown; once the deadline has passed, stops the row's earlier one */
    private void bindCountDown(BaseViewHolder holder, long expect) {
        // The remaining time is the deadline minus the current time, and the timer receives it as
        // milliseconds. For example, a deadline of 90 000 with a current time of 30 000 gives 60
        // 000 ms, which is one minute.
        long countDownTime = expect - DateUtils.getCurrentTime();
        // A deadline already past stops whatever timer the recycled view was running, and no new
        // one starts. A remaining time of exactly zero does not take this branch.
        if (countDownTime < 0) {
            ((CountDownTimerView) holder.getView(R.id.count_down_order)).stop();
            return;
        }
        CountDownTimerView countDownTimerView;
        // The timer view is kept in the holder's tag for count_down_order, so the same
        // CountDownTimerView object is reused on every bind of this holder.
        if (holder.getView(R.id.count_down_order).getTag() != null) {
            countDownTimerView = (CountDownTimerView) holder.getView(R.id.count_down_order).getTag();
        } else {
            countDownTimerView = holder.getView(R.id.count_down_order);
            holder.setTag(R.id.count_down_order, countDownTimerView);
        }
        // The clock is read again, so the started duration is measured from the moment of the
        // call. The layout position is passed along with it, tying ticks to the row.
        countDownTimerView.start(expect - DateUtils.getCurrentTime(), TimeUnit.MILLISECONDS, holder.getLayoutPosition());
    }

    /**
     * Routes a row to its binder by view type, then by order type. For types 11, 12, 17 and 18,
     * send orders use the OrderBean binders, and every other order type uses the generic binders
     * that accept a BaseHttpBean. Type 10 always casts to OrderBean.
     */
    public void dispatchItem(BaseViewHolder holder, BaseHttpBean bean, int itemViewType, int orderType) {
        switch (itemViewType) {
            case 9:
                bindReportRepairItem(holder, bean, orderType);
                break;
            case 10:
                bindRobOrder(holder, (OrderBean) bean);
                break;
            case 11:
                // The break sits inside the if, so send orders skip the generic binder below, and
                // all other order types fall through to it.
                if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
                    bindGiveUpOrder(holder, (OrderBean) bean);
                    break;
                }
                bindDetailItem(holder, bean, orderType);
                break;
            case 12:
                if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
                    bindSendCompleteOrder(holder, (OrderBean) bean);
                    break;
                }
                bindDetailItemPlain(holder, bean, orderType);
                break;
            case 17:
                if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
                    bindCancelOrder(holder, (OrderBean) bean);
                    break;
                }
                bindCancelDetailItem(holder, bean, orderType);
                break;
            case 18:
                if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
                    bindCancelReasonOrder(holder, (OrderBean) bean);
                    break;
                }
                bindCancelledDetailItem(holder, bean, orderType);
                break;
            // An unknown view type, including the -1 from the type lookups, binds nothing, so the
            // row keeps whatever it last showed.
            default:
                break;
        }
    }

    /**
     * Send orders get their view type from the tab alone. Event, repair, complaint and praise
     * orders also depend on order type and agent role. Any other order type gives -1.
     */
    public int getItemViewType(int tab, int orderType) {
        switch (orderType) {
            case OrderTypeGetter.TYPE_EVENT_ORDER:
                return getTypeForStatus(tab, orderType);
            case OrderTypeGetter.TYPE_REPAIR_ORDER:
                return getTypeForStatus(tab, orderType);
            case OrderTypeGetter.TYPE_SEND_ORDER:
                return getTypeForTab(tab);
            case OrderTypeGetter.TYPE_PRAISE_ORDER:
                return getTypeForStatus(tab, orderType);
            case OrderTypeGetter.TYPE_COMPLAINT_ORDER:
                return getTypeForStatus(tab, orderType);
            default:
                break;
        }
        return -1;
    }

    /**
     * Maps a send-order tab to a view type. With neither isAgent nor isRobDisabled set, tabs 0 to
     * 4 give 10, 11, 12, 17 and 18. With either flag set, there is no grab tab, so tabs 0 to 2
     * give 12, 17 and 18, and tabs 3 and 4 give -1.
     */
    public int getTypeForTab(int tab) {
        switch (tab) {
            case 0:
                // Both flags are static fields of OrderActivity, read at call time, so the result
                // follows their current values.
                if (OrderActivity.isAgent || OrderActivity.isRobDisabled) {
                    return 12;
                } else {
                    return 10;
                }
            case 1:
                if (OrderActivity.isAgent || OrderActivity.isRobDisabled) {
                    return 17;
                } else {
                    return 11;
                }
            case 2:
                if (OrderActivity.isAgent || OrderActivity.isRobDisabled) {
                    return 18;
                } else {
                    return 12;
                }
            case 3:
                // Tabs 3 and 4 exist only when grabbing is allowed. Otherwise the break leads to
                // -1.
                if (!(OrderActivity.isAgent || OrderActivity.isRobDisabled)) {
                    return 17;
                }

                break;
            case 4:
                if (!(OrderActivity.isAgent || OrderActivity.isRobDisabled)) {
                    return 18;
                }
                break;
            default:
                break;
        }
        return -1;
    }

    /**
     * Maps a tab to a view type for event, repair, complaint and praise orders. Complaint or
     * praise, or a non-agent user, gives 11, 12, 17 and 18 for tabs 0 to 3. An agent viewing event
     * or repair orders gets 9, 11, 12, 17 and 18 for tabs 0 to 4.
     */
    public int getTypeForStatus(int tab, int orderType) {
        boolean isComplaintOrPraise = (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER);
        switch (tab) {
            case 0:
                // Only an agent on an event or repair list gets view type 9 on the first tab. Any
                // other case starts at 11.
                return (isComplaintOrPraise || !OrderActivity.isAgent) ? 11 : 9;


            case 1:
                return (isComplaintOrPraise || !OrderActivity.isAgent) ? 12 : 11;


            case 2:
                return (isComplaintOrPraise || !OrderActivity.isAgent) ? 17 : 12;


            case 3:
                return (isComplaintOrPraise || !OrderActivity.isAgent) ? 18 : 17;


            case 4:
                // Tab 4 gives 11 for complaint and praise, 18 for an agent on event or repair, and
                // -1 for a non-agent on event or repair.
                return isComplaintOrPraise ? 11 : OrderActivity.isAgent ? 18 : -1;


            default:
                break;
        }
        return -1;
    }

    /**
     * Passes the mode and the callback view straight to OrderApi, which reports its result through
     * that view.
     */
    public void toggleTaskMode(boolean mode, OrderListView view) {
        OrderApi.getInstance().toggleTaskMode(mode, view);
    }

    /* Loads a page of the list for the given order type and item view type */
    public void loadOrderPage(int page, int offset, int orderType, int itemViewType, OrderListView view) {
        // Turns the view type into a status filter and calls the OrderApi list method for the
        // order type. The user id comes from AccountManager, and the service center and community
        // come from OrderActivity statics, so those must be set before loading.
        if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
            // A view type not in the switch, such as 9 for complaint or praise, leaves the status
            // as the empty string that is sent.
            String orderStatus = "";
            switch (itemViewType) {
                case 11:
                    orderStatus = "1";
                    break;
                case 12:
                    orderStatus = "2";
                    break;
                case 17:
                    orderStatus = "3";
                    break;
                case 18:
                    orderStatus = "4";
                    break;
                default:
                    break;

            }
            // The last argument is true for praise and false for complaint; it is how this one API
            // call tells the two lists apart.
            OrderApi.getInstance().loadComplaintPraiseList(AccountManager.getInstance().getButlerUserId(), OrderActivity.serviceCenterId, OrderActivity.communityId, orderStatus, page, offset, (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER), view);

            return;
        } else if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            String orderStatus = "";
            switch (itemViewType) {
                case 9:
                    orderStatus = "0";
                    break;
                case 11:
                    orderStatus = "1";
                    break;
                case 12:
                    orderStatus = "2";
                    break;
                case 17:
                    orderStatus = "3";
                    break;
                case 18:
                    orderStatus = "5";
                    break;
                default:
                    break;

            }
            // Event orders map 18 to "5", not "4". For example, an agent's tab 4 gives view type
            // 18 and so the status "5".
            OrderApi.getInstance().loadReportEventList(AccountManager.getInstance().getButlerUserId(), OrderActivity.serviceCenterId, OrderActivity.communityId, orderStatus, page, offset, (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER), view);

            return;
        } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            // Repair orders use the same view-type-to-status table as event orders.
            String orderStatus = "";
            switch (itemViewType) {
                case 9:
                    orderStatus = "0";
                    break;
                case 11:
                    orderStatus = "1";
                    break;
                case 12:
                    orderStatus = "2";
                    break;
                case 17:
                    orderStatus = "3";
                    break;
                case 18:
                    orderStatus = "5";
                    break;
                default:
                    break;
            }
            OrderApi.getInstance().loadRepairList(AccountManager.getInstance().getButlerUserId(), OrderActivity.serviceCenterId, OrderActivity.communityId, orderStatus, page, offset, view);
            return;
        }
        // Any order type not handled above, and not a send order, loads nothing and gives no
        // callback.
        if (orderType != OrderTypeGetter.TYPE_SEND_ORDER) {
            return;
        }
        switch (itemViewType) {
            case 10:
                // The grab list takes no page or offset, so every page request for view type 10
                // asks for the same list.
                OrderApi.getInstance().loadGrabList(view);
                break;
            case 11:
                // Send orders pass the status as an int: 11, 12, 17 and 18 become 1, 2, 3 and 4.
                OrderApi.getInstance().loadOrderPage(page, offset, 1, orderType, view);
                break;
            case 12:
                OrderApi.getInstance().loadOrderPage(page, offset, 2, orderType, view);
                break;
            case 17:
                OrderApi.getInstance().loadOrderPage(page, offset, 3, orderType, view);
                break;
            case 18:
                OrderApi.getInstance().loadOrderPage(page, offset, 4, orderType, view);
                break;
            default:

                break;
        }
    }

    /**
     * Passes the task number and list position to OrderApi; the position lets the callback view
     * update that row.
     */
    public void competeTask(long taskNo, int position, OrderListView view) {
        OrderApi.getInstance().competeTask(taskNo, position, view);
    }

    /**
     * Same shape as competeTask: task number and row position go to OrderApi, and the result goes
     * to the given view.
     */
    public void discardTask(long taskNo, int position, OrderListView view) {
        OrderApi.getInstance().discardTask(taskNo, position, view);
    }

    /**
     * Same shape as competeTask: task number and row position go to OrderApi, and the result goes
     * to the given view.
     */
    public void finishTask(long taskNo, int position, OrderListView view) {
        OrderApi.getInstance().finishTask(taskNo, position, view);
    }

    /**
     * Hands the time straight to the shared OrderTimer to schedule at.
     */
    public void refreshTimer(long kickTime) {
        OrderTimer.getInstance().scheduleAt(kickTime);
    }

    /**
     * Sets each listed id to the given visibility, in order. Ids that are not listed are left as
     * they are, and with no ids the loop does nothing.
     */
    public void setViewsVisible(BaseViewHolder holder, boolean visible, int... ids) {
        for (int id : ids) {
            holder.setVisible(id, visible);
        }
    }
}
