/*
 * Reports the result of loading client orders: either a failure or the loaded order beans.
 */
package com.norleria.butler.butler.order.callback

import com.norleria.butler.butler.order.bean.ClientOrderListBean
import java.util.ArrayList

interface OrderListCallback {
    fun onLoadFailed()
    fun onDataLoaded(dataList: ArrayList<ClientOrderListBean.ResultBean.DataBean>)
}
