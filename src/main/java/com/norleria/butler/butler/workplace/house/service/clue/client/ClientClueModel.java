/*
 * Sends a customer lead to the workplace service and turns the response into a success or an error
 * for the caller's DataCallback. postClientClue spreads the ClientClueDataInfo fields over the
 * service call, and the HttpCallback checks the returned apistatus before reporting.
 */
package com.norleria.butler.butler.workplace.house.service.clue.client;

import com.norleria.butler.butler.workplace.bean.clue.ClientClueDataInfo;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class ClientClueModel extends BaseApiHelper implements ClientClueContract.Model {

    @Override
    public void postClientClue( ClientClueDataInfo clientClueDataInfo, final DataCallback<BasePostResultBean> callback) {
        // The thirteen arguments are positional, so their order must match the parameter list of
        // postClientClueData.
        HttpManager.getInstance().request("postClientClueData", 0,
                HttpManager.getInstance().createWorkplaceService()
                        .postClientClueData(clientClueDataInfo.source, clientClueDataInfo.community_id, clientClueDataInfo.type,
                                clientClueDataInfo.customer_name, clientClueDataInfo.city_id,
                                clientClueDataInfo.customer_phone, clientClueDataInfo.price_min,
                                clientClueDataInfo.price_max, clientClueDataInfo.house_type,
                                clientClueDataInfo.admin_id, clientClueDataInfo.remark, clientClueDataInfo.service_center_id, clientClueDataInfo.admin_name),
                new HttpCallback<BasePostResultBean>(){
                    @Override
                    public void onSuccess(BasePostResultBean basePostResultBean) {
                        // With a null callback the result is dropped.
                        if (callback != null) {
                            // A reply counts as success only when apistatus is 1. Any other value,
                            // for example 0, reaches onError with the reply's responseCode and
                            // msg.
                            if (basePostResultBean.apistatus == 1) {
                                callback.onSuccess(basePostResultBean);
                            } else {
                                callback.onError(basePostResultBean.responseCode,basePostResultBean.msg);
                            }
                        }
                    }
                    @Override
                    public void onError(int what, int errorCode, String msg) {
                        if (callback != null) {
                            // Request failures forward errorCode and msg, and the what value is
                            // not passed on.
                            callback.onError(errorCode,msg);
                        }
                    }
                });
    }

}
