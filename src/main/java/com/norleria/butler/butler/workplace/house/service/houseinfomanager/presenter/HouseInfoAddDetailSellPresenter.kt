/*
 * Drives the sell-listing detail form for adding a house through six option pickers: purpose, unit
 * structure, trade authority, property duration, house years and property rights. Each chosen
 * metadata value is written into paramData. onOptionsReady must run first: it shows the stored
 * case number and builds each picker's name list once from metaData, restoring any index matched
 * against values already in paramData. Each select method opens a picker seeded with the current
 * index and, on confirm, stores the metadata value, the index and the displayed name together.
 * validateAll checks these indices along with ones held by the parent presenter and toggles the
 * next button, and collectParamData then hands paramData to the owner step.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import android.view.View
import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoMetaDataBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoDetailContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoAddOwnerActivity
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener

/**
 * 房源添加 presenter
 */
class HouseInfoAddDetailSellPresenter(mView: HouseInfoDetailContract.DetailView) : HouseInfoAddPresenter(mView), HouseInfoDetailContract.DetailPresenter {

    /**
     * Same object as the mView passed to the parent, kept here under the detail-view contract type
     * for the show, enable and disable calls below.
     */
    private val sellView: HouseInfoDetailContract.DetailView = mView

    // 各选择项的名称列表，首次加载数据时生成
    private var purposeOptions: List<String>? = null
    /**
     * Each list is built from the metaData list of the same kind, so one picker position indexes
     * both the name list and its metaData list; they must stay in the same order.
     */
    private var structOptions: List<String>? = null
    private var tradeOptions: List<String>? = null
    private var propertyYearOptions: List<String>? = null
    private var houseYearOptions: List<String>? = null
    private var rightsOptions: List<String>? = null

    // 各选择项当前选中的下标，-1 表示未选择
    private var purposeIndex = -1
    /**
     * These indices are also passed to the pickers as the initial selection, so reopening a picker
     * lands on the last choice.
     */
    private var structIndex = -1
    private var tradeIndex = -1
    private var propertyYearIndex = -1
    private var houseYearIndex = -1
    private var rightsIndex = -1

    /**
     * Confirming position 2 sets house_purpose to HOUSE_PURPOSE[2].value, purposeIndex to 2 and
     * shows purposeOptions[2]. purposeOptions stays null until bindParamData has run from
     * onOptionsReady.
     */
    override fun selectHouseType() {
        val title = ResourceHelper.getString(R.string.house_info_add_house_type)
        showOptionsPicker(title, purposeOptions, purposeIndex, object : OnOptionsConfirmListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // Only options1 is read; options2 and options3 are ignored here and in every
                // picker below.
                paramData!!.house_purpose = metaData!!.HOUSE_PURPOSE[options1].value
                purposeIndex = options1
                sellView.showHouseType(purposeOptions!![options1])
            }
        })
    }

    /**
     * Writes the chosen HOUSE_TYPE_STRUCT value to paramData.house_struct.
     */
    override fun selectUnitStructure() {
        val title = ResourceHelper.getString(R.string.house_info_add_unit_structure_hint)
        showOptionsPicker(title, structOptions, structIndex, object : OnOptionsConfirmListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                paramData!!.house_struct = metaData!!.HOUSE_TYPE_STRUCT[options1].value
                structIndex = options1
                sellView.showUnitStructure(structOptions!![options1])
            }
        })
    }

    /**
     * The chosen HOUSE_TRADE_PROPERTY value is stored in paramData.property_type_id.
     */
    override fun selectTradingAuthority() {
        val title = ResourceHelper.getString(R.string.house_info_add_trading_authority_hint)
        showOptionsPicker(title, tradeOptions, tradeIndex, object : OnOptionsConfirmListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                paramData!!.property_type_id = metaData!!.HOUSE_TRADE_PROPERTY[options1].value
                tradeIndex = options1
                sellView.showTradingAuthority(tradeOptions!![options1])
            }
        })
    }

    /**
     * The chosen HOUSE_PROPERTY_DURATION value is stored in paramData.property_id.
     */
    override fun selectPropertyYear() {
        val title = ResourceHelper.getString(R.string.house_info_add_property_year_hint)
        showOptionsPicker(title, propertyYearOptions, propertyYearIndex, object : OnOptionsConfirmListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                paramData!!.property_id = metaData!!.HOUSE_PROPERTY_DURATION[options1].value
                propertyYearIndex = options1
                sellView.showPropertyYear(propertyYearOptions!![options1])
            }
        })
    }

    /**
     * The chosen HOUSE_YEARS_LIMIT value is stored in paramData.house_years.
     */
    override fun selectHouseYear() {
        val title = ResourceHelper.getString(R.string.house_info_add_house_year_hint)
        showOptionsPicker(title, houseYearOptions, houseYearIndex, object : OnOptionsConfirmListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                paramData!!.house_years = metaData!!.HOUSE_YEARS_LIMIT[options1].value
                houseYearIndex = options1
                sellView.showHouseYear(houseYearOptions!![options1])
            }
        })
    }

    /**
     * The chosen HOUSE_PROPERTY_RIGHTS value is stored in paramData.property_owner.
     */
    override fun selectPropertyRights() {
        val title = ResourceHelper.getString(R.string.house_info_add_property_rights_hint)
        showOptionsPicker(title, rightsOptions, rightsIndex, object : OnOptionsConfirmListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                paramData!!.property_owner = metaData!!.HOUSE_PROPERTY_RIGHTS[options1].value
                rightsIndex = options1
                sellView.showPropertyRights(rightsOptions!![options1])
            }
        })
    }

    /**
     * Runs the parent's collection first, then validates with toasts enabled and returns without
     * navigating on failure. record_no is copied from the view only after validation passes, just
     * before paramData is passed to HouseInfoAddOwnerActivity.
     */
    override fun collectParamData() {
        super.collectParamData()

        if (!validateAll(true)) {
            return
        }
        paramData!!.record_no = sellView.getCaseNumber()
        HouseInfoAddOwnerActivity.start(context, paramData!!)
    }

    /**
     * Checks run in this order and && stops at the first failure, so later checks are skipped and
     * only that field can report. Example: the title is filled and orientationIndex is 0, but
     * validateFloor returns false; decoration and everything after it go unchecked, and the button
     * is disabled. orientationIndex, decorationIndex, buildTypeIndex, elevatorIndex and eraIndex
     * belong to the parent presenter.
     */
    override fun validateAll(showToast: Boolean): Boolean {
        if (checkTextNotEmpty(ResourceHelper.getString(R.string.house_info_add_title_hint), sellView.getHouseTitle(), showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_orientation_hint), orientationIndex, showToast)
                && validateFloor(showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_decoration_hint), decorationIndex, showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_unit_structure_hint), structIndex, showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_trading_authority_hint), tradeIndex, showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_property_year_hint), propertyYearIndex, showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_building_type_hint), buildTypeIndex, showToast)
                && validateLadderRatio(showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_elevator_hint), elevatorIndex, showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_era_hint), eraIndex, showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_house_type_hint), purposeIndex, showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_house_year_hint), houseYearIndex, showToast)
                && checkNumberNotNegative(ResourceHelper.getString(R.string.house_info_add_property_rights_hint), rightsIndex, showToast)) {
            // The button is toggled to match the result even when showToast is false.
            sellView.enableNextButton()
            return true
        } else {
            sellView.disableNextButton()
            return false
        }

    }

    /**
     * The null guards in the calls below make each list build only once, so a later call keeps the
     * existing lists and indices rather than matching paramData again.
     */
    override fun onOptionsReady() {
        sellView.setCaseNumber(StringUtils.orDefault(paramData!!.record_no, ""))
        bindParamData()
        initHouseYearOptions()
        initRightsOptions()
        initPropertyYearOptions()
        initTradeOptions()
        initStructOptions()
    }

    /**
     * buildOptionNames receives the current paramData value and the metadata list. The listener,
     * whenever it is invoked, records the matched index and shows that entry's name, with a null
     * name shown as empty.
     */
    private fun bindParamData() {
        if (purposeOptions == null) {
            purposeOptions = buildOptionNames(paramData!!.house_purpose, metaData!!.HOUSE_PURPOSE, object : HouseInfoAddPresenter.OnTypeMatchListener {
                override fun onTypeMatched(index: Int, temp: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    purposeIndex = index
                    sellView.showHouseType(StringUtils.orDefault(temp.name, ""))
                }

            })
        }
    }

    /**
     * Same pattern as bindParamData, restoring houseYearIndex and its text from
     * paramData.house_years.
     */
    private fun initHouseYearOptions() {
        if (houseYearOptions == null) {
            houseYearOptions = buildOptionNames(paramData!!.house_years, metaData!!.HOUSE_YEARS_LIMIT, object : HouseInfoAddPresenter.OnTypeMatchListener {
                override fun onTypeMatched(index: Int, temp: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    houseYearIndex = index
                    sellView.showHouseYear(StringUtils.orDefault(temp.name, ""))
                }

            })
        }

    }

    /**
     * Restores rightsIndex and its text from paramData.property_owner.
     */
    private fun initRightsOptions() {
        if (rightsOptions == null) {
            rightsOptions = buildOptionNames(paramData!!.property_owner, metaData!!.HOUSE_PROPERTY_RIGHTS, object : HouseInfoAddPresenter.OnTypeMatchListener {
                override fun onTypeMatched(index: Int, temp: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    rightsIndex = index
                    sellView.showPropertyRights(StringUtils.orDefault(temp.name, ""))
                }
            })
        }
    }

    /**
     * Restores tradeIndex and its text from paramData.property_type_id.
     */
    private fun initTradeOptions() {
        if (tradeOptions == null) {
            tradeOptions = buildOptionNames(paramData!!.property_type_id, metaData!!.HOUSE_TRADE_PROPERTY, object : HouseInfoAddPresenter.OnTypeMatchListener {
                override fun onTypeMatched(index: Int, temp: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    tradeIndex = index
                    sellView.showTradingAuthority(StringUtils.orDefault(temp.name, ""))
                }

            })
        }
    }

    /**
     * Restores structIndex and its text from paramData.house_struct.
     */
    private fun initStructOptions() {
        if (structOptions == null) {
            structOptions = buildOptionNames(paramData!!.house_struct, metaData!!.HOUSE_TYPE_STRUCT, object : HouseInfoAddPresenter.OnTypeMatchListener {
                override fun onTypeMatched(index: Int, temp: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    structIndex = index
                    sellView.showUnitStructure(StringUtils.orDefault(temp.name, ""))
                }
            })
        }
    }

    /**
     * Restores propertyYearIndex and its text from paramData.property_id, matched against
     * HOUSE_PROPERTY_DURATION.
     */
    private fun initPropertyYearOptions() {
        if (propertyYearOptions == null) {
            propertyYearOptions = buildOptionNames(paramData!!.property_id, metaData!!.HOUSE_PROPERTY_DURATION, object : HouseInfoAddPresenter.OnTypeMatchListener {
                override fun onTypeMatched(index: Int, temp: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    propertyYearIndex = index
                    sellView.showPropertyYear(StringUtils.orDefault(temp.name, ""))
                }
            })
        }
    }
}
