package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.support.v7.widget.RecyclerView

/**
 * @ 描述信息 : 列表Contract
 */

interface HouseInfoListContract {


    /**
     * Extends the edit view, so every list page implementation must also provide all the edit page
     * methods.
     */
    interface ListView2 : HouseInfoEditContract.EditView {

        fun loadMore()

        fun refresh()

        fun showListTitle(title: String)

        fun showListError(message: String)

        fun showEmptyText(text: String)

        fun setAdapter(adapter: RecyclerView.Adapter<*>)

        fun getFilterText(): String

        fun setFilterText(text: String)

        fun getSortOrder(): String

        fun showFilter(text: String)

        fun showHint(hint: String)

    }


    /**
     * Extends the edit presenter, so list presenters must also implement all the edit actions.
     */
    interface ListPresenter : HouseInfoEditContract.EditPresenter {

        fun loadList()

        fun refresh()

        fun loadMore()

        fun search()
    }
}
