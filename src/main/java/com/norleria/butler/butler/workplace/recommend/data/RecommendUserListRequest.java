/*
 * Fetches the user lists for recommending a good, through the API service, using the current user
 * id, goodsId, recommendType and ratioLevel. Only a reply with apistatus 1 and a non-null result
 * reaches onSuccess. Anything else goes to onError with an empty message, and the caller receives
 * only the response code and the message.
 */
package com.norleria.butler.butler.workplace.recommend.data;

import com.norleria.butler.butler.workplace.recommend.bean.RecommendUserBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendUserContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class RecommendUserListRequest extends BaseApiHelper implements RecommendUserContract.RecommendUserContractModel {

    public RecommendUserListRequest(){

    }

    @Override
    public void requestUsers(String goodsId, int recommendType, int ratioLevel, final DataCallback<RecommendUserBean.RecommendUserResultBean> callback) {
        HttpManager.getInstance().request("tag://getRecommendUserList", 0,
                HttpManager.getInstance().getApiService().getRecommendUsers(getUserId(), goodsId, recommendType, ratioLevel)
                , new HttpCallback<RecommendUserBean>() {
                    @Override
                    public void onSuccess(RecommendUserBean data) {
                        // Because result must be non-null, onSuccess never receives null.
                        if (data.apistatus == 1 && data.result != null) {
                            if (callback != null) {
                                callback.onSuccess(data.result);
                            }
                        } else {
                            // responseCode fills both code arguments here. onError forwards only
                            // the second one, so the caller sees the same code either way.
                            onError(data.responseCode, data.responseCode, "");
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String errorMsg) {
                        if (callback != null) {
                            callback.onError(responseCode, errorMsg);
                        }
                    }
                });
        prepareRequest();
    }


    private void prepareRequest() {
    }
}
