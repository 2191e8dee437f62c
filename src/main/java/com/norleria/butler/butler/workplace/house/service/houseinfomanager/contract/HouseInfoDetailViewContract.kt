/*
 * MVP contract for the house detail page. The view shows loading state and messages, supplies the
 * house id and takes the loaded detail bean. The presenter handles refresh, edit, delete, shelf
 * toggling and follow actions.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoDetailBean

class HouseInfoDetailViewContract {

    /**
     * Loading and messages come from BaseActivity.
     */
    interface DetailLoadView {

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String?)

        fun getHouseId(): String

        fun setHouseData(resultBean: HouseInfoDetailBean.ResultBean)

        /** 状态改变后重新加载 */
        fun refresh()

        /** 删除后关闭 */
        fun close()
    }

    interface DetailLoadPresenter : PresenterLifecycle {

        fun onRefresh()

        fun onEditClick()

        fun onDeleteClick()

        fun onShelfToggle(toShelf: Boolean)

        fun onFollowClick()
    }
}
