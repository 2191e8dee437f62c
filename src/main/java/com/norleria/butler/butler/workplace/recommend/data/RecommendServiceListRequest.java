/*
 * Requests a page of service recommendations by building a query map from the arguments and from
 * the current mid and user id. The outcome is reported through HttpCallback: apistatus 1 passes
 * the whole RecommendServiceBean on, and other statuses become onError with an empty message.
 * Transport errors are forwarded as they are.
 */
package com.norleria.butler.butler.workplace.recommend.data;

import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RecommendServiceListRequest extends BaseApiHelper {

    public void getServiceList(String serviceId, String cityId, String showType, String orderType, String query,int page,int size,int tag,final HttpCallback<RecommendServiceBean> callback) {
        Map<String, String> param = new HashMap<>();
        // A serviceId of "0" leaves the key out of the map. serviceId must be non-null, since
        // equals is called on it.
        if (!serviceId.equals("0")) {
            param.put("serviceId", serviceId);
        }

        param.put("serviceCenterId", getMid());
        param.put("housekeeperId", getUserId());
        if (cityId != null) {
            param.put("userId", cityId);
        }
        param.put("showType", showType);
        param.put("orderType", orderType);
        // A query that isNotEmpty rejects adds no searchKey entry.
        if (StringUtils.isNotEmpty(query)) {
            param.put("searchKey", query);
        }
        // Page and size are sent as strings because the map holds String keys and String values.
        param.put("page", ParseUtils.intToString(page));
        param.put("size", ParseUtils.intToString(size));

        // The int tag becomes the request tag string by concatenation; for example, tag 2 gives
        // "2".
        HttpManager.getInstance().request(tag+"", 0,
                HttpManager.getInstance().createRecommendService()
                        .getRecommendServiceList(param)
                , new HttpCallback<RecommendServiceBean>() {
                    @Override
                    public void onSuccess(RecommendServiceBean data) {
                        if (callback != null) {
                            if (data.apistatus == 1 ) {
                                callback.onSuccess(data);
                            } else {
                                callback.onError(data.requestCode, data.responseCode, "");
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String errorMsg) {
                        if (callback != null) {
                            callback.onError(requestCode, responseCode, errorMsg);
                        }
                    }
                });
    }
}
