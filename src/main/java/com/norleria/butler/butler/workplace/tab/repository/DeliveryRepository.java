/*
 * Implements the express-delivery model by sending workplace and butler HTTP calls through the
 * HttpManager singleton and adapting each reply to a DataCallback. Every method follows one path:
 * it builds the request from query arguments or from a JSON body serialized from a Submit bean,
 * hands it to HttpManager.request with a tag string, and receives the typed reply in an anonymous
 * HttpCallback. That callback treats apistatus 1 as success and routes any other status into its
 * own onError, so callers see only an error code and a message, never the requestCode. A null
 * DataCallback turns every reply into a no-op. No state is kept between calls; the current user's
 * id and display name come from the inherited BaseApiHelper getters.
 */
package com.norleria.butler.butler.workplace.tab.repository;

import android.text.TextUtils;

import com.norleria.butler.butler.workplace.tab.bean.DeliverymanBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressSelfPickUpReasonBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressTimeBean;
import com.norleria.butler.butler.workplace.tab.bean.SignReasonBean;
import com.norleria.butler.butler.workplace.tab.bean.SubmitExtractToSelfPickUpBean;
import com.norleria.butler.butler.workplace.tab.bean.SubmitReassignDeliveryBean;
import com.norleria.butler.butler.workplace.tab.bean.SubmitTakeDeliveryBean;
import com.norleria.butler.butler.workplace.tab.express.ExpressContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;

public class DeliveryRepository extends BaseApiHelper implements ExpressContract.ExpressModel {
    @Override
    public void getExpressList(int status, String mid, int lastDeliveryId, int page, int pageSize,
                               final DataCallback<ExpressBean.ResultBean> callback) {
        // The filter and page values are forwarded unchanged to getExpressList, and status is also
        // given to request as its second argument, where the other methods here pass 0.
        HttpManager.getInstance().request("TAG://getExpressData", status,
                HttpManager.getInstance().getWorkPlaceApi().getExpressList(lastDeliveryId, mid, getUserId(), status, page, pageSize),
                new HttpCallback<ExpressBean>() {
                    @Override
                    public void onSuccess(ExpressBean expressBean) {
                        if (null != callback) {
                            // Only apistatus 1 counts as success, and the caller receives the
                            // unwrapped result rather than the whole bean.
                            if (expressBean.apistatus == 1) {
                                callback.onSuccess(expressBean.result);
                            } else {
                                // Reusing this callback's own onError keeps a single error path:
                                // for example, apistatus 0 with responseCode 500 and msg "busy"
                                // ends as callback.onError(500, "busy").
                                onError(expressBean.requestCode, expressBean.responseCode, expressBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != callback) {
                            callback.onError(errorCode, errMsg);
                        }
                    }
                });
    }

    @Override
    public void takeDelivery(String singleId, final DataCallback<BaseHttpBean> callback) {
        // The JSON body carries singleId as single_id and the current user from getUserId as uid.
        SubmitTakeDeliveryBean take = new SubmitTakeDeliveryBean();
        take.single_id = singleId;
        take.uid = getUserId();
        String bodyStr = JsonUtils.toJson(take);
        Logger2.debug(bodyStr);
        // The body goes out as UTF-8 JSON, the same media type used by every JSON-body method in
        // this class.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyStr);
        HttpManager.getInstance().request("TAG://takeDelivery", 0,
                HttpManager.getInstance().getWorkPlaceApi().takeDelivery(body),
                new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean baseHttpBean) {
                        if (null != callback) {
                            if (baseHttpBean.apistatus == 1) {
                                // The whole BaseHttpBean is passed on rather than one of its
                                // fields, so the caller can read its status and message itself.
                                callback.onSuccess(baseHttpBean);
                            } else {
                                onError(baseHttpBean.requestCode, baseHttpBean.responseCode, baseHttpBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != callback) {
                            callback.onError(errorCode, errMsg);
                        }
                    }
                });
    }

    @Override
    public void reassignDelivery(String singleId, String appointTime, String deliverymanId, final DataCallback<BaseHttpBean> callback) {
        SubmitReassignDeliveryBean reassign = new SubmitReassignDeliveryBean();
        reassign.single_id = singleId;
        reassign.appoint_time = appointTime;
        // uid takes the deliverymanId argument while operator_uid takes the current user; the two
        // fields carry different ids and must not be swapped.
        reassign.uid = deliverymanId;
        reassign.operator_uid = getUserId();
        // The body is serialized only after all four fields are set, so any field added to the
        // bean must also be assigned before this line.
        String bodyStr = JsonUtils.toJson(reassign);
        Logger2.debug(bodyStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyStr);
        HttpManager.getInstance().request("TAG://reassignDelivery", 0,
                HttpManager.getInstance().getWorkPlaceApi().reassignDelivery(body),
                new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean baseHttpBean) {
                        if (null != callback) {
                            if (baseHttpBean.apistatus == 1) {
                                callback.onSuccess(baseHttpBean);
                            } else {
                                onError(baseHttpBean.requestCode, baseHttpBean.responseCode, baseHttpBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != callback) {
                            callback.onError(errorCode, errMsg);
                        }
                    }
                });
    }

    @Override
    public void getDeliverymen(String mid, final DataCallback<List<DeliverymanBean.ResultBean>> callback) {
        // Only mid is sent, and the reply is typed as DeliverymanBean, whose result list is what
        // the caller receives.
        HttpManager.getInstance().request("TAG://getDeliverymen", 0, HttpManager.getInstance().getWorkPlaceApi().getDeliverymen(mid),
                new HttpCallback<DeliverymanBean>() {
                    @Override
                    public void onSuccess(DeliverymanBean deliverymanBean) {
                        if (null != callback) {
                            if (deliverymanBean.apistatus == 1) {
                                // A null or empty result is reported as an error with an empty
                                // message, so onSuccess only ever receives a non-empty list; for
                                // example, result [] with responseCode 200 ends as
                                // callback.onError(200, "").
                                if (null != deliverymanBean.result) {
                                    if (deliverymanBean.result.size() > 0) {
                                        callback.onSuccess(deliverymanBean.result);
                                    } else {
                                        onError(deliverymanBean.requestCode, deliverymanBean.responseCode, "");
                                    }
                                } else {
                                    onError(deliverymanBean.requestCode, deliverymanBean.responseCode, "");
                                }
                            } else {
                                // When the status itself fails, the server's msg is forwarded
                                // instead of the empty message used for a missing list.
                                onError(deliverymanBean.requestCode, deliverymanBean.responseCode, deliverymanBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != callback) {
                            callback.onError(errorCode, errMsg);
                        }
                    }
                });
    }

    @Override
    public void getExpressTimes(String mid, final DataCallback<List<ExpressTimeBean.ResultBean>> callback) {
        // The request tag differs from the method name, so logs and cancellation by tag must use
        // the tag string rather than getExpressTimes.
        HttpManager.getInstance().request("TAG://expressTimeSelect", 0, HttpManager.getInstance().getWorkPlaceApi().getExpressTimes(mid),
                new HttpCallback<ExpressTimeBean>() {
                    @Override
                    public void onSuccess(ExpressTimeBean expressTimeBean) {
                        if (null != callback) {
                            // This follows the same rule as getDeliverymen: success needs
                            // apistatus 1 and a non-empty result, and a missing or empty list
                            // gives an error with an empty message.
                            if (null != expressTimeBean && expressTimeBean.apistatus == 1) {
                                if (null != expressTimeBean.result) {
                                    if (expressTimeBean.result.size() > 0) {
                                        callback.onSuccess(expressTimeBean.result);
                                    } else {
                                        onError(expressTimeBean.requestCode, expressTimeBean.responseCode, "");
                                    }
                                } else {
                                    onError(expressTimeBean.requestCode, expressTimeBean.responseCode, "");
                                }
                            } else {
                                onError(expressTimeBean.requestCode, expressTimeBean.responseCode, expressTimeBean.msg);
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != callback) {
                            callback.onError(errorCode, errMsg);
                        }
                    }
                });
    }

    @Override
    public void finishOrder(String taskNo, String signReason, final DataCallback<BaseHttpBean> callback) {
        // Unlike the other calls here, this one goes through getButlerApi and sends the user id,
        // task number, sign reason and display name as call arguments instead of a JSON body.
        HttpManager.getInstance().request("TAG://finishOrder", 0, HttpManager.getInstance().getButlerApi().finishOrder(getUserId(), taskNo, signReason, getDisplayName()),
                new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean butlerOrderDetailBaseBean) {
                        if (null != callback) {
                            if (butlerOrderDetailBaseBean.apistatus == 1) {
                                callback.onSuccess(butlerOrderDetailBaseBean);
                            } else {
                                // A null or empty server msg is turned into "", so this branch
                                // never hands the caller a null message.
                                onError(butlerOrderDetailBaseBean.requestCode, butlerOrderDetailBaseBean.responseCode, TextUtils.isEmpty(butlerOrderDetailBaseBean.msg) ? "" : butlerOrderDetailBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != callback) {
                            callback.onError(errorCode, errMsg);
                        }
                    }
                });
    }

    @Override
    public void getSelfPickUpReasons(final DataCallback<List<ExpressSelfPickUpReasonBean.ResultBean>> callback) {
        HttpManager.getInstance().request("TAG://getSelfPickUpReason", 0,
                HttpManager.getInstance().getWorkPlaceApi().getSelfPickUpReasons(),
                new HttpCallback<ExpressSelfPickUpReasonBean>() {
                    @Override
                    public void onSuccess(ExpressSelfPickUpReasonBean selfPickUpReasonBean) {
                        if (null != callback) {
                            // Only a null result is rejected; an empty list still counts as
                            // success, which differs from getDeliverymen and getExpressTimes.
                            if (selfPickUpReasonBean.apistatus == 1 && selfPickUpReasonBean.result != null) {
                                callback.onSuccess(selfPickUpReasonBean.result);
                            } else {
                                // With apistatus 1 but a null result, the error carries the
                                // server's msg, which may itself be empty.
                                onError(selfPickUpReasonBean.requestCode, selfPickUpReasonBean.responseCode, selfPickUpReasonBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != callback) {
                            callback.onError(errorCode, errMsg);
                        }
                    }
                });
    }

    @Override
    public void extractToSelfPickUp(String singleId, String reason, final DataCallback<BaseHttpBean> callback) {
        // The body combines the caller's singleId and reason with the current user's id and
        // display name.
        SubmitExtractToSelfPickUpBean selfPickUp = new SubmitExtractToSelfPickUpBean();
        selfPickUp.single_id = singleId;
        selfPickUp.reason = reason;
        selfPickUp.uid = getUserId();
        // Of the JSON-body methods, only this one also sends the display name, taken from
        // getDisplayName.
        selfPickUp.user_name = getDisplayName();
        String bodyStr = JsonUtils.toJson(selfPickUp);
        Logger2.debug(bodyStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyStr);
        HttpManager.getInstance().request("TAG://extractToSelfPickUp", 0,
                HttpManager.getInstance().getWorkPlaceApi().extractToSelfPickUp(body),
                new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean baseHttpBean) {
                        if (null != callback) {
                            if (baseHttpBean.apistatus == 1) {
                                callback.onSuccess(baseHttpBean);
                            } else {
                                // A failed status reaches the caller as responseCode and msg, the
                                // same as in takeDelivery and reassignDelivery.
                                onError(baseHttpBean.requestCode, baseHttpBean.responseCode, baseHttpBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != callback) {
                            callback.onError(errorCode, errMsg);
                        }
                    }
                });
    }

    @Override
    public void getSignReasons(String mid, final DataCallback<List<SignReasonBean.ResultBean>> callback) {
        // getRemarkTags is called with no arguments, and its reply is typed as SignReasonBean.
        HttpManager.getInstance().request("TAG://getRemarkTags", 0, HttpManager.getInstance().getWorkPlaceApi().getRemarkTags(),
                new HttpCallback<SignReasonBean>() {
                    @Override
                    public void onSuccess(SignReasonBean signReasonBean) {
                        if (null != callback) {
                            if (signReasonBean.apistatus == 1) {
                                // result is passed through unchecked, so onSuccess may receive
                                // null or an empty list and callers must handle both.
                                callback.onSuccess(signReasonBean.result);
                            } else {
                                onError(signReasonBean.requestCode, signReasonBean.responseCode, signReasonBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != callback) {
                            callback.onError(errorCode, errMsg);
                        }
                    }
                });
    }
}
