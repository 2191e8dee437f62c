/*
 * Drives the rent-detail step of a house-info entry flow, keeping paramData, the chosen picker
 * indices and the view in step. onOptionsReady fills the view from stored paramData, builds each
 * option list once (a null list means not built yet) and restores any earlier choice through
 * OnTypeMatchListener callbacks. The pickers for check-in time, parking, house status and payment
 * method write a metadata value into paramData and remember its index. The deposit-method adapter
 * either computes the deposit from the price or unlocks manual entry. validateAll gates the next
 * button, and collectParamData copies deposit and lease before opening the equipment step.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoMetaDataBean.HOUSETYPEBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoListContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.DepositAdapter
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoAddEquipmentMatchingActivity
import com.norleria.butler.common.utils.ResUtils
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener

class HouseInfoAddDetailRentPresenter(mView: HouseInfoListContract.RentDetailView) :
        HouseInfoAddPresenter(mView), HouseInfoListContract.ListPresenter {
    /**
     * Kept with the narrower view type so rent-specific view calls need no cast.
     */
    val rentView: HouseInfoListContract.RentDetailView = mView
    /**
     * An index of -1 means nothing chosen yet; checkNumberNotNegative in validateAll rejects it,
     * so the next button stays disabled until a choice is made.
     */
    private var checkinTimeIndex = -1
    private var checkinTimeOptions: List<String>? = null

    private var parkingIndex = -1
    private var parkingOptions: List<String>? = null
    /**
     * Matches parkingOptions position for position; the parking picker reads its value from here,
     * not from metaData.
     */
    private var parkingBeans: MutableList<HOUSETYPEBean>? = null

    private var houseStatusIndex = -1
    private var houseStatusOptions: List<String>? = null

    private var rentFeeIndex = -1
    private var rentFeeOptions: List<String>? = null

    private var depositWayOptions: List<String>? = null
    private var depositAdapter: DepositAdapter? = null


    /**
     * The deposit and lease are copied, and the next screen started, only when every check passes;
     * failures show a message because showMessage is true.
     */
    override fun collectParamData() {
        super.collectParamData()
        if (validateAll(true)) {
            paramData!!.deposit_fee = rentView.getDeposit()
            paramData!!.lease = rentView.getLeasePeriod()
            HouseInfoAddEquipmentMatchingActivity.start(context, paramData!!)
        }
    }

    override fun validateAll(showMessage: Boolean): Boolean {
        // The checks run in order and && stops at the first failure, so only one message appears.
        // For example, an empty title with no orientation reports only the title.
        if (checkTextNotEmpty(ResUtils.getString(R.string.house_info_add_title_hint), rentView.getHouseTitle(), showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_orientation_hint), orientationIndex, showMessage)
                && validateFloor(showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_decoration_hint), decorationIndex, showMessage)
                && checkTextNotEmpty(ResUtils.getString(R.string.house_info_add_lease_period_hint), rentView.getLeasePeriod(), showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_elevator_hint), elevatorIndex, showMessage)
                && validateLadderRatio(showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_check_in_hint), checkinTimeIndex, showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_parking_space_hint), parkingIndex, showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_building_type_hint), buildTypeIndex, showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_era_hint), eraIndex, showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_house_status_hint), houseStatusIndex, showMessage)) {
            // Every call also sets the next button's state, so a call with showMessage false can
            // refresh the button silently.
            rentView.enableNextButton()
            return true
        }
        rentView.disableNextButton()
        return false
    }

    override fun selectCheckIn() {
        showOptionsPicker(ResUtils.getString(R.string.house_info_add_check_in_hint),
                checkinTimeOptions, checkinTimeIndex, OnOptionsConfirmListener { options1, _, _, _ ->
            paramData!!.checkin_time_dict = metaData!!.RENT_CHECKIN_TIME[options1].value
            checkinTimeIndex = options1
            rentView.showCheckInTime(checkinTimeOptions!![options1])
        })
    }

    override fun selectParkingSpace() {
        showOptionsPicker(ResUtils.getString(R.string.house_info_add_parking_space_hint),
                parkingOptions, parkingIndex, OnOptionsConfirmListener { options1, _, _, _ ->
            paramData!!.has_parking_space = parkingBeans!![options1].value
            parkingIndex = options1
            rentView.showParkingSpace(parkingOptions!![options1])
        })
    }

    override fun selectHouseStatus() {
        showOptionsPicker(ResUtils.getString(R.string.house_info_add_house_status_hint),
                houseStatusOptions, houseStatusIndex, OnOptionsConfirmListener { options1, _, _, _ ->
            paramData!!.house_status_id = metaData!!.HOUSE_STATUS[options1].value
            houseStatusIndex = options1
            rentView.showHouseStatus(houseStatusOptions!![options1])
        })
    }

    override fun selectPaymentMethod() {
        showOptionsPicker(ResUtils.getString(R.string.house_info_add_payment_method_hint),
                rentFeeOptions, rentFeeIndex, OnOptionsConfirmListener { options1, _, _, _ ->
            paramData!!.rent_fee_id = metaData!!.HOUSE_PAY_METHOD[options1].value
            rentFeeIndex = options1
            rentView.showPaymentMethod(rentFeeOptions!![options1])
        })
    }

    override fun onOptionsReady() {
        // A stored deposit is shown first; ensureDepositOptions may then replace it with a
        // computed amount.
        rentView.setDeposit(StringUtils.getNotNullString(paramData!!.deposit_fee, ""))
        rentView.setLeasePeriod(StringUtils.getNotNullString(paramData!!.lease, ""))
        // Each init step below is guarded by a null check, so calling onOptionsReady again does
        // not rebuild lists or reset choices. The deposit step runs last and can overwrite the
        // deposit set above.
        bindParamData()
        initHouseStatus()
        initParking()
        initRentFee()
        ensureDepositOptions()
    }

    private fun ensureDepositOptions() {
        // Built only once; later calls keep the adapter and its selection.
        if (depositAdapter == null) {
            // Starts locked; applyDepositWay unlocks it only for the "other" option.
            rentView.disableDeposit()
            // init adapter
            var selectedIndex = 0
            depositWayOptions = buildOptionNames(paramData!!.deposit_way_dict, metaData!!.RENT_DEPOSIT_WAY,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            selectedIndex = index
                        }
                    })
            depositAdapter = DepositAdapter(depositWayOptions)
            // forInit true keeps a stored deposit fee when the matched option is "other".
            applyDepositWay(selectedIndex, true)
            depositAdapter!!.setOnItemClickListener { _, _, position ->
                applyDepositWay(position, false)
                // Redraws the list so the selection highlight moves to the tapped item.
                depositAdapter!!.notifyDataSetChanged()
            }
            rentView.setDepositAdapter(depositAdapter!!)
        }
    }

    private fun applyDepositWay(index: Int, forInit: Boolean) {
        // Tapping the option that is already selected does nothing, so a deposit typed under
        // "other" is not cleared. depositAdapter must already exist, which ensureDepositOptions
        // ensures before any call.
        if (depositWayOptions == null || depositWayOptions!!.isEmpty() || index == depositAdapter!!.getSelectedPosition()) {
            return
        }
        paramData!!.deposit_way_dict = metaData!!.RENT_DEPOSIT_WAY[index].value
        // Matches on the displayed text, so the metadata name must equal this resource string
        // exactly.
        if (depositWayOptions!![index] == ResUtils.getString(R.string.house_info_add_deposit_other)) {
            if (forInit) {
                // On setup the stored fee is restored; on a user tap the field is cleared for
                // fresh entry.
                rentView.setDeposit(StringUtils.getNotNullString(paramData!!.deposit_fee))
            } else {
                rentView.setDeposit("")
            }
            rentView.enableDeposit()
        } else {
            // deposit is the price times the position of the chosen option
            val price = paramData!!.price
            // For example, price 3000 with the second option (index 1) gives 3000 × 2 = 6000. The
            // field is then locked so the computed value stays.
            rentView.setDeposit((price.toInt() * (index + 1)).toString())
            rentView.disableDeposit()
        }
        // The selection is recorded after the values are set; the early-return check above
        // compares against it.
        depositAdapter!!.setSelectedPosition(index)
    }

    private fun bindParamData() {
        // Built once; when the stored checkin_time_dict matches an entry, the callback restores
        // it.
        if (checkinTimeOptions == null) {
            checkinTimeOptions = buildOptionNames(paramData!!.checkin_time_dict, metaData!!.RENT_CHECKIN_TIME,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            checkinTimeIndex = index
                            // Restores both the index and the label, so a reopened form shows the
                            // earlier choice and passes validation.
                            rentView.showCheckInTime(StringUtils.getNotNullString(temp.name, ""))
                        }
                    })
        }
    }

    private fun initParking() {
        if (parkingOptions == null) {
            // init self parking spaces
            parkingBeans = ArrayList()
            val withParking = HOUSETYPEBean()
            withParking.value = "1"
            withParking.name = "有车位"
            parkingBeans!!.add(withParking)
            val withoutParking = HOUSETYPEBean()
            withoutParking.value = "2"
            withoutParking.name = "无车位"
            parkingBeans!!.add(withoutParking)
            // Matches the stored has_parking_space against the two local values.
            parkingOptions = buildOptionNames(paramData!!.has_parking_space, parkingBeans,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            parkingIndex = index
                            rentView.showParkingSpace(StringUtils.getNotNullString(temp.name, ""))
                        }
                    })
        }
    }

    private fun initHouseStatus() {
        if (houseStatusOptions == null) {
            // The match callback restores the index and label of the stored house_status_id.
            houseStatusOptions = buildOptionNames(paramData!!.house_status_id, metaData!!.HOUSE_STATUS,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            houseStatusIndex = index
                            rentView.showHouseStatus(StringUtils.getNotNullString(temp.name, ""))
                        }
                    })
        }
    }

    private fun initRentFee() {
        if (rentFeeOptions == null) {
            // The match callback restores the index and label of the stored rent_fee_id, as
            // selectPaymentMethod expects.
            rentFeeOptions = buildOptionNames(paramData!!.rent_fee_id, metaData!!.HOUSE_PAY_METHOD,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            rentFeeIndex = index
                            rentView.showPaymentMethod(StringUtils.getNotNullString(temp.name, ""))
                        }
                    })
        }
    }
}
