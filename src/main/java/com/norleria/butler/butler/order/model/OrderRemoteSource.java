package com.norleria.butler.butler.order.model;

import com.norleria.butler.butler.order.bean.ReportEventHandoutManListBean;
import com.norleria.butler.butler.order.contract.OrderContract;
import com.norleria.butler.butler.order.ui.OrderActivity;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.butler.order.ui.OrderTypeGetter;

import retrofit2.Call;

public class OrderRemoteSource implements OrderContract.OrderDefaultView {

    /**
     * Each count is appended in parentheses only when it is zero or more, so a negative value such
     * as -1 leaves that tab bare while 0 still shows (0). count1 feeds 待处理 or 待取件, count2 feeds
     * 处理中 or 待配送, and count3 feeds 待指派 or 抢单; finished and cancelled tabs never carry a count.
     * Example: a repair order viewed by an agent with counts 3, 5, 2 gives 待指派(2), 待处理(3), 处理中(5),
     * 已完成, 已取消.
     */
    public String[] getStatusTabs(int orderType, int count1, int count2, int count3) {
        String[] labels;
        String label1 = "";
        String label2 = "";
        String label3 = "";
        if (count1 >= 0) {
            label1 = "(" + count1 + ")";
        }
        if (count2 >= 0) {
            label2 = "(" + count2 + ")";
        }
        if (count3 >= 0) {
            label3 = "(" + count3 + ")";
        }

        // The array length depends on the type and the OrderActivity flags: 4 for complaint and
        // praise, and 5 for agent event and repair lists, with 待指派 first. Non-agent event and
        // repair lists get 4, and delivery lists get 3 or 5, so callers should size their tabs
        // from the returned length.
        switch (orderType) {
            case OrderTypeGetter.TYPE_COMPLAINT_ORDER:  //投诉
            case OrderTypeGetter.TYPE_PRAISE_ORDER:  //表扬
                labels = new String[4];
                labels[0] = "待处理" + label1;
                labels[1] = "处理中" + label2;
                labels[2] = "已完成";
                labels[3] = "已取消";
                break;
            case OrderTypeGetter.TYPE_EVENT_ORDER:  //报事
                if (OrderActivity.isAgent) {
                    labels = new String[5];
                    labels[0] = "待指派" + label3;
                    labels[1] = "待处理" + label1;
                    labels[2] = "处理中" + label2;
                    labels[3] = "已完成";
                    labels[4] = "已取消";
                } else {
                    labels = new String[4];
                    // For non-agent event lists this tab shows no count, even when count1 is
                    // given.
                    labels[0] = "待处理";
                    labels[1] = "处理中" + label2;
                    labels[2] = "已完成";
                    labels[3] = "已取消";
                }
                break;
            case OrderTypeGetter.TYPE_REPAIR_ORDER:  //报修
                if (OrderActivity.isAgent) {
                    labels = new String[5];
                    labels[0] = "待指派" + label3;
                    labels[1] = "待处理" + label1;
                    labels[2] = "处理中" + label2;
                    labels[3] = "已完成";
                    labels[4] = "已取消";
                } else {
                    labels = new String[4];
                    labels[0] = "待处理" + label1;
                    labels[1] = "处理中" + label2;
                    labels[2] = "已完成";
                    labels[3] = "已取消";

                }
                break;
            case OrderTypeGetter.TYPE_SEND_ORDER:  //配送
                if (OrderActivity.isAgent) {
                    labels = new String[3];
                    labels[0] = "待配送" + label2;
                    labels[1] = "已完成";
                    labels[2] = "已取消";
                } else {
                    // Non-agents see the 抢单 and 待取件 tabs only while rob mode is enabled. With
                    // isRobDisabled set they get the same three tabs as agents, counted by count2
                    // alone.
                    if (OrderActivity.isRobDisabled) {
                        labels = new String[3];
                        labels[0] = "待配送" + label2;
                        labels[1] = "已完成";
                        labels[2] = "已取消";
                    } else {
                        labels = new String[5];
                        labels[0] = "抢单" + label3;
                        labels[1] = "待取件" + label1;
                        labels[2] = "待配送" + label2;
                        labels[3] = "已完成";
                        labels[4] = "已取消";
                    }
                }
                break;

            // Any other type returns null, so callers must check before using the array.
            default:
                labels = null;
                break;
        }
        return labels;
    }

    /**
     * isEvent picks handoutEventOrder over handoutOrder. userId is also parsed with
     * Integer.valueOf for the request key, so it must be a decimal number string or a
     * NumberFormatException is thrown.
     */
    public void handOutOrder(String userId, String orderId, String receiverId, boolean isEvent, final HttpCallback<BaseHttpBean> callback) {
        // isEvent only selects the endpoint; both Calls then go through the same request and
        // status handling below.
        Call apiCall = isEvent ? HttpManager.getInstance().getApiService().handoutEventOrder(userId, orderId, receiverId) :
                HttpManager.getInstance().getApiService().handoutOrder(userId, orderId, receiverId);
        // Kept final so the anonymous callback can still report a request code when the body is
        // null and carries none of its own.
        final int requestCode = Integer.valueOf(userId);
        HttpManager.getInstance().request("TAG://tag_order_list", Integer.valueOf(userId), apiCall, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                // With a null callback the request is still sent, but its outcome is dropped.
                if (callback != null) {
                    // A null body reports the captured userId and response code 0, while a body
                    // with apistatus 0 reports its own codes.
                    if (data == null || data.apistatus == 0) {
                        callback.onError(data == null ? requestCode : data.requestCode, data == null ? 0 : data.responseCode, "没有数据");
                    } else if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String cause) {
                if (callback != null) {
                    callback.onError(requestCode, responseCode, cause);
                }
            }
        });
    }

    /**
     * 请求派发人员
     */
    public void requestHandoutMen(String mid, boolean isEvent, final HttpCallback<ReportEventHandoutManListBean> callback) {
        // isEvent selects the event handout-men endpoint; the presenter passes true only for type
        // 82.
        Call apiCall = isEvent ? HttpManager.getInstance().getApiService().getEventHandoutMen(mid) : HttpManager.getInstance().getApiService().getHandoutMen(mid);
        // The request code is fixed at 0 here, whereas handOutOrder passes the parsed userId.
        HttpManager.getInstance().request("TAG://tag_order_list", 0, apiCall, new HttpCallback<ReportEventHandoutManListBean>() {
            @Override
            public void onSuccess(ReportEventHandoutManListBean data) {
                if (callback != null) {
                    // Same status rule as handOutOrder: 0 goes to onError, 1 goes to
                    // onSuccess.
                    if (data.apistatus == 0 || data == null || data.result == null) {
                        callback.onError(data.requestCode, data.responseCode, "没有数据");
                    } else if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String cause) {
                if (callback != null) {

                    callback.onError(requestCode, responseCode, cause);
                }
            }
        });
    }


    /**
     * Both cancel methods do nothing: requests sent here are not cancelled.
     */
    @Override
    public void cancelRequest(String msg) {

    }

    @Override
    public void cancelRequest(String msg, int duration) {

    }

    /**
     * An unmatched type keeps the initial empty string rather than null, so the result can be
     * shown as is.
     */
    public String getOrderTypeName(int orderType) {
        String typeName = "";
        switch (orderType) {
            case OrderTypeGetter.TYPE_COMPLAINT_ORDER:
                typeName = "投诉工单";
                break;
            case OrderTypeGetter.TYPE_EVENT_ORDER:
                typeName = "报事工单";
                break;
            case OrderTypeGetter.TYPE_SEND_ORDER:
                typeName = "配送工单";
                break;
            case OrderTypeGetter.TYPE_REPAIR_ORDER:
                typeName = "报修工单";
                break;
            case OrderTypeGetter.TYPE_PRAISE_ORDER:
                typeName = "表扬工单";
                break;
            default:
                break;
        }
        return typeName;
    }
}
