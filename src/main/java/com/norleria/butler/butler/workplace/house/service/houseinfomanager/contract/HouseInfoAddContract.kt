package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.content.Intent
import com.norleria.butler.base.mvp.PresenterLifecycle

/**
 * @ 描述信息 : 房源添加第一步（基本信息）Contract
 */
interface HouseInfoAddContract {

    /**
     * Loading, message and state methods come from BaseMultiStateActivity.
     */
    interface View {

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showContentState()

        fun showErrorState()

        fun showNoNetworkState()

        fun setTitle(title: String)

        /** 出售：价格单位万元 */
        fun showSellView()

        /** 出租：价格只收数字 */
        fun showRentView()

        /** 新增：只显示下一步 */
        fun showAddFields()

        /** 编辑：显示取消和保存 */
        fun showClueFields()

        fun setCommunityName(name: String)

        fun setRealAddress(address: String)

        fun setApartmentType(apartmentType: String)

        fun getPrice(): String

        fun setPrice(price: String)

        fun getArea(): String

        fun setArea(area: String)

        /** 整租 */
        fun showWholeRentState()

        /** 合租 */
        fun showSharedRentState()

        fun enableNextButton()

        fun disableNextButton()

        /** 社区已定，不可再选 */
        fun showCommunityChosen()

        /** 楼栋已定，不可再选 */
        fun showBuildingSelected()

        /** 社区没有楼栋数据，去手填楼栋单元房号 */
        fun showNoBuildingState()

        fun finishPage()
    }

    interface Presenter : PresenterLifecycle {

        fun loadDetail()

        fun refreshBottomState()

        fun onReset()

        fun onBackPressed()

        fun onSaveClicked()

        fun onNextClicked()

        fun onRetry()

        fun onRoomClicked()

        fun onWholeRentSelected()

        fun onSharedRentSelected()

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
