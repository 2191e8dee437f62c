/*
 * Sends the express-list, service-center, SMS-resend, delete and quick-take requests through
 * HttpManager's workplace service, each with an anonymous HttpCallback. Every method follows the
 * same path. It builds the service call from its arguments plus user data from inherited
 * BaseApiHelper helpers and passes it to HttpManager.getInstance().request. On success it forwards
 * the bean to the caller's DataCallback only when apistatus is 1, and turns any other status into
 * onError with the bean's responseCode and msg. HttpCallback.onError is passed on with its
 * requestCode dropped. With a null callback the request is still sent and its outcome is ignored.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.client.service.bean.AgencyListBean;
import com.norleria.butler.butler.workplace.client.service.bean.MyExpressListBean;
import com.norleria.butler.butler.workplace.client.service.contract.MyExpressListContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.Logger2;

public class AgencyExpressListImpl extends BaseApiHelper implements MyExpressListContract.Model {

    /**
     * Requests one page of express records with the page size fixed at 10, filtered by key,
     * station mid, start and end time, and status. getMobile() and getUserType() are added to the
     * call.
     */
    @Override
    public void queryExpressList(String key, String phone, String mid, String startTime, String endTime, int status, int page, final DataCallback<MyExpressListBean> callBack) {
        HttpManager.getInstance().request("TAG://myExpressList", 0,
                HttpManager.getInstance().createWorkplaceService().getMyExpressList(key, getMobile(), mid, getUserType(), startTime, endTime, status, page, 10), new HttpCallback<MyExpressListBean>() {
                    @Override
                    public void onSuccess(MyExpressListBean response) {
                        if (callBack != null) {
                            // Any apistatus other than 1 goes to the caller's onError with the
                            // server's responseCode and msg, so the caller's onSuccess only sees
                            // beans with status 1.
                            if (response.apistatus == 1) {
                                callBack.onSuccess(response);
                            } else {
                                callBack.onError(response.responseCode, response.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callBack != null) {
                            callBack.onError(responseCode, msg);
                        }
                    }
                });
    }

    /**
     * Maps the logged-in account's bigUserType onto the userType argument that queryExpressList
     * and deleteExpress send: 15 gives 1, and any other value, for example 3, gives 2. The value
     * is read from AccountManager on each call, not cached in this class.
     */
    private int getUserType() {
        int userType;
        boolean isShProperty = AccountManager.getInstance().getButlerUserInfo().bigUserType == 15;
        if (isShProperty) {
            userType = 1;
        } else {
            userType = 2;
        }
        return userType;
    }

    /**
     * Asks for page 1 with Integer.MAX_VALUE as the page size, so the whole service-center list
     * for getMobile() arrives in one response and callers need no paging.
     */
    @Override
    public void requestAgencies(final DataCallback<AgencyListBean> callBack) {
        HttpManager.getInstance().request("TAG://getServiceCenterListData", 0,
                HttpManager.getInstance().createWorkplaceService().getServiceCenterList(getMobile(), 1, Integer.MAX_VALUE), new HttpCallback<AgencyListBean>() {
                    @Override
                    public void onSuccess(AgencyListBean response) {
                        if (callBack != null) {
                            if (response.apistatus == 1) {
                                callBack.onSuccess(response);
                            } else {
                                callBack.onError(response.responseCode, response.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callBack != null) {
                            callBack.onError(responseCode, msg);
                        }
                    }
                });
    }

    @Override
    public void sendSmsAgain(String singleId, String mid, final DataCallback<BasePostResultBean> callBack) {
        // Calls postSendSmsAgain for singleId with its station mid, passing the current user's id
        // and display name.
        HttpManager.getInstance().request("TAG://postSendSmsAgain", 0,
                HttpManager.getInstance().createWorkplaceService().postSendSmsAgain(singleId, mid, getUserId(), getDisplayName()), new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean response) {
                        if (callBack != null) {
                            if (response.apistatus == 1) {
                                callBack.onSuccess(response);
                            } else {
                                callBack.onError(response.responseCode, response.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callBack != null) {
                            callBack.onError(responseCode, msg);
                        }
                    }
                });
    }

    /**
     * Deletes by singleId only. The station comes from getMid() rather than a parameter, and
     * mobile, user id, display name and getUserType() are sent with it.
     */
    @Override
    public void deleteExpress(String singleId, final DataCallback<BasePostResultBean> callBack) {
        HttpManager.getInstance().request("TAG://postSendSmsAgain", 0,
                HttpManager.getInstance().createWorkplaceService().deleteExpress(singleId, getMid(), getMobile(), getUserId(), getDisplayName(), getUserType()), new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean response) {
                        if (callBack != null) {
                            if (response.apistatus == 1) {
                                callBack.onSuccess(response);
                            } else {
                                callBack.onError(response.responseCode, response.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callBack != null) {
                            callBack.onError(responseCode, msg);
                        }
                    }
                });
    }

    /**
     * Unlike the other methods, the station and the user id and name come from the caller rather
     * than from the inherited session helpers. All four arguments and the callback are written to
     * the debug log with TAG before the request goes out.
     */
    @Override
    public void quickTakeExpress(String singleId, String mid, String norleriaUid, String norleriaUserName, DataCallback<BasePostResultBean> callBack) {
        Logger2.debugWithTag(TAG, "onQuickTokeExpress() called with: singleId = [" + singleId + "], mid = [" + mid + "], norleriaUid = [" + norleriaUid + "], norleriaUserName = [" + norleriaUserName + "], callBack = [" + callBack + "]");
        HttpManager.getInstance().request("TAG://quickTokeExpress", 0,
                HttpManager.getInstance().createWorkplaceService().quickTokeExpress(singleId,mid,norleriaUid,norleriaUserName), new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean response) {
                if (callBack != null) {
                    if (response.apistatus == 1) {
                        callBack.onSuccess(response);
                    } else {
                        callBack.onError(response.responseCode, response.msg);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                if (callBack != null) {
                    callBack.onError(responseCode, msg);
                }
            }
        });
    }
}
