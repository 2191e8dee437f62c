/*
 * Shows one client's orders as a paged list that grows as the user scrolls. initData builds the
 * API object, callback, adapter and loading dialog, and reads the client id from the launch
 * intent. loadOrders asks for the current page using that client id and the butler user id. The
 * inner callback appends each page to orderList and advances page. The list view calls onLoadMore
 * for the next page, and launch starts the activity with the client id.
 */
package com.norleria.butler.butler.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norleria.butler.R
import com.norleria.butler.base.BaseActivity
import com.norleria.butler.base.BaseDialog
import com.norleria.butler.base.session.AccountHelper
import com.norleria.butler.butler.order.adapter.ClientOrderListAdapter
import com.norleria.butler.butler.order.api.ClientOrderApi
import com.norleria.butler.butler.order.bean.ClientOrderListBean.ResultBean.DataBean
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.widget.dialog.LoadingDialog
import com.norleria.butler.common.widget.pull.PullFreshListView
import kotlinx.android.synthetic.main.kt_client_order_list.*

/**
 * 客户的订单列表
 */
class ClientOrderListActivity : BaseActivity(), PullFreshListView.OnLoadMoreListener {
    private var self: ClientOrderListActivity = this

    //网络请求
    private var orderModel: ClientOrderApi? = null
    private var listener: OrderListCallback? = null

    //页面初始化数据
    var loadingDialog: BaseDialog? = null
    var adapter: ClientOrderListAdapter? = null

    //页面状态数据
    var page = 1
    private var pageSize = 10
    private var userId = ""
    private var norleriaUid = ""
    var orderList = ArrayList<DataBean>()

    override fun getLayoutId(): Int {
        return R.layout.kt_client_order_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       loadOrders()
    }

    override fun initView(savedInstanceState: Bundle?) {
         initListeners()
    }

    override fun initData() {
        title_bar_name.text=""
        orderModel = ClientOrderApi()
        listener = OrderListCallback()
        norleriaUid = intent.getStringExtra("") ?: ""
        userId = AccountHelper.getInstance().butlerUserId
        adapter = ClientOrderListAdapter(userId, orderList, self)
        lv_order_list.setLoadEnable(true)
        lv_order_list.setAdapter(adapter)

        loadingDialog = LoadingDialog(self)
                .setMessage(ResourceHelper.getString(R.string.loading))
                .setCanceledOnTouchOutside(true)
    }

    fun initListeners() {
        title_bar_back_arrow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        lv_order_list.setListViewPlusListener(this)

    }


    // Shows the loading dialog, then requests page `page` of pageSize items. It relies on initData
    // having set loadingDialog, orderModel and listener, because the !! calls throw on null.
    fun loadOrders() {
        loadingDialog!!.toggle()
        orderModel!!.loadOrderList(page, pageSize,userId, norleriaUid ,listener)
    }

    override fun onLoadMore() {
        loadOrders()
    }

    inner class OrderListCallback : com.norleria.butler.butler.order.callback.OrderListCallback {
        override fun onLoadFailed() {
            loadingDialog!!.dismiss()
            lv_order_list.finishLoadMore()
        }

        override fun onDataLoaded(dataBeanList: ArrayList<DataBean>) {
            loadingDialog!!.dismiss()
            lv_order_list.finishLoadMore()
            // A page shorter than 10 items, which matches pageSize, is taken as the last one. For
            // example, 7 items turns load-more off, so no further requests follow.
            if (dataBeanList.size < 10) {
                lv_order_list.setLoadEnable(false)
            }
            // Moving to the next page here means that after page 1 arrives, the next onLoadMore
            // requests page 2. The new rows are added to the list the adapter already holds, and
            // the adapter is then told to redraw.
            page++
            orderList.addAll(dataBeanList)
            adapter!!.notifyDataSetChanged()
            }

    }

    override fun onDestroy() {
        super.onDestroy()
        orderModel = null
        loadingDialog!!.dismiss()
    }

    companion object {
        fun launch(norleriaUid: String, context: Context) {
            val intent = Intent()
            intent.setClass(context, ClientOrderListActivity::class.java)
            intent.putExtra("", norleriaUid)
            context.startActivity(intent)
        }
    }

}
