package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

/**
 * @ 描述信息 : 出售房源详情Contract
 */

interface HouseInfoDetailContract {

    /**
     * The sale detail step: the shared detail fields plus case number, house type, structure,
     * trading authority, property term, house years and property rights.
     */
    interface DetailView : HouseInfoEditContract.EditView {

        fun showHouseType(houseType: String)

        fun showUnitStructure(unitStructure: String)

        fun showTradingAuthority(tradingAuthority: String)

        fun showPropertyYear(propertyYear: String)

        fun showHouseYear(houseYear: String)

        fun showPropertyRights(propertyRights: String)

        fun getCaseNumber(): String

        fun setCaseNumber(caseNumber: String)
    }

    interface DetailPresenter : HouseInfoEditContract.EditPresenter {

        fun selectHouseType()

        fun selectUnitStructure()

        fun selectTradingAuthority()

        fun selectPropertyYear()

        fun selectHouseYear()

        fun selectPropertyRights()
    }
}
