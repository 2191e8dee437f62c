/*
 * Links the contact page's view to its data API. loadServiceList shows the spinner, fetches the
 * list, then switches the view to content or empty state, showing the error message first when the
 * fetch fails. Start and reload both run that same load, and stop cancels only the list request by
 * its tag.
 */
package com.norleria.butler.butler.mine.connecthouseservice

import android.content.Context
import com.norleria.butler.butler.mine.bean.ConnectHouseServiceListBean
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.widget.dialog.Dialogs

 class ConnectHouseServicePresenter(private val view: ConnectHouseServiceContract.View) : ConnectHouseServiceContract.Presenter {
    private val model: ConnectHouseServiceContract.ConnectHouseServiceApi = ConnectHouseServiceModelImpl()
    private val context:Context= view as Context

    override fun onPresenterStart() {
        loadServiceList()
    }

    override fun onPresenterStop() {
        model.cancelRequest(ConnectHouseServiceContract.ConnectHouseServiceApi.TAGS.listUrl)
    }

    override fun reload() {
        loadServiceList()
    }

    override fun callPhone(phone: String) {
        // Opens the shared call dialog for the tapped number.
        Dialogs.showCallDialogWithTitle(phone,"")
    }

    fun loadServiceList() {
        view.showLoading()
        model.fetchServiceList(object : DataCallback<ConnectHouseServiceListBean.ResultBean> {
            override fun onSuccess(bean: ConnectHouseServiceListBean.ResultBean?) {
                view.hideLoading()
                // A null result is treated as an empty list, not as an error. A non-null result
                // replaces the rows with bean.data.
                if(null!=bean){
                    view.showContentState()
                    view.showServiceList(bean.data)
                }else{
                    view.showEmptyState()
                }
            }

            // An error shows its message, ends in the empty state rather than a retry or error
            // state, and stops the spinner.
            override fun onError(code: Int, message: String?) {
                view.showMsg(message)
                view.showEmptyState()
                view.hideLoading()
            }
        })
    }

}
