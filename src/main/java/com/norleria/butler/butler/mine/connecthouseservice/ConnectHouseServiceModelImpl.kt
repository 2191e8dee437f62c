/*
 * Runs the contact page's two network calls through HttpEngine. Each call is tagged with the
 * contract's tag and sends the user id from getUserId. HttpEngine's HttpCallback is adapted to the
 * caller's DataCallback. A response counts as success only when apistatus is 1.
 */
package com.norleria.butler.butler.mine.connecthouseservice

import com.norleria.butler.butler.mine.bean.ConnectHouseServiceListBean
import com.norleria.butler.common.http.base.BaseApiHelper
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.http.request.HttpCallback
import com.norleria.butler.common.http.request.HttpEngine

/**
 * describe: 联系方式数据请求
 */
class ConnectHouseServiceModelImpl : BaseApiHelper(),
        ConnectHouseServiceContract.ConnectHouseServiceApi {
    override fun fetchServiceList(callback: DataCallback<ConnectHouseServiceListBean.ResultBean>) {
        HttpEngine.getInstance().request(ConnectHouseServiceContract.ConnectHouseServiceApi.TAGS.listUrl, 0, HttpEngine.getInstance().apiService.getConnectHouseServiceList(getUserId()),
                object : HttpCallback<ConnectHouseServiceListBean> {
                    override fun onSuccess(response: ConnectHouseServiceListBean?) {
                        // When apistatus is not 1, the caller gets code -1 and a generic message.
                        // A null response goes through this object's own onError with -1 codes,
                        // which passes -1 on to the caller.
                        if (response != null) {
                            if (response.apistatus == 1) {
                                // Only the result part is passed on, so the caller receives
                                // ResultBean rather than the whole response.
                                callback.onSuccess(response.result)
                            } else {
                                callback.onError(-1, "服务器开小差中")
                            }
                        } else {
                            onError(-1, -1, "服务器开小差中")
                        }
                    }

                    // The HTTP status is dropped, and only the API error code and the message
                    // reach the caller.
                    override fun onError(httpCode: Int, apiErrorCode: Int, message: String?) {
                        callback.onError(apiErrorCode, message)
                    }
                })
    }

    override fun fetchCallPermission(callback: DataCallback<BasePostResultBean>) {
        HttpEngine.getInstance().request(ConnectHouseServiceContract.ConnectHouseServiceApi.TAGS.permissionUrl, 0, HttpEngine.getInstance().apiService.getPermissionForCallHouseService(getUserId()),
                object : HttpCallback<BasePostResultBean> {
                    override fun onSuccess(response: BasePostResultBean?) {
                        if (response != null) {
                            if (response.apistatus == 1) {
                                // Unlike the list call, the whole BasePostResultBean is passed on.
                                callback.onSuccess(response)
                            } else {
                                callback.onError(-1, "服务器开小差中")
                            }
                        }
                    }

                    override fun onError(httpCode: Int, apiErrorCode: Int, message: String?) {
                        callback.onError(apiErrorCode, message)
                    }
                })
    }
}
