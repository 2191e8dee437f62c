package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.norleria.butler.base.mvp.PresenterLifecycle

/**
 * @ 描述信息 : 房源标题Contract
 */
interface HouseInfoSaveContract {

    /**
     * Title page view; it does not extend PresenterView.
     */
    interface SaveView {

        fun getInputTitle(): String

        fun setInputTitle(title: String)

        fun showList(adapter: RecyclerView.Adapter<*>)

        fun setConfirmEnabled(isEnable: Boolean)

        fun finishWithResult(intent: Intent)
    }

    interface SavePresenter : PresenterLifecycle {

        fun submit()

        /**
         * Returns whether a title is given; the flag says whether to tell the user when not.
         */
        fun validate(shouldToast: Boolean): Boolean
    }
}
