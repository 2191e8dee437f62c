package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.support.v7.widget.RecyclerView
import com.norleria.butler.base.mvp.PresenterLifecycle

/**
 * @ 描述信息 : 房屋配套设备Contract
 */

interface HouseInfoTagContract {

    /**
     * Equipment page view. Loading, message and state methods come from BaseMultiStateActivity.
     */
    interface TagView {

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showContentState()

        fun showErrorState()

        fun showNoNetworkState()

        fun showTitle(title: String)

        fun setListAdapter(l: RecyclerView.Adapter<*>)
    }


    /**
     * Loads the equipment options and hands the choice on to the owner step.
     */
    interface TagPresenter : PresenterLifecycle {

        fun loadEquipment()

        fun openAddOwner()
    }
}
