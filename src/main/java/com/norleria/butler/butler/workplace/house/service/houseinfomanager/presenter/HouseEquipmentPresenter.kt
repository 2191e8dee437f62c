/*
 * Lets the user tick which equipment a house listing has, as one step of the add or edit house
 * flow. On start it reads the PostEditOrAddHouseInfoBean from the launching Activity's intent,
 * sets the title and requests the HOUSE_EQUIPMENT metadata through the model. Each returned item
 * becomes a selectable row, pre-ticked when its value is among the ids already in the bean, and
 * tapping a row toggles it. openAddOwner writes the ticked ids back into the bean as a
 * comma-joined string and passes the bean on to the owner screen.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import android.app.Activity
import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norleria.butler.R
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoEquipmentMatchingBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoMetaDataBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoTagContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoModelImpl
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.EquipmentAdapter
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoAddOwnerActivity
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.utils.ParseUtils
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils

/**
 * Description  : 房屋配套设备页面
 */

class HouseEquipmentPresenter(private val view: HouseInfoTagContract.TagView) : HouseInfoTagContract.TagPresenter {
    private val context: Context
    private var model: HouseInfoContract.HouseInfoModel? = null
    private var adapter: EquipmentAdapter? = null
    private var paramData: PostEditOrAddHouseInfoBean? = null
    private var equipmentList: MutableList<HouseInfoEquipmentMatchingBean>? = null

    init {
        // The view must itself be a Context, and an Activity by the time onPresenterStart runs, or
        // these casts throw.
        context = view as Context
        model = HouseInfoModelImpl()
    }


    override fun onPresenterStart() {
        // The bean must be in the intent: paramData is dereferenced with !! here, in openAddOwner
        // and in populateEquipment, so this must run first.
        paramData = (context as Activity).intent.getParcelableExtra<PostEditOrAddHouseInfoBean>("intent://postHouseInfoParam")
        val actionTitle = if (paramData!!.isEditHouseInfo) ResourceHelper.getString(R.string.housing_clue_info)
        else if (paramData!!.house_way == 20) ResourceHelper.getString(R.string.add_new_house_rent)
        else ResourceHelper.getString(R.string.add_new_house_trade)
        view.showTitle(actionTitle)
        loadEquipment()
    }


    override fun onPresenterStop() {
        model!!.cancelRequest("TAG://getHouseMetaData")
    }

    override fun openAddOwner() {
        // Needs equipmentList, which exists only after a successful load has called initAdapter.
        paramData!!.equipment_dict = buildEquipmentDict()
        HouseInfoAddOwnerActivity.start(context, paramData!!)
    }

    override fun loadEquipment() {
        view.showLoading()
        model!!.getHouseMetaData("HOUSE_EQUIPMENT", object : DataCallback<HouseInfoMetaDataBean.ResultBean> {
            override fun onSuccess(resultBean: HouseInfoMetaDataBean.ResultBean) {
                view.hideLoading()
                val equipments = resultBean.data.HOUSE_EQUIPMENT
                // A null list shows the error state, but an empty list still shows the content
                // state with no rows.
                if (equipments != null) {
                    populateEquipment(equipments)
                    view.showContentState()
                } else {
                    view.showErrorState()
                }
            }

            override fun onError(code: Int, message: String) {
                view.hideLoading()
                // Code 610 (no network, set by HttpManager) shows only the no-network view. Code -1
                // shows no message but still shows the no-data view.
                if (code == 610) {
                    view.showNoNetworkState()
                } else {
                    if (code != -1) {
                        view.showMsg(message)
                    }
                    view.showErrorState()
                }
            }
        })
    }

    private fun populateEquipment(equipments: List<HouseInfoMetaDataBean.HOUSETYPEBean>) {
        // The adapter and list are created once; later loads clear and refill that same list, so
        // notifyDataSetChanged redraws the existing adapter.
        initAdapter()
        equipmentList!!.clear()
        for (bean in equipments) {
            val equipmentMatchingBean = HouseInfoEquipmentMatchingBean()
            if (StringUtils.isNotEmpty(paramData!!.equipment_dict)) {
                val ids = paramData!!.equipment_dict
                // equipment_dict is a comma separated list of ids
                if (ids.split(",").contains(bean.value)) {
                    equipmentMatchingBean.select = true
                }
            }
            // The row keeps the parsed int, which is what buildEquipmentDict writes back.
            equipmentMatchingBean.id = ParseUtils.parseInt(bean.value)
            equipmentMatchingBean.name = bean.name
            equipmentList!!.add(equipmentMatchingBean)
        }
        adapter!!.notifyDataSetChanged()
    }

    private fun initAdapter() {
        if (adapter == null) {
            equipmentList = ArrayList()
            adapter = EquipmentAdapter(equipmentList)
            // The adapter holds this same list, so flipping select in place and notifying the
            // position is enough to redraw the row.
            adapter!!.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    equipmentList!![position].select = !equipmentList!![position].select
                    adapter!!.notifyItemChanged(position)
                }
            view.setListAdapter(adapter!!)
        }
    }

    //构建房屋配套设备
    private fun buildEquipmentDict(): String {
        // Ids are joined in list order: ticked ids 3 and 12 give "3,12," and then "3,12" after the
        // trailing comma is cut; with none ticked the result is "".
        val builder = StringBuilder()
        for (i in equipmentList!!.indices) {
            val bean = equipmentList!![i]
            if (bean.select) {
                builder.append(bean.id).append(",")
            }
        }
        var result = builder.toString()
        if (result.contains(",")) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }
}
