package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.support.v7.widget.RecyclerView
import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.base.mvp.PresenterView

/**
 * @ 描述信息 : 标签Contract
 */

interface HouseInfoTagContract {

    /**
     * View for a single tag screen, bound to TagPresenter through PresenterView.
     */
    interface TagView : PresenterView<TagPresenter> {
        fun setAdapter(adapter: RecyclerView.Adapter<*>)

        fun showTagName(name: String)

    }


    /**
     * Loads and saves tags; results reach the view through TagView.
     */
    interface TagPresenter : PresenterLifecycle {

        fun loadTags()

        fun saveTag()
    }
}
