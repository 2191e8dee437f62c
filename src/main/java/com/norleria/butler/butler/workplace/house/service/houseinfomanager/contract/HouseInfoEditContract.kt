package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.content.Intent
import com.norleria.butler.base.mvp.PresenterLifecycle

/**
 * @ 描述信息 : 页面编辑Contract
 */

interface HouseInfoEditContract {

    /**
     * View side of the house detail step (rent and sale alike). The show and set methods fill the
     * inputs, and the get methods return the current text for the presenter to read. Loading,
     * message and state methods come from BaseMultiStateActivity.
     */
    interface EditView {

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showContentState()

        fun showErrorState()

        fun showNoNetworkState()

        fun showTitle(title: String)

        fun setIntroduceMaxLength(length: Int)

        fun showIntroduceCount(num: String)

        fun showOrientation(select: String)

        fun showDecoration(select: String)

        fun showElevator(text: String)

        fun showBuildingType(text: String)

        fun showEra(text: String)

        fun showHeatingMethod(text: String)

        fun getFloor(): String

        fun showFloor(num: String)

        fun getFloorTotal(): String

        fun showFloorTotal(num: String)

        fun getHouseTitle(): String

        fun setHouseTitle(value: String)

        fun getIntroduce(): String

        fun setIntroduce(value: String)

        /** 梯 */
        fun getLadderNum(): String

        fun setLadderNum(value: String)

        /** 户 */
        fun getHouseNum(): String

        fun setHouseNum(value: String)

        fun enableNextButton()

        fun disableNextButton()

        fun closePage()
    }

    /**
     * Presenter for the detail step. It is driven by the view's user actions and by Activity
     * results the view passes on.
     */
    interface EditPresenter : PresenterLifecycle {

        fun loadMetaData()

        fun showTitleEditor()

        fun showOrientationPicker()

        fun showDecorationPicker()

        fun showElevatorPicker()

        fun showBuildTypePicker()

        fun showEraPicker()

        fun showHeatingPicker()

        fun showTextCount(count: Int)

        /**
         * Checks the whole form, enables or disables the next button, and shows the first error
         * when notifyError is true.
         */
        fun validateAll(notifyError: Boolean): Boolean

        /** 下一步 */
        fun collectParamData()

        /** 返回 */
        fun onSubmitRequested()

        /**
         * Takes Activity results the view receives, with a nullable Intent.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
