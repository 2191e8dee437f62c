/*
 * Finds each child view of an order row once, by id, and keeps the references for
 * ClientOrderListAdapter to fill when the row is reused. A missing id or a different view type
 * makes construction throw at the cast.
 */
package com.norleria.butler.butler.order.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.norleria.butler.R
import com.norleria.butler.butler.order.view.HorizontalListView

class ClientOrderViewHolder(viewItem: View) {
    //订单列表
    private val itemView = viewItem
    val orderNoView = itemView.findViewById<View>(R.id.tv_order_id) as TextView
    val statusView = itemView.findViewById<View>(R.id.tv_order_status) as TextView
    val goodsTotalView = itemView.findViewById<View>(R.id.goods_total) as TextView
    val orderRootLayout = itemView.findViewById<View>(R.id.rl_order) as RelativeLayout
    val imgListView = itemView.findViewById<View>(R.id.hlv_img) as HorizontalListView
    val payMoneyView = itemView.findViewById<View>(R.id.tv_order_pay_money) as TextView
    val deliveryMoneyView = itemView.findViewById<View>(R.id.tv_order_delivery_money) as TextView
}
