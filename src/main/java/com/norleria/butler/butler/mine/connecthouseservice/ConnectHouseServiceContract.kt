/*
 * Declares the roles of the house-service contact page. These are the presenter actions the
 * activity calls, the view method that shows the fetched list, and the data API that fetches the
 * list and the call permission. Each network call has a tag so it can be cancelled by name.
 */
package com.norleria.butler.butler.mine.connecthouseservice

import com.norleria.butler.base.mvp.MessageCallback
import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.base.mvp.PresenterView
import com.norleria.butler.butler.mine.bean.ConnectHouseServiceListBean
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback

/**
 * describe: 联系方式
 */
interface ConnectHouseServiceContract {
    interface Presenter : PresenterLifecycle {
        fun reload()
        fun callPhone(phone: String)
    }

    interface View : PresenterView<Presenter> {
        fun showServiceList(datas: List<ConnectHouseServiceListBean.DataBean>)
    }

    interface ConnectHouseServiceApi : MessageCallback {
        companion object TAGS {
            val listUrl = "tag://getConnectHouseServiceList"
            val permissionUrl = "tag://getPermissionForCallHouseService"
            /**
             * Holds both tags so that cancelRequests can drop every request of this page in one
             * call.
             */
            val requestTags = arrayOf(listUrl, permissionUrl)
        }

        /**
         * 取消请求
         */
        fun cancelRequests(tags: Array<String>) {
            // Cancels one tag at a time through cancelRequest, which comes from MessageCallback.
            tags.forEach { cancelRequest(it) }
        }

        /**
         * 获取联系方式列表
         */
        fun fetchServiceList(callback: DataCallback<ConnectHouseServiceListBean.ResultBean>)

        /**
         * 获取拨打电话权限
         */
        fun fetchCallPermission(callback: DataCallback<BasePostResultBean>)
    }
}
