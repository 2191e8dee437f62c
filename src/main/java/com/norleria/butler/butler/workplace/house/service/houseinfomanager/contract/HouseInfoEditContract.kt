package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.content.Intent
import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.base.mvp.PresenterView

/**
 * @ 描述信息 : 页面编辑Contract
 */

interface HouseInfoEditContract {

    /**
     * View side of the house info edit page. The set* methods fill the inputs, and the get*
     * methods return the current text for the presenter to read.
     */
    interface EditView : PresenterView<EditPresenter> {

        fun setTitle(title: String)

        //房屋信息1类型
        fun setType(type: Int)

        //房屋信息2地址 地址区域
        fun setAddress(address: String)

        fun setArea(area: String)

        fun setFloor(floor: String)

        fun setRoom(room: String)

        fun setPrice(price: String)

        fun getHouseName(): String

        fun getOwnerName(): String

        fun getPhone(): String

        fun getIdCard(): String

        fun getRemark(): String

        fun getTag(): String

        fun setHouseName(houseName: String)

        fun setOwnerName(ownerName: String)

        fun setPhone(phone: String)

        fun setIdCard(idCard: String)

        fun setRemark(remark: String)

        fun setTag(tag: String)

        fun close()

        fun setHint(hint: String)

        fun clearInputs()

        fun showError(message: String)

        fun focusFirstError()
    }

    /**
     * Presenter for the edit page. It is driven by the view's user actions and by Activity results
     * the view passes on.
     */
    interface EditPresenter : PresenterLifecycle {

        fun load()

        fun onTypeSelected(type: Int)

        /**
         * Takes Activity results the view receives, with a nullable Intent.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        fun submit()

        /**
         * Tells whether the page may close; the force flag is passed straight from the caller.
         */
        fun canExit(force: Boolean): Boolean

        fun selectAddress()

        fun selectArea()

        fun selectFloor()

        fun selectRoom()

        fun selectTags()

        fun reset()

        fun cancel()

        fun back()
    }
}
