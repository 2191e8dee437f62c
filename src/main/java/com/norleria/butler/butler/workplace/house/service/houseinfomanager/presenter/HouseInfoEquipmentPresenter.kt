/*
 * Loads the selectable house tags for the house_way in the edit/add bean and shows them in an
 * EquipmentAdapter, with ids already in the bean's tags string preselected. It then posts the
 * chosen ids back through either the edit or the add call. setParamData must run first, because
 * loading and saving both dereference paramData with !!. The first successful load creates adapter
 * and matchingBeans together. selectedCount is kept in step with the rows' select flags, and the
 * click listener, updateButtons and saveTags all rely on it to keep the selection between one and
 * four.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoTagsBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoEquipmentMatchingBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoTagBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoTagsContract.TagsListView
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoTagsContract.TagsModel
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoTagsContract.TagsPresenter
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoEditModelImpl
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.EquipmentAdapter
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.utils.JsonUtils
import com.norleria.butler.common.utils.Logger2
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.widget.dialog.Dialogs

/**
 * 标签选择器
 */
class HouseInfoEquipmentPresenter(private val view: TagsListView) : TagsPresenter {

    /**
     * The tag fetch and both save requests go through this model, and onPresenterStop cancels them
     * by their TAG strings.
     */
    private val model : TagsModel = HouseInfoEditModelImpl()
    private var adapter : EquipmentAdapter? = null
    /**
     * This is the same list instance the adapter renders, so flipping an item's select flag and
     * calling notifyItemChanged updates that row. It stays null until the first successful tag
     * load.
     */
    private var matchingBeans : MutableList<HouseInfoEquipmentMatchingBean>? = null

    /**
     * fillTags and the click listener change this count. updateButtons and saveTags read it, so it
     * must always equal the number of items with select set.
     */
    private var selectedCount : Int = 0 //已选的标签数
    private var paramData : PostEditOrAddHouseInfoBean? = null

    /**
     * Setting the bean starts the tag load right away, which is why this must come before any
     * other call.
     */
    override fun setParamData(bean : PostEditOrAddHouseInfoBean){
        this.paramData = bean
        Logger2.debugWithTag("param", JsonUtils.toJson(paramData))
        loadTags()
    }

    override fun loadTags() { //获取标签;

        view.showLoading()

        // The bean's house_way decides which tag set the server returns.
        model.getHouseInfoTags(this.paramData!!.house_way, object : DataCallback<HouseInfoTagsBean>{
            override fun onSuccess(response: HouseInfoTagsBean) {

                view.hideLoading()
                fillTags(response.result.data)
            }

            override fun onError(code: Int, message: String) {
                view.hideLoading()
                // Code 610 shows the no-network state. Code -1 skips the message but still shows
                // the error state.
                when(code){
                    610 -> {
                        view.showNoNetworkState()
                    }
                    else -> {
                        if (code != -1) {
                            view.showMsg(message)
                        }
                        view.showErrorState()
                    }
                }
            }
        })
    }

    /**
     * force is passed to the model unchanged in both the edit and the add branch.
     */
    override fun saveTags(force:Boolean) { //提交标签到服务器

        // If the count is outside 1..4, only a dialog is shown and no loading or request happens.
        if (selectedCount > 4 || selectedCount < 1){ //上限/或下限
            showSelectCountTip(selectedCount)
            return
        }

        view.showLoading()

        // The bean's tags are overwritten with the current selection before either post, so the
        // bean keeps that selection afterwards.
        paramData!!.tags = this.buildTagIds()
        // isEditHouseInfo chooses the endpoint; the success and error handling is the same in both
        // branches.
        if (paramData!!.isEditHouseInfo) { //编辑
            model.postEditHouseInfo(paramData!!, force ,object : DataCallback<BasePostResultBean> {
                override fun onSuccess(response: BasePostResultBean) {
                    view.onSaveFinished(true)
                    view.hideLoading()
                }

                override fun onError(code: Int, message: String) {
                    view.onSaveFinished(false)
                    view.showMsg(message)
                    view.hideLoading()
                }
            })
        } else { //新增
            model.postAddHouseInfo(paramData!!, force, object : DataCallback<BasePostResultBean> {
                override fun onSuccess(response: BasePostResultBean) {
                    view.onSaveFinished(true)
                    view.hideLoading()
                }

                override fun onError(code: Int, message: String) {
                    view.onSaveFinished(false)
                    view.showMsg(message)
                    view.hideLoading()
                }

            })
        }
    }

    /**
     * Selected ids 3 and 7 give "3,7," and then "3,7". With nothing selected the string stays
     * empty.
     */
    private fun buildTagIds() : String{

        val builder = StringBuilder()

        matchingBeans!!.forEach {
            if (it.select) {
                builder.append(it.id).append(",")
            }
        }

        var realStr = builder.toString()

        // 去掉末尾多余的逗号
        if (realStr.endsWith(",")) {
            realStr = realStr.substring(0, realStr.length - 1)
        }

        return realStr
    }


    /**
     * Before any tags have loaded the count is 0, so the view starts in the disabled state.
     */
    override fun onPresenterStart() {
        updateButtons()
    }

    override fun onPresenterStop() {
        model.cancelRequest("TAG://getHouseInfoTags")
        model.cancelRequest("TAG://postEditHouseInfo")
    }

    private fun updateButtons() {
        if (selectedCount < 1) {
            view.showDisabledState()
        } else {
            view.showEnabledState()
        }
    }

    private fun showSelectCountTip(selectCount: Int) { //显示错误信息（超限/未选等）
        // Only a count of exactly 1 shows the minimum tip. Every other count shows the max-four
        // tip.
        Dialogs.showTextDialog(true, ResourceHelper.getString(if (selectCount == 1) R.string.tips_min_select_count_1 else R.string.tips_max_select_count_4))
    }

    /**
     * Appends to matchingBeans and adds to selectedCount without clearing either one first.
     */
    private fun fillTags(tagsList : List<HouseInfoTagBean>){

        ensureAdapter()

        tagsList.forEach {
            val tag = HouseInfoEquipmentMatchingBean()
            // Matches by whole id in the comma-separated saved tags string. Each match is counted so the 1–4
            // limits apply to preselected tags too.
            if (StringUtils.isNotEmpty(this.paramData!!.tags) && this.paramData!!.tags.split(",").contains("${it.house_label_id}")) {
                tag.select = true
                selectedCount +=1
            }
            tag.id = it.house_label_id
            tag.name = it.house_label_name
            matchingBeans!!.add(tag)
        }

        updateButtons()
        adapter!!.notifyDataSetChanged()
    }

    private fun ensureAdapter(){

        // The adapter and its list are built only once, and the view is handed the adapter only
        // once. Later loads just add rows and notify.
        if (adapter == null) {
            matchingBeans = arrayListOf() //数据源
            adapter = EquipmentAdapter(matchingBeans!!)

            // Tapping toggles a row. Deselecting the last selected row is refused with the minimum
            // tip. Selecting a fifth row is refused with the max tip: with 4 selected, a tap on an
            // unselected row changes nothing.
            adapter!!.setOnItemClickListener{ _, _, position ->

                if (matchingBeans!![position].select) {
                    if (selectedCount == 1) { //最低上限
                        showSelectCountTip(selectedCount)
                    } else {
                        matchingBeans!![position].select = false
                        selectedCount -= 1
                        adapter!!.notifyItemChanged(position)
                    }
                } else {
                    if (selectedCount < 4) {
                        matchingBeans!![position].select = true
                        selectedCount += 1
                        adapter!!.notifyItemChanged(position)
                    } else {
                        showSelectCountTip(selectedCount)
                    }
                }

                // The button state is refreshed after every tap, including refused ones.
                updateButtons()
            }

            view.setAdapter(adapter!!)
        }

    }

}
