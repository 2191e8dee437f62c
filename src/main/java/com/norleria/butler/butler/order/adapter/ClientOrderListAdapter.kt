/*
 * Binds a list of client order beans to the rows of a list widget and reuses inflated rows through
 * a ClientOrderViewHolder kept in each row's tag. Each getView fills the status, order number,
 * item count, formatted price and delivery fee. It makes the row open BonusOrderDetailActivity for
 * that order and gives the row's horizontal image list the order's products.
 */
package com.norleria.butler.butler.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.norleria.butler.R
import com.norleria.butler.butler.order.bean.ClientOrderListBean
import com.norleria.butler.butler.order.ui.BonusOrderDetailActivity
import com.norleria.butler.common.utils.PriceFormatter
import java.util.ArrayList

class ClientOrderListAdapter(val userId: String, val dataBeanlist: ArrayList<ClientOrderListBean.ResultBean.DataBean>, val context: Context) : BaseAdapter() {

    override fun getCount(): Int {

        return dataBeanlist.size

    }

    override fun getItem(position: Int): Any {

        return dataBeanlist[position]

    }

    override fun getItemId(position: Int): Long {

        // The id is just the position, so ids are not stable when the list changes.
        return position.toLong()

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ClientOrderViewHolder
        // Only a new row is inflated and searched by id, and its holder is stored in the tag. A
        // recycled row gets its holder back from the tag.
        if (convertView == null) {
            view = View.inflate(context, R.layout.activity_client_order_list, null)
            holder = ClientOrderViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ClientOrderViewHolder
        }

        holder.statusView.text = dataBeanlist[position].orderStatusDec
        holder.orderNoView.text = dataBeanlist[position].orderNo
        holder.goodsTotalView.text = "共" + dataBeanlist[position].goodCount + "件"
        holder.payMoneyView.text = PriceFormatter.formatPriceDecimals(dataBeanlist[position].price, true)
        // A null delivery fee is written back into the bean as "0", so the label reads "(含运费0元)"
        // and the bean keeps that value.
        if (dataBeanlist[position].deliveryMoney == null) {
            dataBeanlist[position].deliveryMoney = "0"
        }
        holder.deliveryMoneyView.text = "(含运费" + dataBeanlist[position].deliveryMoney + "元)"
        // The listener is set again on every bind so that a recycled row opens the order at its
        // current position.
        holder.orderRootLayout.setOnClickListener {
            BonusOrderDetailActivity.start(userId, dataBeanlist[position].orderNo, context, false)
        }
        // Every bind builds a new image adapter for that row's product list.
        val adapter = ClientOrderItemImgAdapter(context)
        adapter.setList(dataBeanlist[position].product)
        holder.imgListView.adapter = adapter
        return view
    }
}
