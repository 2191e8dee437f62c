/*
 * Sends the order-related requests of the butler screens and turns each decoded reply into calls
 * on a caller-supplied OrderListView or HttpCallback. Task paging, grabbing, competing, finishing,
 * discarding and mode switching go through HttpFacade, with URLs built from
 * ApiUrls.housekeeperUrl() plus the current account's butler user id and mid. Complaint/praise,
 * reported events, repairs and repair orders build a Call from HttpManager's api service and pass
 * it to HttpManager.request with a tag and an int request code. In the HttpManager-based methods,
 * apistatus 0 leads to an error path, 1 leads to a success path, and other values reach neither.
 * Apart from the one shared instance, nothing is stored between calls, so the methods can be
 * called in any order.
 */
package com.norleria.butler.butler.order.api;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.bean.ComplaintPraiseBean;
import com.norleria.butler.butler.order.bean.ComplaintPraiseDetailBean;
import com.norleria.butler.butler.order.bean.OrderListBean;
import com.norleria.butler.butler.order.bean.RepairDetailBean;
import com.norleria.butler.butler.order.bean.RepairListBean;
import com.norleria.butler.butler.order.bean.RepairOrderItemBean;
import com.norleria.butler.butler.order.bean.ReportEventBean;
import com.norleria.butler.butler.order.bean.ReportEventDetailBean;
import com.norleria.butler.butler.order.callback.OrderListView;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpError;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.http.core.HttpListener;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.StringUtils;
import retrofit2.Call;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Instances come only from getInstance because the constructor is private, and the only field is
 * the shared instance itself.
 */
public class OrderApi {
    private OrderApi() {

    }

    /**
     * Stays null until the first getInstance call and then holds that same object for the rest of
     * the process.
     */
    private static OrderApi api;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static OrderApi getInstance() {
        if (api == null) {
            api = new OrderApi();
        }
        return api;
    }

    /**
     * pageNumber and pageSize go into the query unchanged. An orderStatus of 0 leaves out the
     * status filter so that orders of every status are requested. Results go to the view through
     * showDeleteResult, showOrderList and showOrderCounts.
     */
    public void loadOrderPage(int pageNumber, int pageSize, int orderStatus, int orderType, final OrderListView view) {
        // Holds only the optional status parameter, already prefixed with "&" so it can be
        // appended to the end of the query. For example, orderStatus 3 gives "&status=3", and 0
        // gives an empty string.
        String params = "";
        if (orderStatus != 0) {
            params += "&status=" + orderStatus;
        }

        // With page 1, pageSize 20 and status 3, the query reads page=1&pageSize=20&userId=<butler
        // id>&mid=<mid>&status=3. The HashMap argument is null, so every parameter travels in the
        // URL.
        HttpFacade.request(
                ApiUrls.housekeeperUrl() + "taskuser/page?page=" + pageNumber + "&pageSize=" + pageSize + "&userId=" + AccountManager.getInstance().getButlerUserId() + "&mid=" + AccountManager.getInstance().getMid() + params,
                (HashMap) null,
                OrderListBean.class,
                new HttpListener() {
                    @Override
                    public void onSuccess(Object object) {
                        OrderListBean bean = (OrderListBean) object;
                        // apistatus 0 marks a failed reply. The server's message reaches the view
                        // only when error_zh_CN is non-empty, so a failure with no message leaves
                        // the view unchanged.
                        if (bean != null && bean.apistatus == 0) {
                            if (!StringUtils.isEmpty(bean.orderResult.error_zh_CN)) {
                                view.showDeleteResult(bean.orderResult.error_zh_CN);
                            }
                        } else if (bean != null) {
                            // Any non-null bean whose apistatus is not 0 counts as a success here,
                            // so the list is shown before the counts are checked.
                            view.showOrderList(bean);

                            // The counts are passed in the order to-take, to-send, to-grab. They
                            // are skipped entirely when the server sends no extendCountsBean.
                            if (bean.orderResult.extendCountsBean != null) {
                                view.showOrderCounts(bean.orderResult.extendCountsBean.toTakeCount,
                                        bean.orderResult.extendCountsBean.toSendCount,
                                        bean.orderResult.extendCountsBean.toGrabCount);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpError error) {

                    }

                    @Override
                    public void onCancel(Object object) {

                    }

                    @Override
                    public void onError(Object object) {

                    }
                });

    }

    /**
     * position is not sent to the server. It comes back to the view on success so the view can
     * update the matching row. The request carries only userId and taskNo in the query and a null
     * JSON body.
     */
    public void competeTask(long taskNo, final int position, final OrderListView view) {
        HttpFacade.request(
                ApiUrls.housekeeperUrl() + "task/compete?userId=" + AccountManager.getInstance().getButlerUserId() + "&taskNo=" + taskNo,
                (JSONObject) null,
                BasePostResultBean.class,
                new BaseHttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        BasePostResultBean bean = (BasePostResultBean) object;
                        // A reply with apistatus 1 but result.isSuccess false reaches no view
                        // method. Any other apistatus passes the whole bean to showDeleteResult,
                        // whereas finishTask and discardTask pass only the message string.
                        if (bean.apistatus == 1) {
                            if (bean.result.isSuccess) {
                                view.showOperationResult(position);
                            }
                        } else {
                            view.showDeleteResult(bean);
                        }
                    }

                    // A network or server failure reaches the view too, so it can take taps again.
                    @Override
                    public void onError(Object tag) {
                        super.onError(tag);
                        // The request and error codes are always 0 here. An HttpError supplies its
                        // own message, and any other tag is turned into text with String.valueOf,
                        // so a null tag produces "null".
                        view.onError(0, 0, tag instanceof HttpError ? ((HttpError) tag).message : String.valueOf(tag));
                    }
                });
    }

    //完成任务
    public void finishTask(long taskNo, final int position, final OrderListView view) {

        // Uses the same query shape as competeTask, but on the task/finish path.
        HttpFacade.request(
                ApiUrls.housekeeperUrl() + "task/finish?userId=" + AccountManager.getInstance().getButlerUserId() + "&taskNo=" + taskNo,
                (JSONObject) null,
                BasePostResultBean.class,
                new BaseHttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        BasePostResultBean bean = (BasePostResultBean) object;
                        // apistatus 1 with isSuccess true hands position back to the view.
                        // apistatus 1 with isSuccess false does nothing. Any other apistatus sends
                        // result.error_zh_CN to showDeleteResult.
                        if (bean.apistatus == 1) {
                            if (bean.result.isSuccess) {
                                view.showOperationResult(position);
                            }
                        } else {
                            view.showDeleteResult(bean.result.error_zh_CN);
                        }
                    }

                    // A network or server failure reaches the view too, so it can take taps again.
                    @Override
                    public void onError(Object tag) {
                        super.onError(tag);
                        view.onError(0, 0, tag instanceof HttpError ? ((HttpError) tag).message : String.valueOf(tag));
                    }
                });
    }

    //放弃任务
    public void discardTask(long taskNo, final int position, final OrderListView view) {
        // Unlike competeTask and finishTask, this callback has no onError override, so network or
        // server failures stay inside BaseHttpCallback and never reach the view.
        HttpFacade.request(
                ApiUrls.housekeeperUrl() + "task/discard?userId=" + AccountManager.getInstance().getButlerUserId() + "&taskNo=" + taskNo,
                (JSONObject) null,
                BasePostResultBean.class,
                new BaseHttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        BasePostResultBean bean = (BasePostResultBean) object;
                        // The outcome mapping is the same as finishTask: a successful result gives
                        // position back to the view, and any apistatus other than 1 shows
                        // result.error_zh_CN.
                        if (bean.apistatus == 1) {
                            if (bean.result.isSuccess) {
                                view.showOperationResult(position);
                            }
                        } else {
                            view.showDeleteResult(bean.result.error_zh_CN);
                        }
                    }
                });
    }

    //抢单页面
    public void loadGrabList(final OrderListView view) {
        // No paging parameters are sent. The whole grab list comes back in one reply, keyed by mid
        // and the butler user id.
        HttpFacade.request(
                ApiUrls.housekeeperUrl() + "task/toGrabList?mid=" + AccountManager.getInstance().getMid() + "&userId=" + AccountManager.getInstance().getButlerUserId(),
                (HashMap) null,
                OrderListBean.class,
                new BaseHttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        OrderListBean bean = (OrderListBean) object;
                        // The failure test matches loadOrderPage: apistatus 0 shows the server
                        // message only when there is one. Success here also requires a non-null
                        // orderResult.
                        if (bean != null && bean.apistatus == 0) {
                            if (!StringUtils.isEmpty(bean.orderResult.error_zh_CN)) {
                                view.showDeleteResult(bean.orderResult.error_zh_CN);
                            }
                        } else if (bean != null && bean.orderResult != null) {

                            // grapStartTime arrives as a string of milliseconds and is compared
                            // with DateUtils.currentTimeMillis(). For example, a start time 60000
                            // ms ahead of now calls showTotal, while a start time that has already
                            // passed shows nothing.
                            if (!StringUtils.isEmpty(bean.orderResult.grapStartTime)) {
                                long grapStartTime = Long.valueOf(bean.orderResult.grapStartTime);
                                if (grapStartTime > DateUtils.currentTimeMillis()) {
                                    // The string is parsed again here rather than reusing the
                                    // local variable, so the view receives the same millisecond
                                    // value that was just compared.
                                    view.showTotal(Long.valueOf(bean.orderResult.grapStartTime));
                                }
                            }

                            // The view receives the orders first, then, when present, the extended
                            // counts bean and the three counts taken from it, in that order.
                            view.showOrders(bean.orderResult.orderList);
                            if (bean.orderResult.extendCountsBean != null) {
                                view.showExtendCounts(bean.orderResult.extendCountsBean);
                                view.showOrderCounts(bean.orderResult.extendCountsBean.toTakeCount, bean.orderResult.extendCountsBean.toSendCount,
                                        bean.orderResult.extendCountsBean.toGrabCount);
                            }
                        }
                    }
                });
    }

    //手动切换模式
    public void toggleTaskMode(final boolean isOn, final OrderListView view) {
        // The boolean becomes isOpen=1 for true and isOpen=0 for false. userId is the only other
        // parameter.
        HttpFacade.request(
                ApiUrls.housekeeperUrl() + "task/toggle-mode?userId=" + AccountManager.getInstance().getButlerUserId() + "&isOpen=" + (isOn ? 1 : 0),
                (JSONObject) null,
                BasePostResultBean.class,
                new BaseHttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        BasePostResultBean bean = (BasePostResultBean) object;
                        // The view receives result.isSuccess directly. apistatus is not consulted,
                        // so the result flag alone decides what the view shows.
                        view.showRobModeResult(bean.result.isSuccess);
                    }
                });
    }

    /**
     * isPraise chooses between the praise endpoint and the complaint endpoint; both take the
     * same arguments. status is used both as the request tag and, parsed, as the
     * int request code. It must be a decimal integer string, or Integer.valueOf throws
     * NumberFormatException before any request is made.
     */
    public void loadComplaintPraiseList(String userId, String serviceCenterId, String communityId, String status, int pageNumber, int pageSize,
                                        boolean isPraise, final OrderListView view) {
        // The Call is built before HttpManager.request, so choosing an endpoint sends nothing by
        // itself.
        Call call = isPraise ?
                HttpManager.getInstance().getApiService().getEventComplaintPraiseList(userId, serviceCenterId, communityId, status, pageNumber, pageSize) :
                HttpManager.getInstance().getApiService().getComplaintPraiseList(userId, serviceCenterId, communityId, status, pageNumber, pageSize);
        // A status of "2" gives the tag "2" and the request code 2. This lets requests for
        // different status tabs be told apart by their tag.
        HttpManager.getInstance().request(status, Integer.valueOf(status).intValue(), call, new HttpCallback<ComplaintPraiseBean>() {
            @Override
            public void onSuccess(ComplaintPraiseBean data) {
                if (view != null) {
                    // A null bean reports request and response codes of 0. A bean with a null
                    // result reports its own codes. Both cases send the fixed "没有数据" message and
                    // stop.
                    if (data == null || data.result == null) {
                        view.onError(data == null ? 0 : data.requestCode, data == null ? 0 : data.responseCode, "没有数据");
                        return;
                    }
                    // Only apistatus 1 updates the view. Any other value, including 0, reaches
                    // neither showComplaintPraises nor onError.
                    if (data.apistatus == 1) {
                        if (data.result.dataList != null && data.result.dataList.size() >= 0) {
                            view.showComplaintPraises(data.result.dataList);
                        }
                        // This reply carries only two totals, startTotal and beginTotal, so the
                        // third count is always passed as 0.
                        view.showOrderCounts(data.result.startTotal, data.result.beginTotal, 0);
                    }
                }
            }

            // Transport-level failures are forwarded unchanged, but only when a view was supplied.
            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (view != null) {
                    view.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * The detail comes back through the caller's HttpCallback rather than a view. A null callback
     * still sends the request, but the reply is dropped.
     */
    public void loadComplaintPraiseDetail(String userId, String proposalId, boolean isPraise, final HttpCallback<ComplaintPraiseDetailBean> callback) {
        Call call = isPraise ? HttpManager.getInstance().getApiService().getEventComplaintPraiseDetail(userId, proposalId) : HttpManager.getInstance().getApiService().getComplaintPraiseDetail(userId, proposalId);
        HttpManager.getInstance().request("TAG://tag_order_list", Integer.valueOf(proposalId).intValue(), call, new HttpCallback<ComplaintPraiseDetailBean>() {
            @Override
            public void onSuccess(ComplaintPraiseDetailBean data) {
                if (callback != null) {
                    // Unlike loadReportEventDetail, this check does not look at result, so a bean
                    // with apistatus 1 and a null result still reaches onSuccess.
                    if (data == null || data.apistatus == 0) {
                        callback.onError(data == null ? 0 : data.requestCode, data == null ? 0 : data.responseCode, "没有数据");
                        return;
                    }
                    // An apistatus other than 0 or 1 reaches neither callback method, so the
                    // caller gets no reply at all.
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * Same outcome rules as the detail call. On apistatus 1 the raw BaseHttpBean goes to
     * onSuccess.
     */
    public void loadComplaintPraiseStatus(String userId, String proposalId, boolean isPraise, final OrderListView view) {
        // isPraise true selects the event-side update endpoint, and false selects the plain
        // complaint endpoint. Both take only userId and proposalId.
        Call call = isPraise ? HttpManager.getInstance().getApiService().updateEventComplaintPraiseStatus(userId, proposalId) : HttpManager.getInstance().getApiService().updateComplaintPraiseStatus(userId, proposalId);
        HttpManager.getInstance().request("TAG://tag_order_list", Integer.valueOf(proposalId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (view != null) {
                    if (data == null || data.apistatus == 0) {
                        view.onError(data == null ? 0 : data.requestCode, data == null ? 0 : data.responseCode, "没有数据");
                        return;
                    }
                    if (data.apistatus == 1) {
                        view.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (view != null) {
                    view.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * feedback and imgs are passed through unchanged to whichever endpoint isPraise selects.
     */
    public void postComplaintPraiseAction(String userId, String proposalId, boolean isPraise, String feedback, String imgs, final HttpCallback<BaseHttpBean> callback) {
        Call call = isPraise ? HttpManager.getInstance().getApiService().postEventComplaintPraiseAction(userId, proposalId, feedback, imgs) : HttpManager.getInstance().getApiService().postComplaintPraiseAction(userId, proposalId, feedback, imgs);
        // The tag is shared with the detail and status calls, and proposalId parsed as an int is
        // the request code.
        HttpManager.getInstance().request("TAG://tag_order_list", Integer.valueOf(proposalId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (callback != null) {
                    // For a non-null reply, apistatus 0 goes to onError with the bean's codes, 1
                    // goes to onSuccess, and other values reach neither callback method.
                    if (data == null || data.apistatus == 0) {
                        callback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * The reply carries only feedback text, with no image string, and isPraise chooses the
     * endpoint just as it does for the action call.
     */
    public void postComplaintPraiseReply(String userId, String proposalId, boolean isPraise, String feedback, final HttpCallback<BaseHttpBean> callback) {
        Call call = isPraise ? HttpManager.getInstance().getApiService().postEventComplaintPraiseReply(userId, proposalId, feedback) : HttpManager.getInstance().getApiService().postComplaintPraiseReply(userId, proposalId, feedback);
        // Unlike the other complaint/praise calls, the tag here is proposalId itself rather than
        // the shared list tag. proposalId also gives the request code.
        HttpManager.getInstance().request(proposalId, Integer.valueOf(proposalId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (callback != null) {
                    if (data == null || data.apistatus == 0) {
                        callback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    // apistatus 1 hands the raw BaseHttpBean to the caller's onSuccess. Parsing
                    // the body is left to the caller.
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * status is both the request tag and, parsed, the request code, so it must be a decimal integer
     * string.
     */
    public void loadReportEventList(String userId, String serviceCenterId, String communityId, String status, int page, int pageSize, boolean isAlt, final OrderListView view) {
        // page and pageSize are passed to the api service unchanged, together with the user,
        // service-center and community ids.
        Call call = HttpManager.getInstance().getApiService().getReportEventList(userId, serviceCenterId, communityId, status, page, pageSize);
        HttpManager.getInstance().request(status, Integer.valueOf(status).intValue(), call, new HttpCallback<ReportEventBean>() {
            @Override
            public void onSuccess(ReportEventBean data) {
                if (view != null) {
                    // A missing result counts as no data here as well, so the success branch below
                    // can read result fields directly.
                    if (data == null || data.apistatus == 0 || data.result == null) {
                        view.onError(data == null ? 0 : data.requestCode, data == null ? 0 : data.responseCode, "没有数据");
                        return;
                    }
                    if (data.apistatus == 1) {
                        if (data.result.reportExternalResponseVOList != null && data.result.reportExternalResponseVOList.size() >= 0) {
                            view.showReportEvents(data.result.reportExternalResponseVOList);
                        }
                        // The three counts go to the view in the order pending, being processed,
                        // submitted. The same order is used by loadRepairList.
                        view.showOrderCounts(data.result.pendingCount, data.result.beingProcessedCount, data.result.submitCount);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (view != null) {
                    view.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * reportId, parsed as an int, is the request code.
     */
    public void loadReportEventDetail(String userId, String reportId, final HttpCallback<ReportEventDetailBean> callback) {
        Call call = HttpManager.getInstance().getApiService().getReportEventDetail(userId, reportId);
        // Shares the list tag with the complaint/praise detail calls. For example, reportId "88"
        // gives request code 88.
        HttpManager.getInstance().request("TAG://tag_order_list", Integer.valueOf(reportId).intValue(), call, new HttpCallback<ReportEventDetailBean>() {
            @Override
            public void onSuccess(ReportEventDetailBean data) {
                if (callback != null) {
                    // Here a null result also triggers the fixed message, so onSuccess only ever
                    // receives a bean that has a result.
                    if (data == null || data.apistatus == 0 || data.result == null) {
                        callback.onError(data == null ? 0 : data.requestCode, data == null ? 0 : data.responseCode, "没有数据");
                        return;
                    }
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * reportId, parsed as an int, is the request code. postReportEventAction follows the
     * same rule.
     */
    public void loadReportEventStatus(String userId, String reportId, final HttpCallback<BaseHttpBean> callback) {
        Call call = HttpManager.getInstance().getApiService().getReportEventStatus(userId, reportId);
        // Uses the same tag and request code rule as the report detail call, but the reply is only
        // a BaseHttpBean.
        HttpManager.getInstance().request("TAG://tag_order_list", Integer.valueOf(reportId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (callback != null) {
                    // apistatus 0 reports the bean's own codes with the fixed message. apistatus 1
                    // passes the bean on. Other values are silent.
                    if (data == null || data.apistatus == 0) {
                        callback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * solutionInfo and solutionPicture are sent as given. Outcomes match the other callback-based calls: 0 is an
     * error, 1 is success, anything else is silent.
     */
    public void postReportEventAction(String userId, String reportId, String solutionInfo, String solutionPicture, final HttpCallback<BaseHttpBean> callback) {
        Call call = HttpManager.getInstance().getApiService().postReportEventAction(userId, reportId, solutionInfo, solutionPicture);
        // Shares the list tag, and reportId gives the request code, so a non-numeric reportId
        // throws before the request is sent.
        HttpManager.getInstance().request("TAG://tag_order_list", Integer.valueOf(reportId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (callback != null) {
                    if (data == null || data.apistatus == 0) {
                        callback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    // repair list
    public void loadRepairList(String userId, String serviceCenterId, String communityId, String status, int page, int pageSize, final OrderListView view) {
        // status doubles as the request tag and, parsed, the request code.
        Call call = HttpManager.getInstance().getApiService().getRepairList(userId, serviceCenterId, communityId, status, page, pageSize);
        // A status of "1" gives the tag "1" and the request code 1, the same scheme used by the
        // complaint and report lists.
        HttpManager.getInstance().request(status, Integer.valueOf(status).intValue(), call, new HttpCallback<RepairListBean>() {
            @Override
            public void onSuccess(RepairListBean data) {
                if (view != null) {
                    // This handler returns after reporting "没有数据", so the success
                    // branch below runs only when the first check did not fire.
                    if (data == null || data.apistatus == 0 || data.result == null) {
                        view.onError(data == null ? 0 : data.requestCode, data == null ? 0 : data.responseCode, "没有数据");
                        return;
                    }

                    int apistatus = data.apistatus;
                    // Only apistatus 1 reaches the view. Other non-zero values leave it unchanged.
                    if (data.apistatus == 1) {
                        if (data.result.repairExternalResponseVOList != null && data.result.repairExternalResponseVOList.size() >= 0) {
                            // The repair rows come from repairExternalResponseVOList and are
                            // handed over as received.
                            view.showRepairs(data.result.repairExternalResponseVOList);
                        }
                        view.showOrderCounts(data.result.pendingCount, data.result.beingProcessedCount, data.result.submitCount);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (view != null) {
                    view.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * The repair detail comes back through the supplied callback rather than a view.
     */
    public void loadRepairDetail(String userId, String repairId, final HttpCallback<RepairDetailBean> httpCallback) {
        Call call = HttpManager.getInstance().getApiService().getRepairDetail(userId, repairId);
        // The tag is the method name, and repairId, parsed as an int, is the request code.
        // postRepairProcess, postRepairFinish, postOrderCreate and postOrderUpdate follow the same
        // pattern.
        HttpManager.getInstance().request("getRepairDetail", Integer.valueOf(repairId).intValue(), call, new HttpCallback<RepairDetailBean>() {
            @Override
            public void onSuccess(RepairDetailBean data) {
                if (httpCallback != null) {
                    // A null result is treated as no data, so onSuccess only ever receives a bean
                    // that has a result.
                    if (data == null || data.apistatus == 0 || data.result == null) {
                        httpCallback.onError(data == null ? 0 : data.requestCode, data == null ? 0 : data.responseCode, "没有数据");
                        return;
                    }
                    if (data.apistatus == 1) {
                        httpCallback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (httpCallback != null) {
                    httpCallback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    public void postRepairProcess(String userId, String repairId, final HttpCallback<BaseHttpBean> httpCallback) {
        // Sends only userId and repairId. There is no body beyond what the api service builds from
        // those two values.
        Call call = HttpManager.getInstance().getApiService().postRepairProcess(userId, repairId);
        HttpManager.getInstance().request("postRepairProcess", Integer.valueOf(repairId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (httpCallback != null) {
                    // For a non-null reply, apistatus 0 reports the bean's codes with the fixed
                    // message, 1 passes the bean on, and other values reach neither callback
                    // method.
                    if (data == null || data.apistatus == 0) {
                        httpCallback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    if (data.apistatus == 1) {
                        httpCallback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (httpCallback != null) {
                    httpCallback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * repairNote and repairNotePicture are sent as strings exactly as given; no numeric conversion happens
     * here.
     */
    public void postRepairFinish(String userId, String repairId, String repairNote, String repairNotePicture, final HttpCallback<BaseHttpBean> httpCallback) {
        Call call = HttpManager.getInstance().getApiService().postRepairFinish(userId, repairId, repairNote, repairNotePicture);
        // The tag is the method name, so this request can be told apart from the repair detail
        // request even when both use the same repairId.
        HttpManager.getInstance().request("postRepairFinish", Integer.valueOf(repairId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (httpCallback != null) {
                    // The outcome mapping is the same as postRepairProcess: 0 goes to onError, 1
                    // goes to onSuccess.
                    if (data == null || data.apistatus == 0) {
                        httpCallback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    if (data.apistatus == 1) {
                        httpCallback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (httpCallback != null) {
                    httpCallback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * repairId, parsed as an int, is the request code, so it must be a decimal integer within
     * int range.
     */
    public void postChangeTime(String userId, String repairId, String day, String timeQuantum, final HttpCallback<BasePostResultBean> callback) {
        // day and timeQuantum are passed as given. The tag "postChangeTime" and the parsed
        // repairId identify the request.
        Call call = HttpManager.getInstance().getApiService().postChangeTime(userId, repairId, day, timeQuantum);
        HttpManager.getInstance().request("postChangeTime", Integer.valueOf(repairId).intValue(), call, new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean data) {
                if (callback != null) {
                    if (data == null || data.apistatus == 0) {
                        // The error message comes from the server's result.error_zh_CN when present,
                        // instead of the fixed "没有数据" used elsewhere.
                        callback.onError(data == null ? 0 : data.requestCode, data == null ? 0 : data.responseCode,
                                data == null || data.result == null ? "没有数据" : data.result.error_zh_CN);
                        return;
                    }
                    // Only apistatus 1 reaches onSuccess. Other non-zero values leave the callback
                    // uncalled.
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * repairId, parsed as an int, is the request code when it is a decimal within int range (at
     * most 2147483647); otherwise its hash code is used as the request code.
     */
    public void loadRepairOrderList(String userId, String repairId, final HttpCallback<RepairOrderItemBean> callback) {
        Call call = HttpManager.getInstance().getApiService().getRepairOrderList(userId, repairId);
        // The fallback lets a repairId such as "R-7" still produce an int code without throwing,
        // unlike the methods that use Integer.valueOf.
        HttpManager.getInstance().request("getRepairOrderList", ParseUtils.parseInt(repairId, repairId.hashCode()), call, new HttpCallback<RepairOrderItemBean>() {
            @Override
            public void onSuccess(RepairOrderItemBean data) {
                if (callback != null) {
                    // apistatus 0 goes to onError with the bean's codes, 1 goes to onSuccess, and
                    // any other value reaches neither callback method.
                    if (data.apistatus == 0 || data == null) {
                        callback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * payMode, cityId, materialsFee and workingHoursFee are all sent as strings exactly as given,
     * with no numeric conversion in this method.
     */
    public void postOrderCreate(String userId, String repairId, String payMode, String cityId, String materialsFee, String workingHoursFee, final HttpCallback<BaseHttpBean> callback) {
        Call call = HttpManager.getInstance().getApiService().postOrderCreate(userId, repairId, payMode, cityId, materialsFee, workingHoursFee);
        // The tag "postOrderCreate" separates this request from the other repair-order calls that
        // share the same repairId code.
        HttpManager.getInstance().request("postOrderCreate", Integer.valueOf(repairId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (callback != null) {
                    // apistatus 0 reports the bean's codes with the fixed message, 1 passes the
                    // bean on, and other values are silent.
                    if (data.apistatus == 0 || data == null) {
                        callback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * repairId, parsed as an int, is the request code, so repairId must be a decimal integer string.
     */
    public void postOrderShut(String userId, String repairId, final HttpCallback<BaseHttpBean> callback) {
        Call call = HttpManager.getInstance().getApiService().postOrderShut(userId, repairId);
        // The tag "postOrderShut" and the parsed repairId identify the request. For example,
        // repairId "4021" gives code 4021.
        HttpManager.getInstance().request("postOrderShut", Integer.valueOf(repairId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (callback != null) {
                    // Uses the same apistatus mapping as the other repair-order calls: 0 goes to
                    // onError, 1 goes to onSuccess.
                    if (data.apistatus == 0 || data == null) {
                        callback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }

    /**
     * workingHoursFee is forwarded only as a request argument here. The request code comes from
     * repairId.
     */
    public void postOrderUpdate(String userId, String repairId, String materialsFee, String workingHoursFee, final HttpCallback<BaseHttpBean> callback) {
        Call call = HttpManager.getInstance().getApiService().postOrderUpdate(userId, repairId, materialsFee, workingHoursFee);
        // The tag "postOrderUpdate" keeps this request distinct from postOrderCreate for the same
        // repair.
        HttpManager.getInstance().request("postOrderUpdate", Integer.valueOf(repairId).intValue(), call, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                if (callback != null) {
                    // apistatus 0 goes to onError with the fixed message, 1 hands the bean to
                    // onSuccess, and other values reach neither callback method.
                    if (data.apistatus == 0 || data == null) {
                        callback.onError(data.requestCode, data.responseCode, "没有数据");
                    }
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(requestCode, errorCode, msg);
                }
            }
        });
    }
}
