/*
 * Sends a decoration clue to the workplace service and turns the reply into success or error on a
 * DataCallback. The request is registered with HttpManager under the key "postDecorationClueData",
 * which is the key the presenter passes to cancelRequest when it stops.
 */
package com.norleria.butler.butler.workplace.house.service.clue.decoration.model;

import com.norleria.butler.butler.workplace.bean.clue.DecorationClueDataInfo;
import com.norleria.butler.butler.workplace.house.service.clue.decoration.contract.DecorationClueContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class DecorationClueModelImpl extends BaseApiHelper implements DecorationClueContract.DecorationClueModel {

    /**
     * 物业房屋管家, 装修信息 - 提交保存
     */
    @Override
    public void postDecorationClueData(DecorationClueDataInfo dataInfo, final DataCallback<BasePostResultBean> callback) {
        // The fields are read one by one from dataInfo, so dataInfo must not be null.
        HttpManager.getInstance().request("postDecorationClueData", 0,
                HttpManager.getInstance().createWorkplaceService()
                .postDecorationClueData(dataInfo.mobile, dataInfo.username, dataInfo.city_id, dataInfo.city_name,
                        dataInfo.community_id, dataInfo.community_name, dataInfo.opration_user,
                        dataInfo.remark), new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean basePostResultBean) {
                        // With a null callback the reply is dropped, but the request itself is
                        // still sent.
                        if (null != callback) {
                            // A reply that reaches onSuccess can still be a rejection. Only
                            // apistatus 1 counts as success. Any other value goes to onError with
                            // the reply's own responseCode and msg, so apistatus 0 ends up in the
                            // caller's onError branch.
                            if (basePostResultBean.apistatus == 1) {
                                callback.onSuccess(basePostResultBean);
                            } else {
                                callback.onError(basePostResultBean.responseCode, basePostResultBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int key, int code, String msg) {
                        if (null != callback) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }
}
