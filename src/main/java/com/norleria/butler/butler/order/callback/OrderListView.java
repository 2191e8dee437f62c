/*
 * Receives the results of the order list screen's loads, one method per kind of result. These
 * cover status counts and extended counts, orders, complaint and praise items, repairs, report
 * events, the full list bean and the total size. They also cover the outcomes of a delete, another
 * operation or a rob mode switch.
 */
package com.norleria.butler.butler.order.callback;

import com.norleria.butler.butler.order.bean.ComplaintPraiseDetailBean;
import com.norleria.butler.butler.order.bean.OrderBean;
import com.norleria.butler.butler.order.bean.OrderListBean;
import com.norleria.butler.butler.order.bean.RepairListBean;
import com.norleria.butler.butler.order.bean.ReportEventBean;
import com.norleria.butler.common.http.request.HttpCallback;

import java.util.List;

/**
 * Extends HttpCallback, so implementers also receive request results through onSuccess.
 */
public interface OrderListView extends HttpCallback {

    void showExtendCounts(OrderListBean.ExtendCountsBean extend_counts);

    /**
     * The result of switching the rob mode: whether the back end took the switch.
     */
    void showRobModeResult(boolean success);

    /**
     * Takes the same three counts, in the same order, as OrderCountsCallback.onCountsChanged.
     */
    void showOrderCounts(int toVerifyCounts, int pendingCounts, int processingCounts);


    void showOrders(List<OrderBean> orders);

    void showComplaintPraises(List<ComplaintPraiseDetailBean.ResultBean> praises);

    void showRepairs(List<RepairListBean.ResultBean.RepairExternalResponseVOListBean> repairs);

    void showReportEvents(List<ReportEventBean.ResultBean.ReportExternalResponseVOListBean> events);

    void showDeleteResult(Object o);

    void showOperationResult(Object o);

    void showTotal(long size);

    void showOrderList(OrderListBean orders);
}
