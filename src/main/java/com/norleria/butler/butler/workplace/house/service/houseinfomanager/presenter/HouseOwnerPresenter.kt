/*
 * Runs the owner contact step of the house listing flow and the choice of a viewing time.
 * setPostParam takes the shared bean and fills the title, contact name and mobile;
 * openApartmentType checks the mobile, copies name and mobile back into the bean and opens the
 * apartment type screen with it. Viewing times come from getLookHouseTimes and are turned into a
 * day list plus one list of sub-item titles per day for a two-level picker, with the entry whose
 * value matches the bean's check_time preselected. Picking an entry updates the shown time, the
 * selection indexes and check_time.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import android.content.Context
import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.clue.publish.LookHouseTimesBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.clue.publish.model.HouseAreaModelImpl
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoPublishContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoChoseApartmentTypeActivity
import com.norleria.butler.common.http.request.HttpCallback
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.widget.pickerview.builder.OptionsPickerBuilder
import com.norleria.butler.common.widget.dialog.OptionsPickerView

/**
 * Description  : 房东房间信息presenter
 */

class HouseOwnerPresenter(private val view: HouseInfoPublishContract.PublishView) : HouseInfoPublishContract.PublishPresenter {
    private val context: Context
    private val model: HouseAreaModelImpl
    private var paramData: PostEditOrAddHouseInfoBean? = null
    private var lookTimeLeftDatas: MutableList<String>? = null
    private var lookTimeRightDatas: MutableList<MutableList<String>>? = null
    /**
     * Index into the day list, and below into that day's sub list; -1 means nothing chosen, and
     * the picker then opens at 0.
     */
    private var selectedOption = -1
    private var selectedSub = -1

    /**
     * Null until the first successful load; onTimeClick uses this to decide between loading and
     * showing the picker.
     */
    private var lookTimes: List<LookHouseTimesBean.ResultBean.TimesBean>? = null

    init {
        context = view as Context
        model = HouseAreaModelImpl()
    }


    override fun onPresenterStart() {
        loadLookTimes(false)
    }


    override fun onPresenterStop() {
        model.cancelRequest("PublishTradeModelImpl")
    }

    override fun checkMobile(showError: Boolean): Boolean {
        return isMobileValid(showError)
    }

    //获取传入数据
    override fun setPostParam(paramData: PostEditOrAddHouseInfoBean) {
        this.paramData = paramData
        if (this.paramData != null) {
            val actionTitle = if (this.paramData!!.isEditHouseInfo) ResourceHelper.getString(R.string.housing_clue_info)
            else if (this.paramData!!.house_way == 20) ResourceHelper.getString(R.string.add_new_house_rent)
            else ResourceHelper.getString(R.string.add_new_house_trade)
            view.setTitle(actionTitle)
            view.setConnectMobile(StringUtils.orDefault(this.paramData!!.mobile, ""))
            view.setConnectName(StringUtils.orDefault(this.paramData!!.contact, ""))
        }
    }

    //判断手机号码是否合法
    private fun isMobileValid(showError: Boolean): Boolean {
        // Only length is checked: an empty field passes, "12345" fails, and any 11 characters
        // pass.
        if (view.getConnectMobile().isNotEmpty() && view.getConnectMobile().length != 11) {

            if (showError) {
                view.showMsg(ResourceHelper.getString(R.string.house_info_add_owner_mobile_check))
            }
            return false
        }
        return true

    }

    override fun openApartmentType() {
        // setPostParam must have run before, since paramData is dereferenced with !!.
        if (checkMobile(true)) {
            paramData!!.contact = view.getConnectName()
            paramData!!.mobile = view.getConnectMobile()
            HouseInfoChoseApartmentTypeActivity.start(context, paramData!!)
        }
    }

    override fun clearForm() {
        view.closePage()
    }

    override fun onTimeClick() {
        // A failed load at start leaves lookTimes null, so a click retries and opens the picker
        // once the data arrives.
        if (lookTimes == null) {
            loadLookTimes(true)
        } else {
            showTimePicker()
        }
    }

    //请求有效的看房时间选择
    fun loadLookTimes(showDialog : Boolean) {
        view.showLoading()
        model.getLookHouseTimes(object : HttpCallback<LookHouseTimesBean> {
            override fun onSuccess(response: LookHouseTimesBean) {
                view.hideLoading()
                lookTimes = response.result.times
                // Clearing the day list lets buildTimeData rebuild both lists, and the indexes are
                // reset so stale positions are not reused.
                lookTimeLeftDatas = null
                selectedOption = -1
                selectedSub = -1
                buildTimeData()
                if (showDialog) {
                    showTimePicker()
                }
            }

            override fun onError(code: Int, subCode: Int, errorMsg: String) {
                view.hideLoading()
                view.showMsg(errorMsg)
            }
        })
    }

    //构建时间选择数据
    private fun buildTimeData() {
        // The picker lists are built from each successful response, together with lookTimes.
        if (lookTimeLeftDatas == null) {
            lookTimeLeftDatas = ArrayList()
            lookTimeRightDatas = ArrayList()
            var i = 0
            val size = lookTimes!!.size
            while (i < size) {
                val times = lookTimes!![i]
                val subLookTimes: MutableList<String> = ArrayList()
                // A day without sub items still gets an empty sub list, keeping both lists
                // index-aligned with lookTimes, which the picker callback indexes by options1.
                if (times.subitem != null && times.subitem.size > 0) {
                    var j = 0
                    val subCount = times.subitem.size
                    while (j < subCount) {
                        val subItem = times.subitem[j]
                        subLookTimes.add(subItem.title)
                        // Also needs paramData set, so setPostParam has to run before the response
                        // arrives.
                        if (paramData!!.check_time != null && !paramData!!.check_time.isEmpty()) {
                            // The value is compared as a string: a value 5 matches a check_time of
                            // "5".
                            val checkTime = subItem.value.toString() + ""
                            if (checkTime == paramData!!.check_time) {
                                // For the any-time day only the day label is shown.
                                if (times.day == ResourceHelper.getString(R.string.house_info_add_owner_any_time)) {
                                    view.setLookTime(times.day)
                                } else {
                                    view.setLookTime(times.day + " " + subItem.title)
                                }
                                // If several entries match, the last one wins.
                                selectedOption = i
                                selectedSub = j
                            }
                        }
                        j++
                    }
                }
                lookTimeLeftDatas!!.add(times.day)
                lookTimeRightDatas!!.add(subLookTimes)
                i++
            }
        }
    }

    fun showTimePicker() {
        // With no data the picker is not shown at all.
        if (lookTimeRightDatas == null || lookTimeRightDatas!!.size <= 0) {

            return
        }
        val optionsPickerView = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            val times = lookTimes!![options1]
            // A day with no sub items falls back to a new SubitemBean, so the title and check_time
            // come from its default values.
            var subTimes = LookHouseTimesBean.ResultBean.TimesBean.SubitemBean()
            if (times.subitem != null && !times.subitem.isEmpty()) {
                subTimes = times.subitem[option2]
            }
            if (times.day == ResourceHelper.getString(R.string.house_info_add_owner_any_time)) {
                view.setLookTime(times.day)
            } else {
                view.setLookTime(times.day + " " + subTimes.title)
            }
            selectedOption = options1
            selectedSub = option2
            // The chosen value is stored in the bean as text, in the same form buildTimeData
            // compares against.
            paramData!!.check_time = subTimes.value.toString() + ""
        }
                .setTitleText(ResourceHelper.getString(R.string.house_info_add_look_up_hint))
                .setSelectOptions(if (selectedOption < 0) 0 else selectedOption, if (selectedSub < 0) 0 else selectedSub)
                .isDialog(true)
                .build<Any>()
        (optionsPickerView as OptionsPickerView<String>).setPicker(lookTimeLeftDatas, lookTimeRightDatas)
        // The picker is built untyped and cast to OptionsPickerView<String> so the two String
        // lists can be set; the lists are read from the fields as they are at each call.
        optionsPickerView.show()
    }
}
