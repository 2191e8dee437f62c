/*
 * Shows the rental-detail step of adding a house and forwards the user's choices to a rent
 * presenter. createPresenter builds that presenter and keeps it as a list presenter for the
 * rent-specific selections. It returns the same object as the edit presenter that the base
 * activity asks for. Tapping a row hides the keyboard and asks the presenter to pick a value. The
 * presenter then pushes results back through the show, set and enable/disable methods, and reads
 * the typed lease period and deposit through the getters.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoEditContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoListContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoAddDetailRentPresenter
import com.norleria.butler.common.utils.KeyboardUtils
import com.norleria.butler.common.utils.StringUtils

class HouseInfoAddDetailRentActivity : HouseInfoAddDetailBaseActivity(), HouseInfoListContract.RentDetailView {

    /**
     * Set only in createPresenter; every click handler dereferences it with !!, so a click before
     * createPresenter has run would throw.
     */
    private var rentPresenter: HouseInfoListContract.ListPresenter?=null

    @BindView(R.id.tv_payment_method)
    lateinit var tvPaymentMethod: TextView

    @BindView(R.id.tv_house_status)
    lateinit var tvHouseStatus: TextView

    @BindView(R.id.tv_check_in)
    lateinit var tvCheckIn: TextView

    @BindView(R.id.tv_parking_space)
    lateinit var tvParkingSpace: TextView

    @BindView(R.id.rv_deposit)
    lateinit var rvDeposit: RecyclerView

    @BindView(R.id.et_lease_period)
    lateinit var etLeasePeriod: EditText

    @BindView(R.id.et_deposit)
    lateinit var etDeposit: EditText

    override fun createPresenter(): HouseInfoEditContract.EditPresenter {
        rentPresenter = HouseInfoAddDetailRentPresenter(this)
        return rentPresenter!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Caps the deposit field at 9 characters; the length filter drops any character typed or
        // pasted beyond the ninth.
        etDeposit.filters= arrayOf<InputFilter>(InputFilter.LengthFilter(9))

    }


    @OnClick(R.id.rl_check_in, R.id.rl_parking_space, R.id.rl_house_status, R.id.rl_payment_method)
    fun onClick(view: View) {
        // Closes the soft keyboard left open by the lease or deposit fields before the presenter
        // starts a selection.
        KeyboardUtils.hideKeyboard(this)

        when (view.id) {
            R.id.rl_check_in -> {
                rentPresenter!!.selectCheckIn()
            }
            R.id.rl_parking_space -> {
                rentPresenter!!.selectParkingSpace()
            }
            R.id.rl_house_status -> {
                rentPresenter!!.selectHouseStatus()
            }
            R.id.rl_payment_method -> {
                rentPresenter!!.selectPaymentMethod()
            }
        }
    }

    override fun showCheckInTime(checkInTime: String) {
        StringUtils.setTexts(checkInTime,tvCheckIn)
    }

    override fun showParkingSpace(parkingSpace: String) {
        StringUtils.setTexts(parkingSpace,tvParkingSpace)
    }

    override fun showHouseStatus(houseStatus: String) {
        StringUtils.setTexts(houseStatus,tvHouseStatus)
    }

    override fun setDepositAdapter(adapter: RecyclerView.Adapter<*>) {
        // Deposit options are laid out in a single horizontal row, and the layout manager is set
        // before the adapter is attached.
        rvDeposit.layoutManager=
            LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false)
        rvDeposit.adapter=adapter

    }

    override fun showPaymentMethod(paymentMethod: String) {
        StringUtils.setTexts(paymentMethod,tvPaymentMethod)

    }

    /**
     * Called by the presenter to switch whether the deposit can be typed; a disabled field keeps
     * its current text.
     */
    override fun enableDeposit() {
        etDeposit.isEnabled=true
    }

    override fun disableDeposit() {
        etDeposit.isEnabled=false
    }

    /**
     * Returns the raw text, untrimmed, and an empty string when nothing was entered, leaving any
     * validation to the caller.
     */
    override fun getLeasePeriod(): String {
       return etLeasePeriod.text.toString()
    }

    override fun setLeasePeriod(leasePeriod: String) {
        StringUtils.setTexts(leasePeriod,etLeasePeriod)
    }

    override fun getDeposit(): String {
        return etDeposit.text.toString()

    }

    override fun setDeposit(deposit: String) {
        StringUtils.setTexts(deposit,etDeposit)


    }

    override fun getLayoutId() = R.layout.activity_house_info_add_detail_rent



    companion object {

        fun start(context: Context, param: PostEditOrAddHouseInfoBean) {
            val aty = Intent(context, HouseInfoAddDetailRentActivity::class.java)
            // The bean travels under this key, and the started screen must read it back with the
            // same string.
            aty.putExtra("intent://postHouseInfoParam", param)
            context.startActivity(aty)
        }
    }

}
