/*
 * Sends the three paged order-list requests and turns each reply into a call on
 * ListPresenterImpl.ListResponseCallback. Each load method builds a Retrofit call from the
 * workplace service and sends it through HttpManager under one shared tag, with its own request
 * code: 151 for renovation, 152 for sale, 153 for rent. It then unwraps the reply. A missing body
 * or apistatus 0 becomes onError, and apistatus 1 with a result becomes that type's loaded
 * callback. The request codes match the list-type codes ListPresenterImpl uses to pick a loader.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.model;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageRenovationListBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageRentListBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageSaleListBean;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.ListContract;
import com.norleria.butler.butler.workplace.house.service.housemanager.presenter.ListPresenterImpl;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import retrofit2.Call;

public class ListModelImpl implements  ListContract.ListModel{
    /**
     * Cancels this model's list requests by tag; errors reach the caller through callback.onError.
     */
    @Override
    public void cancelRequest(String tag) {
        HttpManager.getInstance().cancelRequests(tag);
    }

    /**
     * Targets one request code under the tag, such as 152 for a sale list, rather than every call
     * under it.
     */
    @Override
    public void cancelRequest(String tag, int requestCode) {
        HttpManager.getInstance().removeCall(tag, requestCode);
    }

    /**
     * The request carries the butler user id and paging; statusId is not part of this request.
     */
    public void loadRenovationList(String statusId, int pageNumber, int pageSize, ListPresenterImpl.ListResponseCallback<HouseManageRenovationListBean> callback) {
        // Page number and size travel as decimal strings, so page 2 of size 20 is sent as "2" and
        // "20".
        Call call = HttpManager.getInstance().createWorkplaceService().getRenovationList(AccountManager.getInstance().getButlerUserId(), pageNumber + "", pageSize + "");
        // All three list requests use this same tag and differ only by request code, here 151.
        HttpManager.getInstance().request("HouseManageFragmentModelImpl",
                151, call, new HttpCallback<HouseManageRenovationListBean>() {
                    @Override
                    public void onSuccess(HouseManageRenovationListBean bean) {
                        if (callback != null) {
                            // A null reply is reported as an error with this request's code,
                            // response code 0 and no message. In ListResponseCallback.onError, 0
                            // is not -1, so the view is asked to show that null message and then
                            // the content state.
                            if (bean == null) {
                                callback.onError(151, 0, null);
                                return;
                            }
                            // No return follows, but the apistatus 1 test below cannot also hold,
                            // so only one callback fires; apistatus values other than 0 and 1
                            // reach neither.
                            if (bean.apistatus==0) {
                                callback.onError(bean.requestCode,bean.responseCode,bean.msg);
                            }
                            if (bean.apistatus==1){
                                // The bean null test always passes here. The branch is decided by
                                // whether result is present, and a missing result is reported with
                                // the reply's own codes and message.
                                if (bean != null && bean.result != null) {
                                    callback.onRenovationLoaded(bean.result);
                                } else {
                                    callback.onError(bean.requestCode,bean.responseCode,bean.msg);
                                }
                            }

                        }
                    }

                    // Transport-level failures are forwarded unchanged; the presenter uses
                    // responseCode 610 and -1 to choose what to show.
                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callback != null) {
                            callback.onError(requestCode,responseCode,msg);
                        }
                    }
                });
    }

    /**
     * Sale and rent lists send statusId and the user's bgUid.
     */
    public void loadSaleList(String statusId, int pageNumber, int pageSize, ListPresenterImpl.ListResponseCallback<HouseManageSaleListBean> callback) {
        // Unlike the renovation list, sale and rent send statusId, the id of the selected status
        // tab, and read bgUid from the butler user info, which getButlerUserInfo() must return
        // non-null.
        Call call = HttpManager.getInstance().createWorkplaceService().getSaleList(statusId, AccountManager.getInstance().getButlerUserInfo().bgUid, pageNumber + "", pageSize + "");
        HttpManager.getInstance().request("HouseManageFragmentModelImpl",
                152, call, new HttpCallback<HouseManageSaleListBean>() {

                    @Override
                    public void onSuccess(HouseManageSaleListBean bean) {
                        if (callback != null) {
                            // Same reply handling as the renovation list, but a null reply reports
                            // code 152 and a full reply goes to onSaleLoaded.
                            if (bean == null) {
                                callback.onError(152, 0, null);
                                return;
                            }
                            if (bean.apistatus==0) {
                                callback.onError(bean.requestCode,bean.responseCode,bean.msg);
                            }
                            if (bean.apistatus==1){
                                if (bean != null && bean.result != null) {
                                    callback.onSaleLoaded(bean.result);
                                } else {
                                    callback.onError(bean.requestCode,bean.responseCode,bean.msg);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callback != null) {
                            callback.onError(requestCode,responseCode,msg);
                        }
                    }
                });
    }

    public void loadRentList(String statusId, int pageNumber, int pageSize, ListPresenterImpl.ListResponseCallback<HouseManageRentListBean> callback) {
        // Mirrors loadSaleList with the rent endpoint and code 153; the reply goes to
        // onRentLoaded.
        Call call = HttpManager.getInstance().createWorkplaceService().getRentList(statusId, AccountManager.getInstance().getButlerUserInfo().bgUid, pageNumber + "", pageSize + "");
        HttpManager.getInstance().request("HouseManageFragmentModelImpl",
                153, call, new HttpCallback<HouseManageRentListBean>() {
                    @Override
                    public void onSuccess(HouseManageRentListBean bean) {
                        if (callback != null) {
                            if (bean == null) {
                                callback.onError(153, 0, null);
                                return;
                            }
                            if (bean.apistatus==0) {
                                callback.onError(bean.requestCode,bean.responseCode,bean.msg);
                            }
                            if (bean.apistatus==1){
                                if (bean != null && bean.result != null) {
                                    callback.onRentLoaded(bean.result);
                                } else {
                                    callback.onError(bean.requestCode,bean.responseCode,bean.msg);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callback != null) {
                            callback.onError(requestCode,responseCode,msg);
                        }
                    }
                });
    }
}
