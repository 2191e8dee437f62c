/*
 * Drives the first, basic step of adding or editing a house listing. onPresenterStart reads the
 * sell-or-rent flag and an optional house id from the Activity's Intent. In edit mode it then
 * loads the stored house detail. In add mode it loads buildings, units and rooms through a chain
 * of pickers. Each pick is written into presenter fields such as community, address parts, room
 * type and rent type, and validateAll checks those fields before Next or Save can proceed. Saving
 * builds a PostEditOrAddHouseInfoBean from those fields plus the price and area held by the view.
 * For a new house it first asks the server whether the house already exists, then opens the rent
 * or sell detail page.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.norleria.butler.R
import com.norleria.butler.base.session.AccountHelper
import com.norleria.butler.butler.workplace.bean.clue.publish.CheckHouseIsExistBean
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoBean
import com.norleria.butler.butler.workplace.bean.clue.publish.RoomsInfoBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseAreaBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoDetailBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.HouseAreaContract
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.HousePublishContract
import com.norleria.butler.butler.workplace.house.service.clue.publish.model.HouseAreaModelImpl
import com.norleria.butler.butler.workplace.house.service.clue.publish.model.HousePublishModelImpl
import com.norleria.butler.butler.workplace.house.service.clue.publish.ui.PublishTradeSelectApartmentActivity
import com.norleria.butler.butler.workplace.house.service.community.dialog.SelectCommunityNewDialog
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoAddContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoModelImpl
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoAddDetailRentActivity
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoAddDetailSellActivity
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.http.request.HttpCallback
import com.norleria.butler.common.utils.JsonUtils
import com.norleria.butler.common.utils.Logger2
import com.norleria.butler.common.utils.PickerFactory
import com.norleria.butler.common.utils.ResUtils
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener
import com.norleria.butler.common.widget.picker.listener.OnRoomStyleSelectListener
import com.norleria.butler.common.widget.dialog.ConfirmListener
import com.norleria.butler.common.widget.dialog.Dialogs

/**
 * @描述 房源添加基本信息登记Presenter层
 */
class HouseInfoAddBasicPresenter(private val view: HouseInfoAddContract.View) : HouseInfoAddContract.Presenter {
    /**
     * Tag for the debug log of the posted bean and for service-center load failures.
     */
    private val logTag = "HouseInfoAddBasicPresenterIml"

    /** 上下文对象，即 Activity */
    private val context: Context

    /** 发布房源相关的 Model */
    private val publishModel: HousePublishContract.HousePublishModel = HousePublishModelImpl()
    /** 通用的 Model */
    private val commonModel: ServiceCenterModelImpl = ServiceCenterModelImpl()
    /**
     * Loads the stored house detail in edit mode. Its request is cancelled by tag in
     * onPresenterStop.
     */
    private val houseInfoModel: HouseInfoContract.HouseInfoModel = HouseInfoModelImpl()
    /** 房源面积相关的 Model */
    private val houseAreaModel: HouseAreaContract.HouseAreaModel = HouseAreaModelImpl()

    //列表数据
    private var serviceCenters: List<ServiceCenterListBean.SCLDataBean>? = null
    /**
     * Last buildings response from loadHouseInfo. Whenever hasBuildings is true and
     * needsApartmentSelect is false, this holds a non-empty building list, so onNextClicked can
     * reopen the building picker without fetching again.
     */
    private var houseInfo: HouseInfoBean? = null
    /**
     * Last rooms response for the chosen building and unit. It is overwritten by each loadRooms
     * success.
     */
    private var roomsInfo: RoomsInfoBean? = null

    /** 户型 */
    private var roomNum: String? = null
    /**
     * hallNum, toiletNum and apartmentTypeName are written only by buildApartmentType.
     * apartmentTypeName is the combined label that validation requires to be non-empty.
     */
    private var hallNum: String? = null
    private var toiletNum: String? = null
    private var apartmentTypeName: String? = null

    /** 房源真实地址 */
    private var realAddress: String? = null
    /**
     * buildingNo and unitNo hold the numbers from the building picker, and applyRoomBean later
     * passes them to buildAddress. houseBuildingName and houseUnitName are the values buildAddress
     * last stored.
     */
    private var buildingNo: String? = null
    private var unitNo: String? = null
    /** 楼栋ID */
    private var buildingId: String? = null
    /** 单元ID */
    private var unitId: String? = null
    /** 房源ID，即房间号ID */
    private var roomId: String? = null
    /** 服务中心 ID */
    private var mid: String? = null
    /** 服务中心下某个社区的  ID */
    private var groupId: String? = null
    /** 社区名称 */
    private var communityName: String? = null
    /** 房号 */
    private var roomNo: String? = null
    /** 房源楼栋名称 */
    private var houseBuildingName: String? = null
    /** 房源单元名称 */
    private var houseUnitName: String? = null
    /** 房源面积 */
    private var houseAreas: List<HouseAreaBean.ResultBean>? = null
    /** 出租类型 10-整租 20-合租 */
    private var rentType: Int = 0

    /** 房源详情数据 */
    private var detailBean: HouseInfoDetailBean.ResultBean? = null

    /** 是编辑还是新增 */
    private var isEditMode: Boolean = false
    /** 出售或出租 20-出租，其他为出售 */
    private var houseWay: Int = 0
    /** 房源ID，如果是编辑则有，如果是新增则为 null */
    private var houseInfoId: String? = null
    /** 为 true 时，加载服务中心列表时显示加载框并弹出社区选择框 */
    private var initialLoad: Boolean = false
    /** 是否已加载过当前社区的楼栋数据 */
    private var hasBuildings: Boolean = false
    /** 判断是否需要选择房间号 ， true-表示需要， false-表示不需要 */
    private var needsApartmentSelect: Boolean = false

    /**
     * Held in the companion, so a single list is shared by every presenter instance. loadDetail
     * replaces it with the pictures of the loaded house.
     */
    companion object {
        /** 房源图片列表 */
        var picList: List<List<HouseInfoDetailBean.ResultBean.PicBean>> = ArrayList()
    }

    init {
        // The view must be the Activity itself. The cast fails at construction otherwise, and
        // later code also casts context to Activity to read the Intent and to start screens.
        this.context = view as Context
    }

    /**
     * 读取 Intent 中的参数并初始化界面
     */
    override fun onPresenterStart() {
        /** 获取 Intent 中的相关数据 */
        readIntentParams()
    }

    /**
     * @事件 当 Activity,Fragment 的生命周期发生改变时调用此方法
     * 在此做一些关闭的操作
     */
    override fun onPresenterStop() {
        // Cancels pending requests by their tag strings when the view stops. The room and
        // house-area requests have no cancel call here.
        commonModel.cancelRequest("TAG://getServiceCenterListByUid")
        publishModel.cancelRequest("PublishTradeModelImpl")
        houseInfoModel.cancelRequest("TAG://house_info_detail")
    }

    /**
     * @事件 处理下一步按钮点击事件
     */
    override fun onNextClicked() {
        // Checks run in this order. Without a service center, a message is shown. Once buildings
        // have loaded, Next opens either the room screen or the building picker. Otherwise the
        // buildings are fetched first, and loadHouseInfo opens the picker itself on success.
        if (StringUtils.isEmpty(mid)) {
            /** 显示 Toast 消息 */
            view!!.showMsg(context.getString(R.string.meter_reading_the_district_null))
        } else if (hasBuildings) {
            // True when the community returned no buildings. The user then picks a room on a
            // separate screen, and the result returns through onActivityResult.
            if (needsApartmentSelect) {
                /** 跳转到编辑房间号页 */
                PublishTradeSelectApartmentActivity.start(context as Activity)
            } else {
                //显示编辑楼栋相关弹窗
                showBuildingPicker(houseInfo!!.result)
            }
        } else {
            loadHouseInfo(groupId)
        }
    }

    /**
     * @事件 处理户型点击事件
     */
    override fun onRoomClicked() {
        // 打开户型选择器
        val picker = PickerFactory.createRoomCountPicker(context, object : OnRoomStyleSelectListener {
            /**
             * 房间数选中的回调
             *
             * @param roomNumText  室数
             * @param livingNumText 厅数
             * @param toiletNumText 卫生间数
             */
            override fun onRoomStyleSelect(roomNumText: String, livingNumText: String, toiletNumText: String) {
                /** 存储并更新户型 */
                buildApartmentType(roomNumText, livingNumText, toiletNumText)
                /** 刷新状态 */
                refreshBottomState()
            }
        }
        )
        // On confirm, the picker stores the three counts and re-runs validation so the Next button
        // tracks the new room type.
        picker.show()
    }

    /**
     * @事件 处理整租按钮点击
     */
    override fun onWholeRentSelected() {
        /** 设置当前出租类型 */
        rentType = 10
        /** 更新 view 状态 */
        view!!.showWholeRentState()
    }

    /**
     * @事件 处理合租按钮点击
     */
    override fun onSharedRentSelected() {
        /** 设置当前出租类型 */
        rentType = 20
        /** 更新 view 状态 */
        view!!.showSharedRentState()
    }

    /**
     * @事件 点击保存按钮
     */
    override fun onSaveClicked() {
        /** 校验空数据 */
        if (validateAll(true)) {
            // Only a new house is checked for duplicates. The check uses house_way, community,
            // building name, unit name and room number. An edit goes straight to the detail page.
            if (!isEditMode) {
                // The loading dialog shown here is hidden in both the success and the error
                // callback.
                view!!.showLoading()
                /** 检测房源是否存在 */
                publishModel.checkHouseExist((houseWay).toString() + "", groupId, houseBuildingName, houseUnitName, roomNo, object : HttpCallback<CheckHouseIsExistBean> {
                    override fun onSuccess(response: CheckHouseIsExistBean) {
                        view.hideLoading()
                        // If the house already exists, only a message is shown and no page opens.
                        if (!response.result.exists) {
                            /** 打开房源详细信息编辑页 */
                            openDetailPage()
                        } else {
                            /** 显示 Toast 消息 已添加该房源 */
                            view.showMsg(ResUtils.getString(R.string.house_info_add_submit_error))
                        }
                    }

                    // A failure hides the loading dialog and shows the message. No detail page
                    // opens.
                    override fun onError(code: Int, subCode: Int, message: String) {
                        /** 隐藏加载框 */
                        view.hideLoading()
                        view.showMsg(message)
                    }
                })
            } else {
                /** 打开房源详细信息编辑页 */
                openDetailPage()
            }

        }
    }

    /**
     * @事件 打开编辑房源的详细信息页面
     */
    private fun openDetailPage() {
        /** 出售 or 出租 的界面分离 */
        if (houseWay == 20) { // 出租
            // Each branch builds its own bean, so price and area are read from the view at the
            // moment of the click.
            HouseInfoAddDetailRentActivity.start(context, buildPostBean())
        } else { // 出售
            HouseInfoAddDetailSellActivity.start(context, buildPostBean())
        }
    }

    /**
     * @事件 构建编辑的房源信息的实体类
     */
    private fun buildPostBean(): PostEditOrAddHouseInfoBean {
        // Gathers the basic fields that apply in both modes. Edit mode then copies every remaining
        // field from detailBean so the detail page starts from the stored values.
        val postEditOrAddHouseInfoBean = PostEditOrAddHouseInfoBean()
        postEditOrAddHouseInfoBean.house_way = houseWay
        // source is always 30 for beans built here.
        postEditOrAddHouseInfoBean.source = 30
        // Throws if no logged-in user info is available.
        postEditOrAddHouseInfoBean.userid = AccountHelper.getInstance().getButlerUserInfo()!!.bgUid
        postEditOrAddHouseInfoBean.community_id = groupId      //社区ID
        postEditOrAddHouseInfoBean.community_name = communityName//社区名称
        postEditOrAddHouseInfoBean.building_no = houseBuildingName//楼栋名称
        postEditOrAddHouseInfoBean.unit_no = houseUnitName         //单元名称
        postEditOrAddHouseInfoBean.room_no = roomNo          //房号
        postEditOrAddHouseInfoBean.rent_type = rentType     //出租类型 10-整租   20-合租
        postEditOrAddHouseInfoBean.room_num = roomNum       //室数
        postEditOrAddHouseInfoBean.hall_num = hallNum        //厅数
        postEditOrAddHouseInfoBean.toilet_num = toiletNum      //卫生间数
        // Price and area are not stored in the presenter. They are taken from the view's input
        // fields.
        postEditOrAddHouseInfoBean.price = view!!.getPrice()            //价格
        postEditOrAddHouseInfoBean.area = view.getArea()              //面积
        postEditOrAddHouseInfoBean.apartment_type_name = apartmentTypeName //户型
        // house_pic is always left empty at this step.
        postEditOrAddHouseInfoBean.house_pic = ""            //房源图片

        postEditOrAddHouseInfoBean.isEditHouseInfo = isEditMode

        // A new house uses the logged-in user's name and mobile as the clue contact. An edit keeps
        // the contact stored on the house.
        if (!isEditMode) {
            //新增房源的时候
            postEditOrAddHouseInfoBean.clue_name = AccountHelper.getInstance().getButlerUserInfo()!!.fullName//姓名
            postEditOrAddHouseInfoBean.clue_mobile = AccountHelper.getInstance().getButlerUserInfo()!!.mobile//电话

        } else {
            //编辑房源的时候，继续传递房源的信息
            postEditOrAddHouseInfoBean.clue_name = detailBean!!.clue_name
            postEditOrAddHouseInfoBean.clue_mobile = detailBean!!.clue_mobile
            postEditOrAddHouseInfoBean.house_id = detailBean!!.house_id
            postEditOrAddHouseInfoBean.house_no = detailBean!!.house_no
            postEditOrAddHouseInfoBean.title = detailBean!!.title
            // kitchen_num is turned into a string by concatenating it with "".
            postEditOrAddHouseInfoBean.kitchen_num = detailBean!!.kitchen_num.toString() + ""
            postEditOrAddHouseInfoBean.room_type_id = detailBean!!.room_type_id
            postEditOrAddHouseInfoBean.contact = detailBean!!.customer_name
            postEditOrAddHouseInfoBean.mobile = detailBean!!.customer_mobile
            postEditOrAddHouseInfoBean.remark = detailBean!!.remark
            // is_publish is always set to 0 when editing.
            postEditOrAddHouseInfoBean.is_publish = 0
            // Tag objects are sent as a comma-joined string of their label ids.
            postEditOrAddHouseInfoBean.tags = buildTagsString(detailBean!!.tags)
            postEditOrAddHouseInfoBean.toward_id = detailBean!!.toward_id.toString()
            postEditOrAddHouseInfoBean.decoration_id = detailBean!!.decoration_id.toString()
            postEditOrAddHouseInfoBean.house_type_id = detailBean!!.house_type_id.toString()
            postEditOrAddHouseInfoBean.pic_main = detailBean!!.pic_main
            postEditOrAddHouseInfoBean.top = detailBean!!.top.toString()
            postEditOrAddHouseInfoBean.floor_total = detailBean!!.floor_total
            postEditOrAddHouseInfoBean.floor_num = detailBean!!.floor_num
            postEditOrAddHouseInfoBean.elevator_equip = detailBean!!.elevator_equip
            postEditOrAddHouseInfoBean.house_struct = detailBean!!.house_struct
            postEditOrAddHouseInfoBean.house_purpose = detailBean!!.house_purpose
            postEditOrAddHouseInfoBean.house_years = detailBean!!.house_years
            postEditOrAddHouseInfoBean.property_type_id = detailBean!!.property_type_id
            postEditOrAddHouseInfoBean.property_owner = detailBean!!.property_owner
            postEditOrAddHouseInfoBean.heat_method = detailBean!!.heat_method
            postEditOrAddHouseInfoBean.equipment_dict = detailBean!!.equipment_dict
            postEditOrAddHouseInfoBean.deposit_way_dict = detailBean!!.deposit_way_dict
            postEditOrAddHouseInfoBean.checkin_time_dict = detailBean!!.checkin_time_dict
            postEditOrAddHouseInfoBean.deposit_fee = detailBean!!.deposit_fee
            postEditOrAddHouseInfoBean.build_type_id = detailBean!!.build_type_id
            postEditOrAddHouseInfoBean.property_id = detailBean!!.property_id
            postEditOrAddHouseInfoBean.elevator_num = detailBean!!.elevator_num
            postEditOrAddHouseInfoBean.family_num = detailBean!!.family_num
            postEditOrAddHouseInfoBean.has_parking_space = detailBean!!.has_parking_space
            postEditOrAddHouseInfoBean.lease = detailBean!!.lease
            postEditOrAddHouseInfoBean.record_no = detailBean!!.record_no
            // check_time is taken from the detail's show_time field.
            postEditOrAddHouseInfoBean.check_time = detailBean!!.show_time
            postEditOrAddHouseInfoBean.rent_fee_id = detailBean!!.rent_fee_id
            postEditOrAddHouseInfoBean.house_status_id = detailBean!!.house_status_id
            postEditOrAddHouseInfoBean.complete_year = detailBean!!.complete_year
        }

        // Logs the whole bean as JSON at debug level before it is handed to the detail page.
        Logger2.debugWithTag(logTag, JsonUtils.toJson(postEditOrAddHouseInfoBean))

        return postEditOrAddHouseInfoBean
    }

    /**
     * @事件 将标签列表转化为 Post 提交的字符串
     */
    private fun buildTagsString(tags: List<HouseInfoDetailBean.ResultBean.TagsBean>?): String? {
        // Returns "" for a null or empty list and never returns null. For example, label ids 3 and
        // 7 become "3,7".
        var tagString = ""
        if (tags != null && tags.isNotEmpty()) {
            val builder = StringBuilder()
            for (tagBean in tags) {
                builder.append(tagBean.label_id)
                builder.append(",")
            }
            tagString = builder.toString()
            // A non-empty list always leaves a trailing comma, and this cuts it off.
            if (tagString.endsWith(",")) {
                tagString = tagString.substring(0, tagString.length - 1)
            }
        }
        return tagString
    }

    /**
     * @描述 校验参数是否为空
     * @param cueIfEmpty 当为 true 时，表示要弹出提示，否则不弹出
     */
    private fun validateField(cueMsg: String, value: String?, cueIfEmpty: Boolean): Boolean {
        // Null and "" both count as empty. A string of only spaces counts as filled.
        val isEmpty = value.isNullOrEmpty()
        if (isEmpty && cueIfEmpty) {
            /** 显示 Toast 消息 */
            view!!.showMsg(cueMsg)
        }
        // Returns true when the value is filled. The message appears only when the field is empty
        // and cueIfEmpty is set.
        return !isEmpty
    }

    /**
     * @描述 校验所有的必要字段是否为空
     * @param cueIfEmpty 当为 true 时，表示要弹出提示，否则不弹出
     */
    private fun validateAll(cueIfEmpty: Boolean): Boolean {
        // 1. 检查社区名称
        var cueMsg = ResUtils.getString(R.string.hint_plz_select_community)
        // The checks run in this order: community, address, room type, area, rent type, price. The
        // method stops at the first failure, so one call shows at most one message.
        if (!validateField(cueMsg, communityName, cueIfEmpty)) return false

        // 2. 检查地址
        cueMsg = ResUtils.getString(R.string.hint_house_info_edit_real_address)
        // realAddress stays "" until a building, unit or room has been set through buildAddress.
        if (!validateField(cueMsg, realAddress, cueIfEmpty)) return false

        // 3. 检查户型
        cueMsg = ResUtils.getString(R.string.hint_plz_select_apartment_type)
        if (!validateField(cueMsg, apartmentTypeName, cueIfEmpty)) return false
        // Area and price are read from the view on every call, so refreshBottomState reflects what
        // was typed.
        if (!validateArea(cueIfEmpty)) return false
        if (!validateRentType(cueIfEmpty)) return false
        return if (!validatePrice(cueIfEmpty)) false else true
    }

    /**
     * @描述 校验价格字段的必填性
     */
    private fun validatePrice(cueIfEmpty: Boolean): Boolean {
        // houseWay 20 (rent) uses the rent price hint. Every other value uses the sell price hint.
        val cueMsg = if (houseWay == 20) ResUtils.getString(R.string.hint_plz_input_price) else ResUtils.getString(R.string.house_info_edit_input_sell)
        return validateField(cueMsg, view!!.getPrice(), cueIfEmpty)
    }

    /**
     * @描述 校验租赁类型的选择
     */
    private fun validateRentType(cueIfEmpty: Boolean): Boolean {
        var flag = true
        // Rent type is required only when renting. A sale passes even with rentType 0.
        if (houseWay == 20 && rentType == 0) {
            flag = false
        }
        if (!flag && cueIfEmpty) {
            view!!.showMsg(ResUtils.getString(R.string.house_info_add_rent_type_hint))
        }
        return flag
    }

    /**
     * @描述 校验是否已输入房源面积
     */
    private fun validateArea(cueIfEmpty: Boolean): Boolean {
        val cueMsg = ResUtils.getString(R.string.hint_plz_input_house_area)
        return validateField(cueMsg, view!!.getArea(), cueIfEmpty)
    }

    /**
     * 加载服务中心列表数据，并弹出社区选择框
     */
    override fun onRetry() {
        // Setting initialLoad makes loadServiceCenters show the loading dialog and open the
        // community picker when the data arrives.
        initialLoad = true

        /** 加载服务中心列表数据 */
        loadServiceCenters()

    }

    /**
     * 加载房源详情数据
     */
    override fun loadDetail() {
        // The loading dialog is hidden in both callbacks before any state is changed.
        view!!.showLoading()
        houseInfoModel.getHouseInfoDetail(houseInfoId, object : DataCallback<HouseInfoDetailBean.ResultBean> {
            override fun onSuccess(dataBean: HouseInfoDetailBean.ResultBean) {
                view.hideLoading()

                detailBean = dataBean
                // Replaces the shared companion picture list with this house's pictures.
                picList = detailBean!!.pic
                detailBean?.let {
                    // rentType first receives house_way. rent_type, assigned below, is the value
                    // that remains.
                    rentType = it.house_way
                    // The numeric ids are kept as strings because the other fields and the
                    // requests use strings.
                    mid = it.service_center_id.toString() + ""
                    groupId = it.community_id.toString() + ""
                    communityName = it.community_name

                    // The view's text fields become the source of price and area for validation
                    // and for buildPostBean.
                    view.setPrice(it.price.toString() + "")
                    //设置户型
                    buildApartmentType(it.room_num.toString() + "", it.hall_num.toString() + "", it.toilet_num.toString() + "")

                    view.setArea(it.area.toString() + "")
                    view.setCommunityName(communityName!!)
                    // 10 shows whole rent and 20 shows shared rent. 0 or any other value leaves
                    // the rent-type buttons as they are.
                    rentType = it.rent_type
                    if (rentType != 0) {
                        if (rentType == 10) {//整租
                            view.showWholeRentState()
                        } else if (rentType == 20) {//合租
                            view.showSharedRentState()
                        }
                    }

                    if (StringUtils.isNotEmpty(communityName)) {
                        view.showCommunityChosen()
                    }

                    // applyCommunityGroupSelection later checks the same building_no to decide
                    // whether to reload buildings.
                    if (StringUtils.isNotEmpty(it.building_no)) {
                        view.showBuildingSelected()
                    }

                    // Rebuilding the address from the stored parts fills realAddress, so the
                    // address check passes in edit mode.
                    buildAddress(it.building_no, it.unit_no, it.room_no)
                }

                // Validation runs only after every field is set. Then the content replaces the
                // loading state.
                refreshBottomState()
                view.showContentState()
            }

            override fun onError(errorCode: Int, message: String) {
                view.hideLoading()
                // Code 610 shows the no-network page. Code -1 shows the error state without a
                // message, and any other code shows the server message first.
                if (errorCode == 610) {
                    /** 展示自定义页面 */
                    view.showNoNetworkState()
                } else {
                    if (errorCode != -1) view.showMsg(message)
                    view.showErrorState()
                }
            }
        })
    }

    /**
     * @事件 更新下一步的按钮
     */
    override fun refreshBottomState() {
        // Runs validation silently, with no messages, so the button state can be refreshed after
        // any change.
        if (validateAll(false)) view!!.enableNextButton()
        else view!!.disableNextButton()
    }

    /**
     * 处理 Activity 的回调，当用户选完了楼栋等信息之后予以响应
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handled only when data is present and resultCode is -100. The building name comes from
        // the "floor" extra.
        if (data != null && resultCode == -100) {
            /** 编辑楼栋信息 */
            val roomNo = data.getStringExtra("intent://result_param_room")
            val buildingName = data.getStringExtra("intent://result_param_floor")
            val unitName = data.getStringExtra("intent://result_param_unit")
            // The arguments go in the order building, unit, room, which matches buildAddress.
            buildAddress(buildingName, unitName, roomNo)
            refreshBottomState()
        }
    }

    /**
     * 重置已填写的地址、价格、面积、户型和出租类型
     */
    override fun onReset() {
        // Clears what the user entered but keeps the community, mid and groupId.
        resetAddress()
        view!!.setPrice("")
        view.setArea("")
        buildApartmentType("", "", "")
        rentType = 0
        // With both flags cleared, the next onNextClicked fetches the buildings again.
        hasBuildings = false
        needsApartmentSelect = false
        refreshBottomState()
    }

    /**
     * In edit mode, leaving needs confirmation and the other dialog action does nothing. In add
     * mode the page closes at once.
     */
    override fun onBackPressed() {
        if (isEditMode) {
            Dialogs.showAlertDialog(true,
                    "是否要退出房源编辑?",
                    null,
                    0,
                    null,
                    0,
                    NoopDialogListener,
                    object : ConfirmListener {
                        override fun onConfirm() {
                            view!!.finishPage()
                        }
                    })
        } else {
            view!!.finishPage()
        }
    }

    /**
     * @描述 重置地址
     */
    private fun resetAddress() {
        // Empty parts give realAddress "", so the address check fails until a new address is
        // picked.
        buildAddress("", "", "")
        // The ids become "" rather than null. loadHouseAreasList treats "" as missing.
        buildingId = ""
        unitId = ""
        roomId = ""
    }

    /**
     * 加载服务中心列表数据，以弹出针对的选择器
     */
    private fun loadServiceCenters() {
        // The loading dialog shows only for an initial load. Each callback hides it under the same
        // condition.
        if (initialLoad) {
            view!!.showLoading()
        }

        commonModel.getServiceCenterList(2, object : DataCallback<ServiceCenterListBean> {

            override fun onSuccess(dataBean: ServiceCenterListBean) {
                if (initialLoad) {
                    view!!.hideLoading()
                }

                // An empty or missing list is only logged, and no picker opens.
                if (dataBean.result != null && dataBean.result.data != null && dataBean.result.data.size > 0) {
                    val data = dataBean.result.data
                    if (data != null && data.size > 0) {
                        serviceCenters = data
                        /** 未指定社区时，默认选中第一个服务中心下的第一个社区 */
                        if (data[0].groups != null && data[0].groups.size > 0 && StringUtils.isEmpty(groupId)) {
                            communityName = data[0].groups[0].groupName
                            view!!.setCommunityName(communityName!!)
                            // Validation reads communityName, not groupId or mid, so refreshing
                            // before they are assigned gives the same result.
                            refreshBottomState()
                            groupId = data[0].groups[0].gid
                            mid = data[0].mid
                            loadHouseInfo(groupId)
                            return
                        }
                    } else {
                        view!!.hideLoading()
                        serviceCenters = ArrayList()
                    }

                    if (serviceCenters == null) {
                        view!!.showMsg(context.getString(R.string.meter_reading_the_district_data_failure))
                        return
                    }
                    // The picker opens only for an initial load, with the current mid and gid
                    // preselected.
                    if (initialLoad) {
                        showCommunityPicker(mid, groupId, serviceCenters)
                    }
                } else {
                    Logger2.debugWithTag(logTag, "getServiceCenterListData  error！")
                }
            }

            override fun onError(errorCode: Int, message: String) {
                if (initialLoad) {
                    view!!.hideLoading()
                }
                Logger2.debugWithTag(logTag, "onFailure() called with: responseCode = [$errorCode], message = [$message]")

            }
        })
    }

    /**
     * 加载某社区下的所有楼栋
     */
    private fun loadHouseInfo(gid: String?) {
        // Fetches buildings for the community. On success it either opens the building picker or
        // marks that a room must be picked on a separate screen.
        view!!.showLoading()
        publishModel.getHouseInfo(gid, object : HttpCallback<HouseInfoBean> {

            override fun onSuccess(response: HouseInfoBean) {
                // Set even when the result is empty, so the next Next uses needsApartmentSelect
                // instead of fetching again.
                hasBuildings = true
                view.hideLoading()
                houseInfo = response
                // A missing result or an empty building list sets needsApartmentSelect and shows
                // the no-building state.
                if (houseInfo == null || houseInfo!!.result == null || houseInfo!!.result.buildings == null || houseInfo!!.result.buildings.size == 0) {
                    needsApartmentSelect = true
                    view.showNoBuildingState()
                } else {
                    needsApartmentSelect = false
                    // 打开楼栋拾取器
                    showBuildingPicker(houseInfo!!.result)
                }
            }

            // hasBuildings is left unchanged, so the next Next retries the fetch.
            override fun onError(code: Int, sub: Int, message: String) {
                if (view != null) {
                    view.hideLoading()
                    ToastUtils.showFormatted(message)
                }
            }
        })
    }

    /**
     * 加载某楼栋下的单元中的所有房间号
     */
    private fun loadRooms(bilidingId: String, unitId: String?) {
        // Fetches the rooms of the chosen building and unit. A non-empty list opens the room
        // picker.
        view!!.showLoading()
        publishModel.getRoomsInfo(bilidingId, unitId, object : HttpCallback<RoomsInfoBean> {

            override fun onSuccess(response: RoomsInfoBean) {
                view.hideLoading()
                roomsInfo = response
                // A missing or empty room list only shows a message, and the address keeps its
                // previous room.
                if (roomsInfo == null || roomsInfo!!.result == null || roomsInfo!!.result.rooms == null || roomsInfo!!.result.rooms.size == 0) {
                    view.showMsg(context.getString(R.string.publish_trade_select_apartment_select_room_data_null))
                } else {
                    showRoomPicker(roomsInfo!!.result.rooms)
                }
            }

            override fun onError(code: Int, sub: Int, message: String) {
                view.hideLoading()
                ToastUtils.showFormatted(message)
            }
        })
    }

    /**
     * @描述 构建真实地址
     */
    private fun buildAddress(buildingName: String?, unitName: String?, roomNum: String) {
        // Stores the three parts and joins them into realAddress with spaces. Each part gets its
        // suffix unless it already contains it. For example, "3", "2", "101" gives "3栋 2单元 101室".
        houseBuildingName = buildingName
        houseUnitName = unitName
        this.roomNo = roomNum
        // realAddress is rebuilt from scratch on every call, so an empty part drops out of the
        // text.
        realAddress = ""
        if (StringUtils.isNotEmpty(houseBuildingName)) {
            realAddress += houseBuildingName
            // A name that already holds the suffix, such as "3栋", is kept as is and gets no second
            // suffix.
            if (!houseBuildingName!!.contains("栋")) {
                realAddress += "栋"
            }
        }
        if (StringUtils.isNotEmpty(this.houseUnitName)) {
            realAddress += " " + this.houseUnitName!!
            if (!this.houseUnitName!!.contains("单元")) {
                realAddress += "单元"
            }
        }
        if (StringUtils.isNotEmpty(this.roomNo)) {
            realAddress += " " + this.roomNo!!
            if (!this.roomNo!!.contains("室")) {
                realAddress += "室"
            }
        }
        // The view always gets the rebuilt text, even when it is "".
        view!!.setRealAddress(realAddress!!)
    }

    /**
     * @描述 构建户型
     */
    private fun buildApartmentType(roomNumString: String?, hallNumString: String?, toiletNumString: String?) {
        // Stores the counts and joins the non-empty ones. For example, "2", "1", "1" gives
        // "2室1厅1卫". Three empty strings give "", which fails validation.
        this.roomNum = roomNumString
        this.hallNum = hallNumString
        this.toiletNum = toiletNumString
        val builder = StringBuilder()
        apartmentTypeName = ""
        if (!roomNum.isNullOrEmpty()) {
            builder.append(roomNum)
            builder.append("室")
            apartmentTypeName += builder.toString()
        }
        if (!hallNum.isNullOrEmpty()) {
            // The builder is cleared before each part, so apartmentTypeName gets only the new
            // piece.
            builder.setLength(0)
            builder.append(hallNum)
            builder.append("厅")
            apartmentTypeName += builder.toString()
        }
        if (!toiletNum.isNullOrEmpty()) {
            builder.setLength(0)
            builder.append(toiletNum)
            builder.append("卫")
            apartmentTypeName += builder.toString()
        }
        view!!.setApartmentType(apartmentTypeName!!)
    }

    /**
     * 读取 Intent 中的数据，并设置 View 的状态
     */
    private fun readIntentParams() {
        // Reads the launch parameters. This must run before anything that depends on houseWay or
        // isEditMode.
        val intent = (context as Activity).intent
        /** 读取 出售 or 出租 数据 */
        houseWay = intent.getIntExtra("intent://param_type", 0)
        /**
         * 编辑已有房源时，才会有该字段
         */
        houseInfoId = intent.getStringExtra("intent://param_house_info_id")

        // houseWay 20 shows the rent layout. Every other value, including a missing extra (0),
        // shows the sell layout.
        if (houseWay == 20) { // 租赁

            view!!.showRentView()
            view.setTitle(ResUtils.getString(R.string.add_new_house_rent))

        } else {
            view!!.showSellView()
            view.setTitle(ResUtils.getString(R.string.add_new_house_trade))
        }

        // A non-empty house id puts the screen into edit mode.
        if (!houseInfoId.isNullOrEmpty()) { // 编辑模式

            // isEditMode is set before the detail load starts, because buildPostBean and
            // onBackPressed read it.
            isEditMode = true
            /** 详细数据 */
            loadDetail()

            // No initial service-center load in edit mode, so the community picker does not open
            // on its own.
            initialLoad = false
            /**
             * 编辑模式就显示房源线索的相关东西，新增的时候就隐藏
             */
            view.showClueFields()

            // This replaces the rent or sell title set above.
            view.setTitle(ResUtils.getString(R.string.housing_clue_info))

        } else { // 新增模式

            view.showAddFields()

            /**
             * 初始化值，不会null值，因为校验的时候不能为null，否则容易出现崩溃
             */
            detailBean = HouseInfoDetailBean.ResultBean()

            /** 读取传入的 mid、gid 和社区名称 */
            mid = intent.getStringExtra("intent://param_mid")
            // In add mode, mid, gid and community name can come from the caller.
            groupId = intent.getStringExtra("intent://param_gid")
            communityName = intent.getStringExtra("intent://param_community")
            // Throws if the community extra is missing.
            view.setCommunityName(communityName!!)


            initialLoad = false
            // With a community, its buildings load directly. Without one, onRetry loads the
            // service centers and either auto-picks a community or opens the picker.
            if (!groupId.isNullOrEmpty()) { // 已指定社区

                /** 加载楼栋、单元、房号 数据 */
                loadHouseInfo(groupId)

            } else { // 未指定社区

                /** 加载服务中心列表数据 */
                onRetry()
            }
        }
    }

    /**
     * @描述 展示房源面积
     */
    private fun showHouseArea() {
        // Expects houseAreas to be non-null, as both callers ensure. Sets the area from the first
        // entry whose id matches roomId. With no match the area is left unchanged.
        for (areaBean in houseAreas!!) {
            if (roomId != "" + areaBean.id) {
                continue
            }
            view!!.setArea("" + areaBean.spaceArea)
            break
        }
    }

    /**
     * @描述 加载房源面积列表数据
     */
    private fun loadHouseAreasList() {
        // Once fetched, the list is reused for later room picks in the same building and unit.
        // Choosing a building or unit, or a failed request, sets it back to null, so the next pick
        // fetches again.
        if (houseAreas == null) {
            // Needs both a building id and a room id. The request is skipped otherwise, and the
            // area stays as it was.
            if (!buildingId.isNullOrEmpty() && !roomId.isNullOrEmpty()) {
                houseAreaModel.getHouseAreas(buildingId, unitId, object : DataCallback<List<HouseAreaBean.ResultBean>> {

                    override fun onSuccess(dataBean: List<HouseAreaBean.ResultBean>) {
                        /**
                         * 设置完houseAreas 之后，再调用showHouseArea() 方法
                         * 展示房源面积
                         */
                        houseAreas = dataBean
                        // Logs how many area entries were returned.
                        Logger2.info(houseAreas!!.size)
                        showHouseArea()
                    }

                    override fun onError(errorCode: Int, message: String) {
                        houseAreas = null
                    }
                })
            }
        } else {
            // A cached list for the same building and unit is reused with the newly picked roomId.
            showHouseArea()
        }
    }

    /**
     * 显示楼栋拾取器
     */
    private fun showBuildingPicker(houseInfo: HouseInfoBean.ResultBean) {
        /** 打开楼栋拾取器 */
        val picker = PickerFactory.createBuildingPicker(context, houseInfo.buildings, object : OnOptionsConfirmListener {

            // options1 indexes the buildings and option2 indexes the chosen building's units.
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, pickerView: View?) {
                val buildingDataBean = houseInfo.buildings[options1]
                // A building with no units uses a fresh unit object, so unitNo and unitId take
                // that object's values.
                var unitDataBean = HouseInfoBean.ResultBean.BuildingsBean.UnitsBean()
                // 有单元数据，就采用新的对象，否则新建一个默认的
                if (buildingDataBean.units != null && buildingDataBean.units.size > 0) {
                    unitDataBean = buildingDataBean.units[option2]
                }
                applyBuildingUnitSelection(buildingDataBean, unitDataBean)
            }
        })
        picker.show()
    }

    /**
     * 确定楼栋、单元选择
     */
    private fun applyBuildingUnitSelection(buildingDataBean: HouseInfoBean.ResultBean.BuildingsBean, unitDataBean: HouseInfoBean.ResultBean.BuildingsBean.UnitsBean) {
        // Stores the building and unit numbers so the address can be built after a room is picked.
        buildingNo = buildingDataBean.building_number
        unitNo = unitDataBean.unit_number

        buildingId = buildingDataBean.building_id
        unitId = unitDataBean.unit_id
        // A new building or unit makes the cached areas stale, so the next room pick fetches them
        // again.
        houseAreas = null

        // Picking a building always leads straight to the room request.
        loadRooms(buildingDataBean.building_id, unitDataBean.unit_id)
    }


    /**
     * 展示房间号选择器
     */
    private fun showRoomPicker(rooms: List<RoomsInfoBean.ResultBean.RoomsBean>) {
        /** 打开房间号选择器 */
        val picker = PickerFactory.createRoomNumberPicker(context, rooms, object : OnOptionsConfirmListener {
            // options1 indexes the same room list the picker was built from.
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, pickerView: View?) {
                applyRoomBean(rooms[options1])
            }
        })
        picker.show()
    }

    /**
     * 应用所选房间到数据源中(houseId, roomNo)
     */
    private fun applyRoomBean(roomsBean: RoomsInfoBean.ResultBean.RoomsBean) {
        // roomId must be set before the area lookup, because showHouseArea matches entries against
        // it.
        roomId = roomsBean.room_id //房源ID，即房间号ID
        /**
         * 加载房源面积列表数据
         */
        loadHouseAreasList()
        /**
         * 构建真实地址
         * 显示在Layout上
         */
        buildAddress(buildingNo, unitNo, roomsBean.room_number)
        // Address and room changes can complete validation, so the Next button is refreshed.
        refreshBottomState()
    }


    /**
     * 展示社区选择对话框
     */
    private fun showCommunityPicker(mid: String?, gid: String?, serviceCenters: List<ServiceCenterListBean.SCLDataBean>?) {
        /** 打开 社区拾取器 */
        val dialog = SelectCommunityNewDialog(context, context, object : SelectCommunityNewDialog.CommunitySelectListener {

            /**
             * 社区选中
             *
             * @param mid 服务中心ID
             * @param groups 社区数据
             */
            override fun onCommunitySelected(mid: String, groups: ServiceCenterListBean.SCLGroupsBean) {
                /**
                 * 更新所有的属性值
                 */
                applyCommunityGroupSelection(mid, groups)
            }
        }, serviceCenters)
        // Preselects the current service center and community in the dialog before it is shown.
        dialog.selectCommunity(mid, gid)
        dialog.show()
    }

    /**
     * 应用选中数据
     */
    private fun applyCommunityGroupSelection(mid: String?, groups: ServiceCenterListBean.SCLGroupsBean) {

        // 改变了社区都要重置数据
        if (this.mid != null && this.mid != mid) {
            // Entered data is cleared only when switching to a different service center. A first
            // pick (mid still null) or a pick within the same center keeps it.
            onReset()
        }

        this.mid = mid
        this.groupId = groups.gid
        this.communityName = groups.groupName
        view!!.setCommunityName(communityName!!)
        refreshBottomState()

        // Buildings reload only when the detail has no building_no. That covers add mode, where
        // detailBean is an empty ResultBean, and edited houses without a building. Otherwise the
        // loaded address is kept.
        if (StringUtils.isEmpty(detailBean!!.building_no)) {
            /** 重置地址 */
            resetAddress()
            hasBuildings = false
            /** 是否需要选择房间号 */
            needsApartmentSelect = false
            /** 加载楼盘的详细数据 */
            loadHouseInfo(groupId)
        }
    }
}
