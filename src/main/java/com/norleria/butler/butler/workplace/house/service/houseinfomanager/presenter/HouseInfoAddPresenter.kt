/*
 * Drives an add-or-edit house info form. The Activity's intent supplies a
 * PostEditOrAddHouseInfoBean, and the model fetches the house metadata. After a successful fetch,
 * bindParamData fills the view and builds six option lists for the pickers. The flow runs
 * onPresenterStart, then loadMetaData, then bindParamData, then the ensure*Options methods, then
 * onOptionsReady, then validateAll(false). When a picker is confirmed, the chosen metadata value
 * goes into paramData, its index is recorded, the view is updated and every field is checked
 * again. The view must itself be a Context, and most methods dereference paramData and metaData
 * with !!, so they depend on onPresenterStart and a successful metadata load having run first.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoMetaDataBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoEditContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoModelImpl
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoTitleActivity
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.utils.DateUtils
import com.norleria.butler.common.utils.ParseUtils
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.widget.picker.builder.OptionsPickerBuilder
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener

/**
 * Subclasses implement onOptionsReady to fill their own fields, and they also supply validateAll,
 * which this class calls quietly after binding and after each picker confirmation.
 */
abstract class HouseInfoAddPresenter(view: HouseInfoEditContract.EditView) : HouseInfoEditContract.EditPresenter {

    /**
     * The only request this presenter issues is getHouseMetaData, and onPresenterStop cancels it
     * by its tag.
     */
    private val model: HouseInfoContract.HouseInfoModel = HouseInfoModelImpl()
    /**
     * Assigned in init from the constructor argument.
     */
    private val view: HouseInfoEditContract.EditView
    /**
     * This is the view cast to Context in init. It is cast again to Activity to read the intent,
     * and it is used to open the title screen and to build pickers.
     */
    protected val context: Context

    /**
     * Null until onPresenterStart reads it from the intent. Picker callbacks write selected values
     * into it, and collectParamData copies the text fields into it. Only this class can replace
     * the reference.
     */
    var paramData: PostEditOrAddHouseInfoBean? = null
        private set(paramData) {
            field = paramData
        }
    /**
     * Set from the metadata response. The ensure*Options methods and picker callbacks dereference
     * it with !!, which holds because bindParamData runs only when it is non-null.
     */
    protected var metaData: HouseInfoMetaDataBean.DataBean? = null
        set(metaData) {
            field = metaData
        }

    // cache option names
    private var orientationOptions: List<String>? = null
    /**
     * Each cached name list is built once by its ensure method while it is still null. The lists
     * follow the order of the matching metadata list, so a picker index selects both the display
     * name and the metadata entry.
     */
    private var decorationOptions: List<String>? = null
    private var elevatorOptions: List<String>? = null
    private var buildTypeOptions: List<String>? = null
    /**
     * Mutable because ensureEraOptions fills it by appending years and then the default text.
     */
    private var eraOptions: MutableList<String>? = null
    private var heatingOptions: List<String>? = null

    // locate option selection
    protected var orientationIndex = -1
        set(orientationIndex) {
            field = orientationIndex
        }
    /**
     * Like orientationIndex, each selection index starts at -1, meaning nothing is selected.
     * showOptionsPicker opens at index 0 for any negative value. An index is set either when the
     * stored value matches during option building or when the user confirms a picker.
     */
    protected var decorationIndex = -1
        set(decorationIndex) {
            field = decorationIndex
        }
    protected var elevatorIndex = -1
        set(elevatorIndex) {
            field = elevatorIndex
        }
    protected var buildTypeIndex = -1
        set(buildTypeIndex) {
            field = buildTypeIndex
        }
    protected var eraIndex = -1
        set(eraIndex) {
            field = eraIndex
        }
    protected var heatingIndex = -1
        set(heatingIndex) {
            field = heatingIndex
        }

    /**
     * Passed to the view as the introduction length limit and used as the denominator of the
     * counter text.
     */
    private val maxLength = 200

    override fun onPresenterStart() {
        view.setIntroduceMaxLength(maxLength)
        // Shows "0/200" before any introduction text is bound.
        this.showTextCount(0)
        // The Activity must be started with this extra, because the very next line dereferences
        // paramData with !!.
        paramData = (context as Activity).intent.getParcelableExtra("intent://postHouseInfoParam")
        // Edit mode uses the housing_clue_info title. Add mode uses add_new_house_rent when
        // house_way is 20 and add_new_house_trade otherwise.
        val pageTitle: String = if (paramData!!.isEditHouseInfo) {  // edit mode vs add mode
            ResourceHelper.getString(R.string.housing_clue_info)
        } else {
            if (paramData!!.house_way == 20) {
                ResourceHelper.getString(R.string.add_new_house_rent)
            } else {
                ResourceHelper.getString(R.string.add_new_house_trade)
            }
        }
        view.showTitle(pageTitle)
        // Loading starts only after the title is shown, so the header is visible during the
        // loading state.
        this.loadMetaData()
    }

    override fun onPresenterStop() {
        // Cancels the metadata request by the same tag, so its callback does not touch the view
        // after the page stops.
        model.cancelRequest("TAG://getHouseMetaData")
    }

    override fun showTitleEditor() {
        val communityName = paramData!!.community_name
        // For example, area 89 becomes "89m²".
        val area = StringBuilder().append(paramData!!.area).append("m²").toString()
        // The price unit suffix depends on house_way. A price of 120 becomes "120万元" when
        // house_way is 10 and "120元" otherwise.
        val price = StringBuilder().append(paramData!!.price).append(if (paramData!!.house_way == 10) "万元" else "元").toString()
        val rentType: String
        // When house_way is 10 the rent type is left empty. Otherwise it is picked by whether
        // rent_type is 10.
        if (paramData!!.house_way == 10) {
            rentType = ""
        } else {
            rentType = if (paramData!!.rent_type == 10) "整租" else "合租"
        }

        val houseType = paramData!!.apartment_type_name

        // Opens the title editor with request code 256 and the current title. onActivityResult
        // accepts returned data only when the result code is 256.
        HouseInfoTitleActivity.start(context,
                256,
                communityName,
                area,
                price,
                rentType,
                houseType,
                view.getHouseTitle())
    }

    /**
     * The confirmed index option1 is used in three places: the metadata list for the stored value,
     * the index field for reopening, and the name cache for display. For example, confirming index
     * 2 sets toward_id to HOUSE_ORIENTATION[2].value, sets orientationIndex to 2 and shows
     * orientationOptions[2].
     */
    override fun showOrientationPicker() {
        val title = ResourceHelper.getString(R.string.house_info_add_orientation_hint)
        // If metadata has not loaded, orientationOptions is still null and showOptionsPicker
        // returns without showing a dialog.
        showOptionsPicker(title, orientationOptions, this.orientationIndex, { option1,
                                                                              option2,
                                                                              option3,
                                                                              view ->
            // update param data
            paramData!!.toward_id = metaData!!.HOUSE_ORIENTATION.get(option1).value
            orientationIndex = option1
            // update view
            this@HouseInfoAddPresenter.view.showOrientation(orientationOptions!![option1])
        })
    }

    override fun showDecorationPicker() {
        val title = ResourceHelper.getString(R.string.house_info_add_decoration_hint)
        // Same flow as the orientation picker, writing decoration_id from HOUSE_DECORATION_TYPE.
        showOptionsPicker(title, decorationOptions, this.decorationIndex, { option1,
                                                                            option2,
                                                                            option3,
                                                                            view ->
            // update param data
            paramData!!.decoration_id = metaData!!.HOUSE_DECORATION_TYPE.get(option1).value
            decorationIndex = option1
            // update view
            this@HouseInfoAddPresenter.view.showDecoration(decorationOptions!![option1])
        })
    }

    override fun showElevatorPicker() {
        val title = ResourceHelper.getString(R.string.house_info_add_elevator_hint)
        // Same flow, writing elevator_equip from FLOOR_EXIST_EVEVATOR at the confirmed index.
        showOptionsPicker(title, elevatorOptions, this.elevatorIndex, { option1,
                                                                        option2,
                                                                        option3,
                                                                        view ->
            // update param data
            paramData!!.elevator_equip = metaData!!.FLOOR_EXIST_EVEVATOR.get(option1).value
            elevatorIndex = option1
            // update view
            this@HouseInfoAddPresenter.view.showElevator(elevatorOptions!![option1])
        })
    }

    override fun showBuildTypePicker() {
        val title = ResourceHelper.getString(R.string.house_info_add_building_type_hint)
        // Same flow, writing build_type_id from HOUSE_BUILD_TYPE.
        showOptionsPicker(title, buildTypeOptions, this.buildTypeIndex, { option1,
                                                                          option2,
                                                                          option3,
                                                                          view ->
            // update param data
            paramData!!.build_type_id = metaData!!.HOUSE_BUILD_TYPE.get(option1).value
            buildTypeIndex = option1
            // update view
            this@HouseInfoAddPresenter.view.showBuildingType(buildTypeOptions!![option1])
        })
    }

    /**
     * Era choices are year strings rather than metadata entries, so the stored value is parsed
     * from the chosen text instead of being looked up.
     */
    override fun showEraPicker() {
        val title = ResourceHelper.getString(R.string.house_info_add_era_hint)
        showOptionsPicker(title, eraOptions, this.eraIndex, { option1,
                                                              option2,
                                                              option3,
                                                              view ->
            // update param data
            if (eraOptions!![option1] == ResourceHelper.getString(R.string.housing_clue_detail_default_text)) {
                paramData!!.complete_year = -1
            } else {
                paramData!!.complete_year = Integer.parseInt(eraOptions!![option1])
            }
            eraIndex = option1
            // update view
            this@HouseInfoAddPresenter.view.showEra(eraOptions!![option1])
        })
    }

    override fun showHeatingPicker() {
        val title = ResourceHelper.getString(R.string.house_info_add_heating_method_hint)
        // Same flow, writing heat_method from HOUSE_HEATING_METHOD.
        showOptionsPicker(title, heatingOptions, this.heatingIndex, { option1,
                                                                      option2,
                                                                      option3,
                                                                      view ->
            // update param data
            paramData!!.heat_method = metaData!!.HOUSE_HEATING_METHOD.get(option1).value
            heatingIndex = option1
            // update view
            this@HouseInfoAddPresenter.view.showHeatingMethod(heatingOptions!![option1])
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Null data, or any other result code, leaves the title unchanged.
        if (data != null && resultCode == 256) {
            val houseTitle = data.getStringExtra("intent://result_house_title")
            view.setHouseTitle(houseTitle)
        }
    }

    override fun onSubmitRequested() {
        // Only closes the page through the view.
        view.closePage()
    }

    /**
     * Copies the free-text fields from the view into paramData. Picker fields need no copying here
     * because each confirmation already wrote them. This relies on paramData having been set in
     * onPresenterStart.
     */
    override fun collectParamData() {
        paramData!!.floor_num = view.getFloor()
        paramData!!.floor_total = view.getFloorTotal()
        paramData!!.title = view.getHouseTitle()
        paramData!!.remark = view.getIntroduce()
        paramData!!.family_num = view.getHouseNum()
        paramData!!.elevator_num = view.getLadderNum()
    }

    override fun showTextCount(count: Int) {
        // A count of 37 shows "37/200".
        view.showIntroduceCount(count.toString() + "/" + maxLength)
    }

    /**
     * build display names of the given type options and also locate the selected
     * type if the currently selected value is provided.
     *
     * @param value currently selected type value, null or empty to match none
     * @param types options of the type
     * @param typeMatchListener listener to receive the matched option
     * @return display names of the options
     */
    protected fun buildOptionNames(value: String?, types: List<HouseInfoMetaDataBean.HOUSETYPEBean>?, typeMatchListener: OnTypeMatchListener?): List<String> {
        // Names are added in the same order as types, so names[i] belongs to types[i]. A null
        // types list yields an empty list, which makes showOptionsPicker do nothing. The listener
        // fires for every entry whose value equals a non-empty value. If several entries match,
        // the last call sets the index.
        val names = ArrayList<String>()
        if (types != null) {
            for (i in types.indices) {
                val type = types[i]
                // we need to match the value if specified
                if (StringUtils.isNotEmpty(value) && value == type.value && typeMatchListener != null) {
                    typeMatchListener.onTypeMatched(i, type)
                }
                names.add(type.name)
            }
        }
        return names
    }

    /**
     * show picker dialog with the given options
     *
     * @param title picker dialog's title
     * @param options options to be displayed
     * @param initialOption initial option index to select, less than 0 will select the first option
     * @param onOptionsSelectListener listener to receive option selection change
     */
    protected fun showOptionsPicker(title: String,
                                    options: List<String>?,
                                    initialOption: Int,
                                    onOptionsSelectListener: OnOptionsConfirmListener?) {
        // Nothing to choose from, so no dialog is shown.
        if (options == null || options.isEmpty()) {
            return
        }
        // The builder's listener wraps the caller's listener and then runs validateAll(false), so
        // fields are rechecked quietly after each confirmed choice. With a null listener, neither
        // step happens.
        val picker = OptionsPickerBuilder(context,
                { option1,
                  option2,
                  option3,
                  v ->
                    if (onOptionsSelectListener != null) {
                        onOptionsSelectListener.onOptionsSelect(option1, option2, option3, v)
                        // revalidate all fields
                        validateAll(false)
                    }
                }).setTitle(title)
                .setCyclic(true)
                .setSelectedIndex(if (initialOption < 0) 0 else initialOption)
                .build<String>()
        picker.setOptions(options)
        picker.show()
    }

    /**
     * load housing metadata
     */
    override fun loadMetaData() {
        view.showLoading()
        model.getHouseMetaData(null, object : DataCallback<HouseInfoMetaDataBean.ResultBean> {
            // The view switches to its content state only when the response carries data. A null
            // data object shows the error state instead.
            override fun onSuccess(response: HouseInfoMetaDataBean.ResultBean) {
                view.hideLoading()
                metaData = response.data
                if (this@HouseInfoAddPresenter.metaData != null) {
                    // Binding runs before showContentState, so the fields are already filled when
                    // the content appears.
                    bindParamData()
                    view.showContentState()
                } else {
                    view.showErrorState()
                }
            }

            override fun onError(code: Int, message: String) {
                view.hideLoading()
                // Code 610 shows the no-network state without a message. Code -1 shows the error
                // state without a message. Any other code shows the message and then the error
                // state.
                if (code == 610) {
                    view.showNoNetworkState()
                } else {
                    if (code != -1) {  // no message shown for code -1
                        view.showMsg(message)
                    }
                    view.showErrorState()
                }
            }
        })
    }

    /**
     * check text value to verify it's not empty
     *
     * @param emptyErrorMsg message if empty text is found
     * @param value text value to check
     * @param notifyError whether to display error message if the check failed
     * @return true if the text value is not empty, false otherwise
     */
    protected fun checkTextNotEmpty(emptyErrorMsg: String, value: String, notifyError: Boolean): Boolean {
        // The message appears only when the value is empty and notifyError is true, so a quiet
        // pass can check without disturbing the user.
        val valid = StringUtils.isNotEmpty(value)
        if (!valid && notifyError) {
            view.showMsg(emptyErrorMsg)
        }
        return valid
    }

    /**
     * check number to verify it's not negative
     *
     * @param negativeErrorMsg message if negative value found
     * @param value number to be checked
     * @param notifyError whether to display error message if the check failed
     * @return true if the number is not negative, false otherwise
     */
    protected fun checkNumberNotNegative(negativeErrorMsg: String, value: Int, notifyError: Boolean): Boolean {
        // Zero counts as valid and only values below zero fail. For example, -1 fails and 0
        // passes.
        val valid = value >= 0
        if (!valid && notifyError) {
            view.showMsg(negativeErrorMsg)
        }
        return valid
    }

    /**
     * check and verify the number is supposed to be only 1 ~ number of total floors
     * @param notifyError whether to display error message if the check failed
     */
    protected fun validateFloor(notifyError: Boolean): Boolean {
        // The checks short-circuit in order: floor text empty, total text empty, then the numeric
        // range. Only the first failure reports its message. For example, floor 3 of 5 passes,
        // while floor 5 of 3 or floor 0 fails with house_info_add_floor_error.
        val floorEmptyMsg = ResourceHelper.getString(R.string.house_info_add_floor_num_hint)
        if (checkTextNotEmpty(floorEmptyMsg, view.getFloor(), notifyError)) {
            val floorNumHitnMsg = ResourceHelper.getString(R.string.house_info_add_floor_sum_num_hint)
            if (checkTextNotEmpty(floorNumHitnMsg, view.getFloorTotal(), notifyError)) {
                val floor = ParseUtils.parseInt(view.getFloor())
                val totalFloor = ParseUtils.parseInt(view.getFloorTotal())
                // The floor must be between 1 and the total, inclusive, and the total must be
                // positive.
                if (floor <= 0 || totalFloor <= 0 || floor > totalFloor) {
                    if (notifyError) {
                        view.showMsg(ResourceHelper.getString(R.string.house_info_add_floor_error))
                    }
                } else {
                    return true
                }
            }
        }
        return false
    }

    /**
     * check that the elevator number is given and at most 10, and that the household number is given
     * @param notifyError whether to display error message if the check failed
     */
    protected fun validateLadderRatio(notifyError: Boolean): Boolean {
        // The checks run in order: elevator text present, then a number of at most 10, then
        // household text present. For example, "12" and "abc" fail the second check (toIntOrNull
        // gives null for "abc"), while "0" passes it. The household count is only checked for
        // being non-empty.
        val ladderEmptyMsg = ResourceHelper.getString(R.string.house_info_add_ladder_ratio_ladder_num_hint)
        if (checkTextNotEmpty(ladderEmptyMsg, view.getLadderNum(), notifyError)) {
            // at most 10 elevators
            val ladderNum = view.getLadderNum().toIntOrNull()
            if (ladderNum == null || ladderNum > 10) {
                if (notifyError) {
                    view.showMsg(ResourceHelper.getString(R.string.house_info_add_ladder_ratio_ladder_num_hint_max))
                }
                return false
            }
            val householdNumEmptyMsg = ResourceHelper.getString(R.string.house_info_add_ladder_ratio_house_num_hint)
            return checkTextNotEmpty(householdNumEmptyMsg, view.getHouseNum(), notifyError)
        }
        return false
    }

    /**
     * Builds the decoration names on first use. If the stored decoration_id matches an entry, its
     * index is kept and its name shown, so an edited record opens with that choice already
     * selected.
     */
    private fun ensureDecorationOptions() {
        if (decorationOptions == null) {
            val decorationOption = paramData!!.decoration_id
            this.decorationOptions = buildOptionNames(decorationOption, metaData!!.HOUSE_DECORATION_TYPE, object : OnTypeMatchListener {
                override fun onTypeMatched(index: Int, type: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    this@HouseInfoAddPresenter.decorationIndex = index
                    // update view
                    this@HouseInfoAddPresenter.view.showDecoration(StringUtils.orDefault(type.name, ""))
                }
            })
        }
    }

    /**
     * Same as ensureDecorationOptions, matching toward_id against HOUSE_ORIENTATION.
     */
    private fun ensureOrientationOptions() {
        if (orientationOptions == null) {
            val orientOption = paramData!!.toward_id
            this.orientationOptions = buildOptionNames(orientOption, metaData!!.HOUSE_ORIENTATION, object : OnTypeMatchListener {
                override fun onTypeMatched(index: Int, type: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    this@HouseInfoAddPresenter.orientationIndex = index
                    // update view
                    this@HouseInfoAddPresenter.view.showOrientation(StringUtils.orDefault(type.name, ""))
                }
            })
        }
    }

    /**
     * Same pattern, matching elevator_equip against FLOOR_EXIST_EVEVATOR.
     */
    private fun ensureElevatorOptions() {
        if (elevatorOptions == null) {
            val elevatorOption = paramData!!.elevator_equip
            this.elevatorOptions = buildOptionNames(elevatorOption, metaData!!.FLOOR_EXIST_EVEVATOR, object : OnTypeMatchListener {
                override fun onTypeMatched(index: Int, type: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    this@HouseInfoAddPresenter.elevatorIndex = index
                    // update view
                    this@HouseInfoAddPresenter.view.showElevator(StringUtils.orDefault(type.name, ""))
                }
            })
        }
    }

    /**
     * Same pattern, matching build_type_id against HOUSE_BUILD_TYPE.
     */
    private fun ensureBuildTypeOptions() {
        if (buildTypeOptions == null) {
            val buildTypeOption = paramData!!.build_type_id
            this.buildTypeOptions = buildOptionNames(buildTypeOption, metaData!!.HOUSE_BUILD_TYPE, object : OnTypeMatchListener {
                override fun onTypeMatched(index: Int, type: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    this@HouseInfoAddPresenter.buildTypeIndex = index
                    // update view
                    this@HouseInfoAddPresenter.view.showBuildingType(StringUtils.orDefault(type.name, ""))
                }
            })
        }
    }

    /**
     * The list holds every year from 1950 up to the current year inclusive, followed by the
     * default text. The year at index i is therefore 1950 + i, and the default text sits at the
     * last index.
     */
    private fun ensureEraOptions() {
        if (eraOptions == null) {
            // build era options from 1950 to the current year
            eraOptions = ArrayList()
            val currentYear = DateUtils.getCurrentYear()
            for (i in 1950..currentYear) {
                eraOptions!!.add(i.toString())
            }
            val defaultText = ResourceHelper.getString(R.string.housing_clue_detail_default_text)
            eraOptions!!.add(defaultText)
            // locate era index
            if (this@HouseInfoAddPresenter.paramData!!.complete_year == 0) {
                // special handling to simply display nothing for zero year
                view.showEra("")
            } else if (this@HouseInfoAddPresenter.paramData!!.complete_year == -1) {
                // A stored -1 means the default text was chosen, and the default text is the last
                // entry.
                this.eraIndex = eraOptions!!.size - 1
                view.showEra(eraOptions!![this.eraIndex])
            } else if (this@HouseInfoAddPresenter.paramData!!.complete_year >= 1950) {
                // The offset from 1950 gives the list position. For example, 1960 gives index 10.
                this.eraIndex = paramData!!.complete_year - 1950
                view.showEra(eraOptions!![this.eraIndex])
            } else {
                // otherwise we simply display the original year
                view.showEra(paramData!!.complete_year.toString())
            }
        }
    }

    /**
     * Same pattern, matching heat_method against HOUSE_HEATING_METHOD.
     */
    private fun ensureHeatingOptions() {
        if (heatingOptions == null) {
            val heatingOp = paramData!!.heat_method
            this.heatingOptions = buildOptionNames(heatingOp, metaData!!.HOUSE_HEATING_METHOD, object : OnTypeMatchListener {
                override fun onTypeMatched(index: Int, type: HouseInfoMetaDataBean.HOUSETYPEBean) {
                    this@HouseInfoAddPresenter.heatingIndex = index
                    // update view
                    view.showHeatingMethod(StringUtils.orDefault(type.name, ""))
                }
            })
        }
    }

    /**
     * Text fields are bound first. Next the option lists are built, which may show matched
     * choices. Then subclasses bind their fields in onOptionsReady. Finally a quiet validateAll
     * runs with every field in place.
     */
    private fun bindParamData() {
        if (paramData != null) {
            view.showFloor(StringUtils.orDefault(paramData!!.floor_num, ""))
            view.showFloorTotal(StringUtils.orDefault(paramData!!.floor_total, ""))
            view.setHouseTitle(StringUtils.orDefault(paramData!!.title, ""))
            view.setIntroduce(StringUtils.orDefault(paramData!!.remark, ""))
            view.setHouseNum(StringUtils.orDefault(paramData!!.family_num, ""))
            view.setLadderNum(StringUtils.orDefault(paramData!!.elevator_num, ""))
        }

        ensureDecorationOptions()
        ensureOrientationOptions()
        ensureBuildTypeOptions()
        ensureElevatorOptions()
        ensureEraOptions()
        ensureHeatingOptions()

        // bind subtype fields
        onOptionsReady()

        validateAll(false)
    }

    /**
     * sub types' options' build up is ready, fill the subtype fields accordingly
     */
    protected abstract fun onOptionsReady()

    /**
     * The constructor argument must be a Context, or this cast fails. onPresenterStart further
     * needs it to be an Activity so it can read the intent.
     */
    init {
        this.view = view
        this.context = view as Context
    }

    /**
     * Callback used by buildOptionNames to report each option whose value equals the stored value.
     * The ensure methods use it to set an index and show a name.
     */
    interface OnTypeMatchListener {

        /**
         * notify current type option is matched the given value
         *
         * @param index type option's index in the given type's option list
         * @param type matched type
         */
        fun onTypeMatched(index: Int, type: HouseInfoMetaDataBean.HOUSETYPEBean)
    }
}
