package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoMetaDataBean.HOUSETYPEBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoEditContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoListContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.DepositAdapter
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoAddEquipmentMatchingActivity
import com.norleria.butler.common.utils.ResUtils
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener

/**
 * The view is cast to the edit view of the base presenter, so any view passed here must implement
 * both view interfaces or construction throws ClassCastException.
 */
class HouseInfoAddPresenter2(mView: HouseInfoListContract.ListView2) :
        HouseInfoAddPresenter(mView as HouseInfoEditContract.EditView), HouseInfoListContract.ListPresenter {
    val view2: HouseInfoListContract.ListView2 = mView
    /**
     * An index of -1 means no option has been chosen yet; the bind helpers set it when a stored
     * value matches an entry.
     */
    private var checkinTimeIndex = -1
    private var checkinTimeOptions: List<String>? = null

    private var parkingIndex = -1
    private var parkingOptions: List<String>? = null
    private var parkingBeans: MutableList<HOUSETYPEBean>? = null

    private var houseStatusIndex = -1
    private var houseStatusOptions: List<String>? = null

    private var rentFeeIndex = -1
    private var rentFeeOptions: List<String>? = null

    private var depositWayOptions: List<String>? = null
    private var depositAdapter: DepositAdapter? = null


    override fun collectParamData() {
        // The base class fills its own fields first; deposit and lease are copied from the view
        // only after the whole form passes validation.
        super.collectParamData()
        if (validateAll(true)) {
            paramData!!.deposit_fee = view2.getDeposit()
            paramData!!.lease = view2.getLeasePeriod()
            HouseInfoAddEquipmentMatchingActivity.start(context, paramData!!)
        }
    }

    override fun validateAll(showMessage: Boolean): Boolean {
        // The checks short-circuit, so only the first failing field in this order reports a
        // message.
        if (checkTextNotEmpty(ResUtils.getString(R.string.house_info_add_title_hint), view2.getHouseTitle(), showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_orientation_hint), orientationIndex, showMessage)
                && validateFloor(showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_decoration_hint), decorationIndex, showMessage)
                && checkTextNotEmpty(ResUtils.getString(R.string.house_info_add_lease_period_hint), view2.getLeasePeriod(), showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_elevator_hint), elevatorIndex, showMessage)
                && validateLadderRatio(showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_check_in_hint), checkinTimeIndex, showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_parking_space_hint), parkingIndex, showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_building_type_hint), buildTypeIndex, showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_era_hint), eraIndex, showMessage)
                && checkNumberNotNegative(ResUtils.getString(R.string.house_info_add_house_status_hint), houseStatusIndex, showMessage)) {
            view2.enableNextButton()
            return true
        }
        view2.disableNextButton()
        return false
    }

    /**
     * This base hook is reused to open the check-in time picker. The picked index must select the
     * same entry in RENT_CHECKIN_TIME and in the option names built from it.
     */
    override fun selectCheckIn() {
        showOptionsPicker(ResUtils.getString(R.string.house_info_add_check_in_hint),
                checkinTimeOptions, checkinTimeIndex, OnOptionsConfirmListener { options1, _, _, _ ->
            paramData!!.checkin_time_dict = metaData!!.RENT_CHECKIN_TIME[options1].value
            checkinTimeIndex = options1
            view2.showCheckInTime(checkinTimeOptions!![options1])
        })
    }

    /**
     * This base hook is reused to open the parking picker, which reads from the local parkingBeans
     * list rather than from metaData.
     */
    override fun selectParkingSpace() {
        showOptionsPicker(ResUtils.getString(R.string.house_info_add_parking_space_hint),
                parkingOptions, parkingIndex, OnOptionsConfirmListener { options1, _, _, _ ->
            paramData!!.has_parking_space = parkingBeans!![options1].value
            parkingIndex = options1
            view2.showParkingSpace(parkingOptions!![options1])
        })
    }

    /**
     * This base hook is reused to open the house status picker.
     */
    override fun selectHouseStatus() {
        showOptionsPicker(ResUtils.getString(R.string.house_info_add_house_status_hint),
                houseStatusOptions, houseStatusIndex, OnOptionsConfirmListener { options1, _, _, _ ->
            paramData!!.house_status_id = metaData!!.HOUSE_STATUS[options1].value
            houseStatusIndex = options1
            view2.showHouseStatus(houseStatusOptions!![options1])
        })
    }

    /**
     * This base hook is reused to open the payment method picker.
     */
    override fun selectPaymentMethod() {
        showOptionsPicker(ResUtils.getString(R.string.house_info_add_payment_method_hint),
                rentFeeOptions, rentFeeIndex, OnOptionsConfirmListener { options1, _, _, _ ->
            paramData!!.rent_fee_id = metaData!!.HOUSE_PAY_METHOD[options1].value
            rentFeeIndex = options1
            view2.showPaymentMethod(rentFeeOptions!![options1])
        })
    }

    override fun onOptionsReady() {
        // A stored deposit is shown first; ensureHeatingOptions may then replace it with a
        // computed amount.
        view2.setDeposit(StringUtils.getNotNullString(paramData!!.deposit_fee, ""))
        view2.setLeasePeriod(StringUtils.getNotNullString(paramData!!.lease, ""))
        bindParamData()
        initHouseStatus()
        initParking()
        initRentFee()
        ensureHeatingOptions()
    }

    /**
     * Runs only once, while the adapter is null. The input starts hidden and is shown again only
     * if the stored deposit way is the "other" option. With no match, selectedIndex stays 0 and
     * the first way is applied.
     */
    private fun ensureHeatingOptions() {
        if (depositAdapter == null) {
            view2.disableDeposit()
            // init adapter
            var selectedIndex = 0
            depositWayOptions = buildOptionNames(paramData!!.deposit_way_dict, metaData!!.RENT_DEPOSIT_WAY,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            selectedIndex = index
                        }
                    })
            depositAdapter = DepositAdapter(depositWayOptions)
            applyDepositWay(selectedIndex, true)
            depositAdapter!!.setOnItemClickListener { _, _, position ->
                applyDepositWay(position, false)
                // Redraws the list so the new selection is visible.
                depositAdapter!!.notifyDataSetChanged()
            }
            view2.setDepositAdapter(depositAdapter!!)
        }
    }

    private fun applyDepositWay(index: Int, forInit: Boolean) {
        // Tapping the option that is already selected does nothing. This compares against the old
        // selection, which is why setSelectedPosition runs last.
        if (depositWayOptions == null || depositWayOptions!!.isEmpty() || index == depositAdapter!!.getSelectedPosition()) {
            return
        }
        paramData!!.deposit_way_dict = metaData!!.RENT_DEPOSIT_WAY[index].value
        if (depositWayOptions!![index] == ResUtils.getString(R.string.house_info_add_deposit_other)) {
            // On first bind the saved amount is kept. A tap by the user clears it so a new amount
            // can be typed.
            if (forInit) {
                view2.setDeposit(StringUtils.getNotNullString(paramData!!.deposit_fee))
            } else {
                view2.setDeposit("")
            }
            view2.enableDeposit()
        } else {
            // deposit is the price times the position of the chosen option
            val price = paramData!!.price
            // For example, a price of 1500 with the third option (index 2) gives a deposit of
            // 4500.
            view2.setDeposit((price.toInt() * (index + 1)).toString())
            view2.disableDeposit()
        }
        depositAdapter!!.setSelectedPosition(index)
    }

    private fun bindParamData() {
        if (checkinTimeOptions == null) {
            checkinTimeOptions = buildOptionNames(paramData!!.checkin_time_dict, metaData!!.RENT_CHECKIN_TIME,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            checkinTimeIndex = index
                            view2.showCheckInTime(StringUtils.getNotNullString(temp.name, ""))
                        }
                    })
        }
    }

    private fun initParking() {
        if (parkingOptions == null) {
            // init self parking spaces
            parkingBeans = ArrayList()
            val bean = HOUSETYPEBean()
            bean.value = "1"
            bean.name = "有车位"
            parkingBeans!!.add(bean)
            val bean2 = HOUSETYPEBean()
            bean2.value = "2"
            bean2.name = "无车位"
            parkingBeans!!.add(bean2)
            parkingOptions = buildOptionNames(paramData!!.has_parking_space, parkingBeans,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            parkingIndex = index
                            view2.showParkingSpace(StringUtils.getNotNullString(temp.name, ""))
                        }
                    })
        }
    }

    private fun initHouseStatus() {
        if (houseStatusOptions == null) {
            houseStatusOptions = buildOptionNames(paramData!!.house_status_id, metaData!!.HOUSE_STATUS,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            houseStatusIndex = index
                            view2.showHouseStatus(StringUtils.getNotNullString(temp.name, ""))
                        }
                    })
        }
    }

    private fun initRentFee() {
        if (rentFeeOptions == null) {
            rentFeeOptions = buildOptionNames(paramData!!.rent_fee_id, metaData!!.HOUSE_PAY_METHOD,
                    object : OnTypeMatchListener {
                        override fun onTypeMatched(index: Int, temp: HOUSETYPEBean) {
                            rentFeeIndex = index
                            view2.showPaymentMethod(StringUtils.getNotNullString(temp.name, ""))
                        }
                    })
        }
    }
}
