package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

/**
 * @ 描述信息 : 详情页Contract
 */

interface HouseInfoDetailContract {

    /**
     * Extends the edit view, so a detail page must also implement every edit page method.
     */
    interface DetailView : HouseInfoEditContract.EditView {

        fun getHouseId(): String

        fun showOwner(owner: String)

        fun showPhone(phone: String)

        fun showAddress(address: String)

        fun showArea(area: String)

        fun showPrice(price: String)

        fun showStatus(status: String)

        fun showRemark(remark: String)

    }

    /**
     * Extends the edit presenter, so all edit actions must be implemented here too.
     */
    interface DetailPresenter : HouseInfoEditContract.EditPresenter {

        fun loadDetail()

        fun edit()

        fun delete()

        fun follow()

        fun publish()

        fun unpublish()
    }
}
