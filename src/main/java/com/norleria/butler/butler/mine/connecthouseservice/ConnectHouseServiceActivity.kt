/*
 * Lists contact entries for house services and lets the user call one by tapping a row. The
 * activity is the View half of a presenter pair. initData wires the back arrow, reload and
 * pull-to-refresh listeners, sets up the RecyclerView, then starts the presenter. The presenter
 * fetches the list and drives the spinner, the state layout and the rows back through the View
 * methods. A tap sends the row's phone number to the presenter.
 */
package com.norleria.butler.butler.mine.connecthouseservice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norleria.butler.R
import com.norleria.butler.base.BaseMultiStateActivity
import com.norleria.butler.butler.mine.bean.ConnectHouseServiceListBean
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout
import kotlinx.android.synthetic.main.activity_connnect_house_service_list.*

/**
 * 功能：查看联系方式
 */

class ConnectHouseServiceActivity : BaseMultiStateActivity(),
        ConnectHouseServiceContract.View {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ConnectHouseServiceActivity::class.java))
        }
    }

    // Created lazily on first use in initData. The presenter keeps this activity both as its View
    // and, by casting, as its Context.
    private val presenter: ConnectHouseServiceContract.Presenter by lazy {
        ConnectHouseServicePresenter(this)
    }
    private val adapter: ItemAdapter by lazy { ItemAdapter(R.layout.item_connect_house_service_list) }


    override fun initView(savedInstanceState: Bundle?) {
        title_bar_name.text = ""
        (multiple_state_layout.emptyView
                .findViewById<View>(R.id.multiple_state_layout_empty_tv_msg) as TextView).text = "暂无联系方式"
    }

    override fun initData() {
        setupListeners()
        setupRecyclerView()
        presenter.onPresenterStart()
    }


    // Rows are spaced by ItemSpaceDecoration. The adapter is typed over Any, so a tap casts the
    // row's item back to DataBean before passing its userPhone to the presenter; the !! throws if
    // there is no item at that position.
    fun setupRecyclerView() {
        with(rv_container) {
            layoutManager = LinearLayoutManager(this@ConnectHouseServiceActivity)
            addItemDecoration(ItemSpaceDecoration())
            adapter = this@ConnectHouseServiceActivity.adapter
        }
        this.adapter.run {
            setOnItemClickListener { adapter, _, position ->
                val item = (adapter as ItemAdapter).getItem(position)!! as ConnectHouseServiceListBean.DataBean
                presenter.callPhone(item.userPhone)
            }
        }
    }

    override fun getStateLayout(): MultipleStateFrameLayout = multiple_state_layout

    // The page's states as BaseMultiStateActivity shows them, over the View contract's defaults.
    override fun showContentState() = super<BaseMultiStateActivity>.showContentState()
    override fun showEmptyState() = super<BaseMultiStateActivity>.showEmptyState()
    override fun showErrorState() = super<BaseMultiStateActivity>.showErrorState()
    override fun showNoNetworkState() = super<BaseMultiStateActivity>.showNoNetworkState()
    override fun showRetryState() = super<BaseMultiStateActivity>.showRetryState()
    override fun showMsg(msg: String?) = super<BaseMultiStateActivity>.showMsg(msg)

    // setNewData replaces every row shown rather than appending, so a reload or refresh shows only
    // the latest list.
    override fun showServiceList(datas: List<ConnectHouseServiceListBean.DataBean>) {
        adapter.setNewData(datas)
    }

    // The swipe-refresh spinner is the loading indicator both for user pulls and for loads the
    // presenter starts, such as the first one.
    override fun showLoading() {
        srf_layout.isRefreshing = true
    }

    override fun hideLoading() {
        srf_layout.isRefreshing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_connnect_house_service_list
    }

    // The state layout's reload button and the pull-to-refresh gesture both call presenter.reload,
    // so either one refetches the whole list the same way.
    fun setupListeners() {
        with(title_bar_back_arrow) { setOnClickListener { finish() } }
        with(multiple_state_layout) {
            setOnReloadListener(object : MultipleStateFrameLayout.OnReloadListener {
                override fun onReload(v: View?) {
                    presenter.reload()
                }
            })
        }
        with(srf_layout) {
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    presenter.reload()
                }
            })
        }
    }


    inner class ItemAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder?, item: Any?) {
            convertItem(helper, item as ConnectHouseServiceListBean.DataBean?)
        }

        /**
         * Each row shows only agencyName, or an empty string when the item or its name is null.
         * Nothing is bound when there is no holder.
         */
        protected fun convertItem(helper: BaseViewHolder?, item: ConnectHouseServiceListBean.DataBean?) {
            if (helper != null) {
                val name = item?.agencyName ?: ""
                helper.setText(R.id.item_name, name)
            }
        }
    }


}
