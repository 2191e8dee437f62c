package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean

/**
 * @ 描述信息 : 房源业主信息Contract
 */

interface HouseInfoPublishContract {

    /**
     * Owner page view; loading and messages come from BaseActivity.
     */
    interface PublishView {

        fun getConnectName(): String

        fun setConnectName(value: String)

        fun getConnectMobile(): String

        fun setConnectMobile(value: String)

        fun setTitle(title: String)

        fun setLookTime(text: String)

        fun closePage()

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)
    }


    interface PublishPresenter : PresenterLifecycle {

        /**
         * The house data handed on from the earlier steps.
         */
        fun setPostParam(paramData: PostEditOrAddHouseInfoBean)

        /**
         * An empty mobile passes; a given one must have 11 characters.
         */
        fun checkMobile(showError: Boolean): Boolean

        /** 看房时间 */
        fun onTimeClick()

        /** 下一步：户型图 */
        fun openApartmentType()

        /** 返回 */
        fun clearForm()
    }
}
