package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import com.norleria.butler.base.mvp.LoadingView
import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoDetailBean

/**
 * A class used only to group the nested interfaces; it holds no state of its own.
 */
class HouseInfoDetailViewContract {

    interface DetailLoadView: LoadingView<DetailLoadPresenter> {

        fun getHouseId():String

        fun bindDetail(detail:HouseInfoDetailBean.ResultBean)

        fun hideContent()

        fun showEmpty()
    }

    interface DetailLoadPresenter:PresenterLifecycle {

        fun load()

        /**
         * The flag is passed from the caller, so load and refresh may share one path.
         */
        fun refresh(isRefresh:Boolean)

        fun onEdit()

        fun onDelete()

        fun onShare()
    }
}
