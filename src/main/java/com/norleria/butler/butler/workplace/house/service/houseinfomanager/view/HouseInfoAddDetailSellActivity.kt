/*
 * Shows the sale-detail step of adding a house: six selection rows and a case-number field, whose
 * values a sell presenter chooses and holds. createPresenter creates that presenter and keeps it
 * as a detail presenter for the sale-specific selections. It returns the same object as the edit
 * presenter that the base activity requires. Each row tap hides the keyboard and calls one
 * presenter method. The presenter writes the chosen text back through the show methods and reads
 * or restores the case number through getCaseNumber and setCaseNumber.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoDetailContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoEditContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoAddDetailSellPresenter
import com.norleria.butler.common.utils.KeyboardUtils
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.widget.CleanEditText

class HouseInfoAddDetailSellActivity : HouseInfoAddDetailBaseActivity(), HouseInfoDetailContract.DetailView {

    /**
     * Assigned only by createPresenter; the click handler uses !! on it, so the presenter must
     * exist before any row is tapped.
     */
    private var sellPresenter: HouseInfoDetailContract.DetailPresenter?=null

    @BindView(R.id.edt_case_number)
    lateinit var edtCaseNumber: CleanEditText

    @BindView(R.id.tv_house_type)
    lateinit var tvHouseType: TextView

    @BindView(R.id.tv_unit_structure)
    lateinit var tvUnitStructure: TextView

    @BindView(R.id.tv_trading_authority)
    lateinit var tvTradingAuthority: TextView

    @BindView(R.id.tv_property_year)
    lateinit var tvPropertyYear: TextView

    @BindView(R.id.tv_house_year)
    lateinit var tvHouseYear: TextView

    @BindView(R.id.tv_property_rights)
    lateinit var tvPropertyRights: TextView

    override fun createPresenter(): HouseInfoEditContract.EditPresenter {
        sellPresenter = HouseInfoAddDetailSellPresenter(this)
        return sellPresenter!!
    }

    @OnClick(R.id.rl_select_house_type, R.id.rl_unit_structure, R.id.rl_trading_authority, R.id.rl_property_year, R.id.rl_house_year, R.id.rl_property_rights)
    fun onClick(view: View) {
        // Hides the keyboard opened by the case-number field before a selection starts.
        KeyboardUtils.hideKeyboard(this)

        // Each of the six row ids maps to exactly one presenter call; an id not listed in @OnClick
        // never reaches this method.
        when (view.id) {
            R.id.rl_select_house_type -> {
                sellPresenter!!.selectHouseType()
            }
            R.id.rl_unit_structure -> {
                sellPresenter!!.selectUnitStructure()
            }
            R.id.rl_trading_authority -> {
                sellPresenter!!.selectTradingAuthority()
            }
            R.id.rl_property_year -> {
                sellPresenter!!.selectPropertyYear()
            }
            R.id.rl_house_year -> {
                sellPresenter!!.selectHouseYear()
            }
            R.id.rl_property_rights -> {
                sellPresenter!!.selectPropertyRights()
            }
        }
    }

    /**
     * Each show method writes the presenter's chosen text through StringUtils.setTexts rather than
     * setting the TextView directly.
     */
    override fun showHouseType(houseType: String) {
        StringUtils.setTexts(houseType,tvHouseType)
    }

    override fun showUnitStructure(unitStructure: String) {
        StringUtils.setTexts(unitStructure,tvUnitStructure)
    }

    override fun showTradingAuthority(tradingAuthority: String) {
        StringUtils.setTexts(tradingAuthority,tvTradingAuthority)
    }

    override fun showPropertyYear(propertyYear: String) {
        StringUtils.setTexts(propertyYear,tvPropertyYear)
    }

    override fun showHouseYear(houseYear: String) {
        StringUtils.setTexts(houseYear,tvHouseYear)
    }

    override fun showPropertyRights(propertyRights: String) {
        StringUtils.setTexts(propertyRights,tvPropertyRights)
    }

    /**
     * Reads the field's current text as typed, so it is empty rather than null when the user
     * entered nothing.
     */
    override fun getCaseNumber(): String {
        return  edtCaseNumber.text.toString()
    }

    override fun setCaseNumber(caseNumber: String) {
        StringUtils.setTexts(caseNumber,edtCaseNumber)
    }

    override fun getLayoutId() = R.layout.activity_house_info_add_detail_sell

    companion object {

        /**
         * Opens this screen and passes the house bean as an intent extra.
         */
        fun start(context: Context, param: PostEditOrAddHouseInfoBean) {
            val aty = Intent(context, HouseInfoAddDetailSellActivity::class.java)
            // Uses the same extra key as the rent and equipment screens.
            aty.putExtra("intent://postHouseInfoParam", param)
            context.startActivity(aty)
        }
    }

}
