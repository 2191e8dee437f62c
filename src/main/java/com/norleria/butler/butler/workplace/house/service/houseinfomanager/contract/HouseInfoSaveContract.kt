package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.norleria.butler.base.mvp.PresenterLifecycle

/**
 * @ 描述信息 : 房屋信息入库Contract
 */
interface HouseInfoSaveContract {

    /**
     * Save page view; it does not extend PresenterView.
     */
    interface SaveView {

        fun getSaveTitle():String

        fun setResultIntent(intent: Intent)

        fun setAdapter(adapter:RecyclerView.Adapter<*>)

        fun showTitle(title:String)

        fun setLoading(isLoading:Boolean)

        /**
         * An empty companion, so extensions can be declared on SaveView.Companion.
         */
        companion object
    }

    interface SavePresenter : PresenterLifecycle {

        fun load()

        /**
         * Returns a Boolean result to the caller; the flag is passed on from the caller.
         */
        fun checkSave(isRefresh:Boolean):Boolean
    }
}
