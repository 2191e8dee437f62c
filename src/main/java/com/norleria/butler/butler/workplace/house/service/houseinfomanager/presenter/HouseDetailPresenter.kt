/*
 * Loads one house's details for a detail screen and carries out its edit, delete, shelf and follow
 * actions. The detail is fetched on start and on refresh, and houseData is assigned only when a
 * fetch returns a non-null bean. The edit, delete, shelf and follow handlers all read houseData,
 * so they can run only after a load has succeeded. After a successful delete or shelf change, an
 * IntEvent carrying house_way is posted on the default EventBus.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import android.content.Context
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoDetailBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoContract.HouseInfoModel
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoDetailViewContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoModelImpl
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoAddBasicActivity
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoFollowActivity
import com.norleria.butler.common.event.IntEvent
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.utils.ValueOfUtils
import com.norleria.butler.common.widget.dialog.ConfirmListener
import com.norleria.butler.common.widget.dialog.Dialogs
import org.greenrobot.eventbus.EventBus

class HouseDetailPresenter(private val view: HouseInfoDetailViewContract.DetailLoadView) : HouseInfoDetailViewContract.DetailLoadPresenter {

    private val model: HouseInfoModel
    /**
     * As a lateinit property, reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var houseData: HouseInfoDetailBean.ResultBean
    private var context: Context

    init {
        this.model = HouseInfoModelImpl()
        this.context = view as Context
    }

    override fun onPresenterStart() {
        loadHouseDetail()
    }

    override fun onRefresh() {
        loadHouseDetail()
    }

    /**
     * Cancels the delete, shelf and detail requests by their tags.
     */
    override fun onPresenterStop() {
        model.cancelRequest("postDeleteHouseInfo")
        model.cancelRequest("postHouseInfoUp2Shelf")
        model.cancelRequest("TAG://house_info_detail")
    }

    override fun onEditClick() {
        val houseId = ValueOfUtils.stringValue(houseData.house_id)
        HouseInfoAddBasicActivity.startEditActivity(context, houseId, houseData.house_way)
    }

    override fun onDeleteClick() {
        // The delete request is sent only after the dialog is confirmed, and success closes the
        // screen.
        Dialogs.showFullConfirmDialog(false, "确认删除", "是否删除房源信息?", null, 0, null, 0, null, object : ConfirmListener {
            override fun onConfirm() {
                view.showLoading()
                model.postDeleteHouseInfo(view.getHouseId(), houseData.house_no,object : DataCallback<BasePostResultBean> {

                    override fun onSuccess(bean: BasePostResultBean?) {
                        view.hideLoading()
                        view.close()
                        EventBus.getDefault().post(IntEvent(houseData.house_way))//通知房源列表更新
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        view.hideLoading()
                        view.showMsg(errorMsg)
                    }
                })
            }
        })
    }

    /**
     * The status sent is derived from the current shelf_status by mapShelfStatus, not from
     * toShelf; for example 30 is sent as 40 and 20 as 30. Success triggers view.refresh().
     */
    override fun onShelfToggle(toShelf: Boolean) {
        view.showLoading()
        model.postHouseInfoUp2Shelf(view.getHouseId(), houseData.house_no,
                mapShelfStatus(houseData.shelf_status), object : DataCallback<BasePostResultBean> {

            override fun onSuccess(bean: BasePostResultBean?) {
                view.hideLoading()
                view.refresh()
                EventBus.getDefault().post(IntEvent(houseData.house_way))//通知房源列表更新
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                view.hideLoading()
                view.showMsg(errorMsg)
            }
        })
    }

    override fun onFollowClick() {
        val houseNo = houseData.house_no
        // The parts are joined with no separator, so community "A", building "3" and unit "2" give
        // "A32".
        val name = houseData.community_name + houseData.building_no + houseData.unit_no
        HouseInfoFollowActivity.start(context, houseNo, name)
    }

    fun loadHouseDetail() {
        view.showLoading()
        model.getHouseInfoDetail(view.getHouseId(), object : DataCallback<HouseInfoDetailBean.ResultBean> {

            // A null bean leaves houseData and the view unchanged, and loading is hidden either
            // way.
            override fun onSuccess(bean: HouseInfoDetailBean.ResultBean?) {
                if (bean != null) {
                    houseData = bean
                    //刷新加载数据
                    view.setHouseData(bean)

                }
                view.hideLoading()

            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                view.showMsg(errorMsg)
                view.hideLoading()
            }
        })
    }

    /**
     * Maps 0 to 0, 20, 40 or 50 to 30, and 30 to 40; any other value maps to 0.
     */
    private fun mapShelfStatus(shelfStatus: Int): Int {
        when (shelfStatus) {
            0 -> return 0
            20, 40, 50 -> return 30
            30 -> return 40
            else -> return 0
        }
    }
}
