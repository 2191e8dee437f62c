/*
 * Fetches photo-based association words from the service and product recommend endpoints and
 * relays them to a caller's HttpCallback. Both methods send the request through HttpManager under
 * their own tag. An inner callback then checks the response's apistatus, and only a value of 1
 * reaches the caller's onSuccess. Other statuses and transport errors both arrive at the caller's
 * onError.
 */
package com.norleria.butler.butler.workplace.recommend.data;

import com.norleria.butler.butler.workplace.recommend.bean.ProductImageWordBean;
import com.norleria.butler.butler.workplace.recommend.bean.ServiceImageWordBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * 拍照联系词的业务处理model
 */
public class ImageWordModel extends BaseApiHelper {

    public void loadServiceImageWords(String image, final HttpCallback<ServiceImageWordBean> callback) {
        // The request is still sent when callback is null; its result is then dropped by the null
        // checks below.
        HttpManager.getInstance().request("TAG://getServiceImageWordData", 0,
                HttpManager.getInstance().createRecommendService().getServiceImageWords(getMid(), image),
                new HttpCallback<ServiceImageWordBean>() {
                    @Override
                    public void onSuccess(ServiceImageWordBean result) {
                        if (callback != null) {
                            // A response that arrived over HTTP is still turned into an error here
                            // unless apistatus is 1, passing on the response's own request and
                            // response codes with a fixed message.
                            if (result.apistatus == 1) {
                                callback.onSuccess(result);
                            } else {
                                callback.onError(result.requestCode, result.responseCode, "联想词获取失败");
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int httpCode, String msg) {
                        if (callback != null) {
                            // Transport failures are forwarded unchanged, so the caller cannot
                            // tell them from a bad apistatus except by the codes and message.
                            callback.onError(requestCode, httpCode, msg);
                        }
                    }
                });
    }

    public void loadProductImageWords(String image, final HttpCallback<ProductImageWordBean> callback) {
        HttpManager.getInstance().request("TAG://getProductImageWordData", 0,
                HttpManager.getInstance().createProductService().getProductImageWords(getMid(), image, 1, 100),
                new HttpCallback<ProductImageWordBean>() {
                    @Override
                    public void onSuccess(ProductImageWordBean result) {
                        if (callback != null) {
                            if (result.apistatus == 1) {
                                callback.onSuccess(result);
                            } else {
                                callback.onError(result.requestCode, result.responseCode, "联想词获取失败");
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int httpCode, String msg) {
                        if (callback != null) {
                            callback.onError(requestCode, httpCode, msg);
                        }
                    }
                });
    }
}
