/*
 * Saves a community's edited info. The CommunityPreviewSubmitBean is serialized to JSON and posted
 * as a UTF-8 JSON body through saveCommunityInfo together with the community id. apistatus 1
 * passes the whole BaseHttpBean to onSuccess. Any other status reports code 0 with a fixed failure
 * message, and transport errors forward their code and message.
 */
package com.norleria.butler.butler.workplace.house.service.community.model;

import com.norleria.butler.butler.workplace.bean.community.CommunityPreviewSubmitBean;
import com.norleria.butler.butler.workplace.house.service.community.contract.PreviewSubmitContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class CommunityPreviewSubmitApi extends BaseApiHelper implements PreviewSubmitContract.PreviewSubmitModel {
    @Override
    public void submitPreview(String communityId, CommunityPreviewSubmitBean bean, final DataCallback<BaseHttpBean> callback) {
        // The bean is serialized twice, once for this debug log and once for the request body.
        Logger2.debugWithTag("postAddHouseInfo", JsonUtils.toJson(bean));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JsonUtils.toJson(bean));
        HttpManager.getInstance().request("TAG://save_community_info", 0,
                HttpManager.getInstance().createWorkplaceService().saveCommunityInfo(communityId, requestBody), new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean result) {
                        if (1 == result.apistatus) {
                            callback.onSuccess(result);
                        } else {
                            // The server's own code and message are discarded here.
                            callback.onError(0, "保存失败");
                        }
                    }

                    @Override
                    public void onError(int errorType, int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });

    }
}
