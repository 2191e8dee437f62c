/*
 * Presenter for a house-title editing screen: it reads the community, apartment type, area, price,
 * optional rent type and previous title from the launching Activity's intent, shows them as a
 * tappable list, and composes a title from the tapped entries. onPresenterStart must run before
 * any other call, because it fills these fields and creates the items and adapter that click
 * handling and clearSelection use. Each tap toggles an entry in selectedItems and its bean's
 * select flag, then rebuilds the title from the selected values in tap order. submit checks the
 * view's current title and returns it as an activity result.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoEquipmentMatchingBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoSaveContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.EquipmentAdapter
import com.norleria.butler.common.utils.KeyboardUtils
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils

/**
 * The view is cast to Context here and to Activity later, so it must be an Activity or
 * construction throws ClassCastException.
 */
class HouseTitlePresenter(mView: HouseInfoSaveContract.SaveView) : HouseInfoSaveContract.SavePresenter {
    private val context: Context
    private val view: HouseInfoSaveContract.SaveView
    private lateinit var items: MutableList<HouseInfoEquipmentMatchingBean>
    private var adapter: EquipmentAdapter? = null
    private var communityName: String? = null
    private var apartmentTypeName: String? = null
    private var area: String? = null
    private var price: String? = null
    private var rentTypeName: String? = null
    private var oldTitle: String? = null

    /**
     * 已经选中的项
     */
    private val selectedItems = LinkedHashMap<String, String>()

    init {
        view = mView
        context = view as Context
    }

    override fun onPresenterStart() {
        loadIntentExtras()
        setupAdapter()
    }

    private fun loadIntentExtras() {
        val intent = (context as Activity).intent
        communityName = intent.getStringExtra("intent://param_community_name")
        apartmentTypeName = intent.getStringExtra("intent://param_apartment_type_name")
        area = intent.getStringExtra("intent://param_area")
        price = intent.getStringExtra("intent://param_price")
        rentTypeName = intent.getStringExtra("intent://param_rent_type_name")
        oldTitle = intent.getStringExtra("intent://param_old_title")
        // The caller must supply the old-title extra, since the !! throws when it is absent.
        view.setInputTitle(oldTitle!!)
    }

    private fun setupAdapter() {
        // The null check makes setup run once, so a repeated start keeps the existing list and
        // selection.
        if (adapter == null) {
            items = ArrayList()
            val cName = HouseInfoEquipmentMatchingBean(ResourceHelper.getString(R.string.house_info_title_community_name), communityName)
            items.add(cName)

            val apartmentType = HouseInfoEquipmentMatchingBean(ResourceHelper.getString(R.string.house_info_title_apartment_type), apartmentTypeName)
            items.add(apartmentType)

            val areaName= HouseInfoEquipmentMatchingBean(ResourceHelper.getString(R.string.house_info_title_area), area)
            items.add(areaName)

            val priceName = HouseInfoEquipmentMatchingBean(ResourceHelper.getString(R.string.house_info_title_price), price)
            items.add(priceName)

            // The rent-type row is added only when non-empty, so the list has four or five rows
            // and tap positions index items directly.
            if (StringUtils.isNotEmpty(rentTypeName)) {
                val rentTypeName = HouseInfoEquipmentMatchingBean(ResourceHelper.getString(R.string.house_info_title_rent_type), rentTypeName)
                items.add(rentTypeName)
            }

            adapter = EquipmentAdapter(items)
            adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    KeyboardUtils.hideKeyboard(context as Activity)
                    val item = items[position]
                    // 选择或者取消选择
                    if (selectedItems.containsKey(item.name)) {
                        selectedItems.remove(item.name)
                        items[position].select=false
                    } else {
                        selectedItems[item.name] = item.value
                        items[position].select=true
                    }
                    // The qualified reference is needed because the listener's adapter parameter
                    // shadows the field.
                    this@HouseTitlePresenter.adapter!!.notifyItemChanged(position)
                    // Example: tapping area then price gives "<area> <price>"; tapping area again
                    // leaves "<price>".
                    buildTitle()
                }
            })
            view.showList(adapter!!)
        }
    }

    override fun submit() {
        if (validate(true)) {
            val intent = Intent()
            intent.putExtra("intent://result_house_title", view.getInputTitle())
            view.finishWithResult(intent)
        }
    }

    override fun validate(shouldToast: Boolean): Boolean {
        // Validity depends only on the title text in the view, whether it was typed or built from
        // selections.
        val valid = StringUtils.isNotEmpty(view.getInputTitle())
        if (!valid && shouldToast) {
            // Only a toasting failure resets the selections; a silent check just updates the
            // confirm button.
            clearSelection()
            ToastUtils.showText("请选择或输入房源标题")
        }
        view.setConfirmEnabled(valid)
        return valid
    }

    /**
     * 根据选中的项构建标题
     */
    private fun buildTitle() {
        val builder = StringBuffer()
        for (name in selectedItems.keys) {
            builder.append(selectedItems[name]).append(" ")
        }
        // Trimming drops the space appended after the last value; with nothing selected the title
        // becomes empty, which validate rejects.
        val title = builder.toString().trim { it <= ' ' }
        view.setInputTitle(title)
    }

    /**
     * 清除选中项目
     */
    private fun clearSelection() {
        // The size check skips the list refresh when nothing is selected.
        if (selectedItems.size > 0) {
            selectedItems.clear()
            for (item in items) {
                item.select = false
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onPresenterStop() {

    }
}
