/*
 * Contract for the rent variant of the house detail step. It extends the shared edit view and
 * presenter with fields that only rentals have.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.support.v7.widget.RecyclerView

/**
 * @ 描述信息 : 出租房源详情Contract
 */

interface HouseInfoListContract {

    /**
     * The rent detail step: the shared detail fields plus lease, deposit, payment, check-in,
     * parking and house status.
     */
    interface RentDetailView : HouseInfoEditContract.EditView {

        fun showCheckInTime(checkInTime: String)

        fun showParkingSpace(parkingSpace: String)

        fun showHouseStatus(houseStatus: String)

        fun showPaymentMethod(paymentMethod: String)

        /**
         * The presenter hands in the adapter that lists the deposit options.
         */
        fun setDepositAdapter(adapter: RecyclerView.Adapter<*>)

        fun enableDeposit()

        fun disableDeposit()

        fun getLeasePeriod(): String

        fun setLeasePeriod(leasePeriod: String)

        fun getDeposit(): String

        fun setDeposit(deposit: String)
    }

    /**
     * Each select method here matches a show method on RentDetailView: check-in time, parking
     * space, house status and payment method.
     */
    interface ListPresenter : HouseInfoEditContract.EditPresenter {

        fun selectCheckIn()

        fun selectParkingSpace()

        fun selectHouseStatus()

        fun selectPaymentMethod()
    }
}
