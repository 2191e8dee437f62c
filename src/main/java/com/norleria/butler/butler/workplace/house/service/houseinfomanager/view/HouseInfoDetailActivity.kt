/*
 * Shows the details of one house listing, in either a sell layout or a rent layout picked from the
 * type passed at launch. start() puts the id and type into the Intent, and initData reads them,
 * starts the presenter and wires the buttons. The presenter answers through setHouseData with a
 * ResultBean, which builds the photo tabs, applies the listing status to choose which action
 * buttons appear, and fills every field, showing 暂无 for blank values. Button taps go to the
 * presenter, which can call back refresh or close; the id reaches it through getHouseId.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.norleria.butler.R
import com.norleria.butler.base.BaseActivity
import com.norleria.butler.butler.workplace.bean.houseinfomanager.CaseBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoDetailBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.FragmentListPagerAdapter
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoDetailViewContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseDetailPresenter
import com.norleria.butler.common.utils.ViewUtils
import com.norleria.butler.common.utils.Logger2
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.widget.dialog.Dialogs
import com.prilania.cysdk.collection.EventCollector

import kotlinx.android.synthetic.main.activity_house_info_detail.*

import java.math.BigDecimal
import java.text.NumberFormat

// 房源详情（带导航栏）
//该界面分为销售和出租两种模板，具体展示根据上个界面传递过来的参数进行展示。
class HouseInfoDetailActivity : BaseActivity(), HouseInfoDetailViewContract.DetailLoadView {

    /**
     * Set in readIntent, which must run before getHouseId is called, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var houseId: String
    /**
     * "-1" when the extra is missing; only "10" selects the ll_sell layout, and any other value
     * shows ll_rent.
     */
    private lateinit var houseType: String
    /**
     * Rebuilt by fillPhotos on every setHouseData call and read right after by setupPhotoBanner,
     * so that order must be kept.
     */
    private lateinit var caseBean: CaseBean
    /**
     * Assigned only when there is at least one photo group; with no photos it stays uninitialized.
     */
    private lateinit var pictureAdapter: FragmentListPagerAdapter
    /**
     * Holds the last code passed to applyStatus, even one that matches no branch there.
     */
    private var status = STATUS_UNKNOWN

    companion object {
        private val TAG = HouseInfoDetailActivity::class.java.simpleName

        /**
         * Shared by start() and readIntent; the literal "HOUSE_TYPE_TRADE" is also repeated in
         * both and must stay identical.
         */
        val HOUSE_ID_KEY = "INTENT://houseId"

        private val EMPTY_TEXT = "暂无"

        /**
         * Listing status codes compared against shelf_status in applyStatus; STATUS_CLOSED and
         * STATUS_EXPIRED render the same way.
         */
        private val STATUS_UNKNOWN = 0
        private val STATUS_PENDING_EDIT = 10
        private val STATUS_PENDING_LISTING = 20
        private val STATUS_LISTED = 30
        private val STATUS_CLOSED = 40
        private val STATUS_EXPIRED = 50

        /**
         * The only launcher shown here; both extras are strings, and housetype "10" selects the
         * sell layout.
         */
        fun start(mContext: Context, id: String, housetype: String) {
            val intent = Intent(mContext, HouseInfoDetailActivity::class.java)
            intent.putExtra(HOUSE_ID_KEY, id)
            intent.putExtra("HOUSE_TYPE_TRADE", housetype)
            mContext.startActivity(intent)
        }
    }

    override fun getLayoutId()= R.layout.activity_house_info_detail


    override fun initView(bundle: Bundle?) {
        title_bar_name.text="房源详情"
        //几个按钮默认为隐藏 依据不同的status显示不同的状态
        ViewUtils.hideViews(btn_del,btn_edit,btn_follow_up,btn_up_or_down)
    }

    /**
     * Order matters: the ids must be read before the presenter starts, and the buttons are wired
     * last, once the presenter exists.
     */
    override fun initData() {
        readIntent(intent)
        startPresenter()
        bindClicks()
    }


    /**
     * Created lazily on first use, which is in startPresenter, so it is never built before
     * readIntent has run.
     */
    private val presenter: HouseInfoDetailViewContract.DetailLoadPresenter by lazy {
        HouseDetailPresenter(this)
    }

    /**
     * 读取intent数据
     * @param intent
     */
    private fun readIntent(intent: Intent?) {
        // A missing extra becomes "-1" instead of leaving the lateinit field unset.
        houseId = if (intent != null && intent.hasExtra(HOUSE_ID_KEY)) intent.getStringExtra(HOUSE_ID_KEY) else "-1"
        houseType = if (intent != null && intent.hasExtra("HOUSE_TYPE_TRADE")) intent.getStringExtra("HOUSE_TYPE_TRADE") else "-1"
        Log.i("==========", houseType)
        // Only the two layout containers are toggled here; setHouseData still writes to both the
        // sell and the rent fields.
        if (houseType == "10") {
            ll_sell.visibility = View.VISIBLE
            ll_rent.visibility = View.GONE
        } else {
            ll_sell.visibility = View.GONE
            ll_rent.visibility = View.VISIBLE
        }

    }

    fun startPresenter() {
        presenter.onPresenterStart()
    }

    /**
     * 绑定点击事件
     */
    fun bindClicks() {
        title_bar_back_arrow.setOnClickListener { finish() }//返回
        //拨打电话
        iv_house_landlords_phone_call.setOnClickListener {
            // The number comes from the displayed text; when there is no mobile, setHouseData
            // hides this icon, so the dialog never opens with 暂无.
            Dialogs.showCallDialog(tv_house_landlords_phone.text.toString())
            Logger2.info("房源详情拨打电话埋点CallFangDong-B==>")
            EventCollector.getInstance().postEvent("CallFangDong-B", "")
        }

        //删除
        btn_del.setOnClickListener { presenter.onDeleteClick() }
        //编辑
        btn_edit.setOnClickListener { presenter.onEditClick() }
        //上下架
        btn_up_or_down.setOnClickListener { presenter.onShelfToggle(canToggleShelf()) }
        //跟进
        btn_follow_up.setOnClickListener { presenter.onFollowClick() }
    }

    /**
     * 设置房源的状态
     */
    private fun renderStatus(statusText: String, statusCorClorRes: Int, visibleEdit: Boolean, visibleDelete: Boolean, visibleFollowUp: Boolean, visibleShelfToggle: Boolean, shelfToggleText: String, statusIconRes: Int) {
        // Only applies the values it is given; which texts, colours and buttons appear is decided
        // in applyStatus.
        iv_house_status_icon.setImageResource(statusIconRes)
        tv_house_status.text = statusText
        tv_house_status.setTextColor(ResourceHelper.getColor(statusCorClorRes))
        btn_up_or_down.text = shelfToggleText
        ViewUtils.setViewsHidden(!visibleEdit, btn_del)
        ViewUtils.setViewsHidden(!visibleDelete, btn_edit)
        ViewUtils.setViewsHidden(!visibleFollowUp, btn_follow_up)
        ViewUtils.setViewsHidden(!visibleShelfToggle, btn_up_or_down)
    }

    /**
     * 各个状态编辑，上架，下架，跟进其按钮显示逻辑
     */
    private fun applyStatus(statusCode: Int) {
        // These defaults stay in effect for STATUS_UNKNOWN and for any code with no branch, for
        // example 35: empty text, the title colour and all four buttons hidden.
        var statusText = ""
        var colorState = R.color.color_text_title
        var visibleEdit = false
        var visibleDelete = false
        var visibleFollowUp = false
        var visibleShelfToggle = false
        var shelfToggleText = ""
        var statusIconRes = R.drawable.icon_house_info_status

        // Each branch sets only the values that differ from the defaults above.
        when (statusCode) {


            // The four buttons stay hidden, as initView left them.
            STATUS_UNKNOWN -> statusText = "未知"



            // Edit and delete only; no shelf toggle and no follow-up. The highlight colour and the
            // second icon mark it as needing action.
            STATUS_PENDING_EDIT -> {
                statusText = "待编辑!"
                colorState = R.color.color_highlight
                visibleEdit = true
                visibleDelete = true
                statusIconRes = R.drawable.icon_house_info_status_2
            }

            // Adds the shelf toggle, labelled 上架, to edit and delete.
            STATUS_PENDING_LISTING -> {
                statusText = "待上架!"
                shelfToggleText = "上架"
                colorState = R.color.color_highlight
                visibleEdit = true
                visibleDelete = true
                visibleShelfToggle = true
                statusIconRes = R.drawable.icon_house_info_status_2
            }

            // Edit and delete are not shown here; the toggle reads 下架 and follow-up becomes
            // available.
            STATUS_LISTED -> {
                statusText = "已上架!"
                shelfToggleText = "下架"
                colorState = R.color.color_text_title
                visibleFollowUp = true
                visibleShelfToggle = true
                statusIconRes = R.drawable.icon_house_info_status
            }

            // Both codes show 已下架 with all four buttons, the toggle offering 上架 again.
            STATUS_CLOSED, STATUS_EXPIRED -> {
                statusText = "已下架!"
                shelfToggleText = "上架"
                colorState = R.color.color_text_title
                visibleEdit = true
                visibleDelete = true
                visibleFollowUp = true
                visibleShelfToggle = true
                statusIconRes = R.drawable.icon_house_info_status
            }

        }
        // Stored before rendering so the field matches what is on screen.
        status = statusCode
        renderStatus(statusText, colorState, visibleEdit, visibleDelete, visibleFollowUp, visibleShelfToggle, shelfToggleText, statusIconRes)
    }

    //户型
    private fun buildRoomText(resultBean: HouseInfoDetailBean.ResultBean): String {
        // Appends only positive counts in a fixed order: room 3, hall 2, kitchen 0, toilet 1 gives
        // "3室2庭1卫".
        val buffer = StringBuffer()
        if (resultBean.room_num > 0) {
            buffer.append(resultBean.room_num.toString() + "室")
        }
        if (resultBean.hall_num > 0) {
            buffer.append(resultBean.hall_num.toString() + "庭")
        }
        if (resultBean.kitchen_num > 0) {
            buffer.append(resultBean.kitchen_num.toString() + "厨")
        }
        if (resultBean.toilet_num > 0) {
            buffer.append(resultBean.toilet_num.toString() + "卫")
        }
        // All four counts zero or negative leave the buffer empty, so 暂无 is shown instead of a
        // blank.
        if (TextUtils.isEmpty(buffer.toString())) {
            return EMPTY_TEXT
        }

        return buffer.toString()
    }

    //填充数据
    override fun setHouseData(resultBean: HouseInfoDetailBean.ResultBean) {
        // fillPhotos must run first, because setupPhotoBanner reads the lateinit caseBean it
        // assigns.
        fillPhotos(resultBean)
        setupPhotoBanner()

       var NULL_TEXT = EMPTY_TEXT

        // Sets the status label and the button visibility before any field is filled.
        applyStatus(resultBean.shelf_status)

        // Blank parts fall back to "0". For example, building_no "3", an empty unit_no and room_no
        // "502" give "<community_name>3栋0单元502室".
        var lou: String = "0"
        var hao: String = "0"
        var shi: String = "0"
        if (!TextUtils.isEmpty(resultBean.building_no)) {
            lou = resultBean.building_no
        }

        if (!TextUtils.isEmpty(resultBean.unit_no)) {
            hao = resultBean.unit_no
        }
        if (!TextUtils.isEmpty(resultBean.room_no)) {
            shi = resultBean.room_no
        }
        val address = resultBean.community_name + lou + "栋" + hao + "单元" + shi + "室"
        //房源地址
        tv_house_address.text = address

        //房源装修类型 房型标签
        if (TextUtils.isEmpty(resultBean.title)) {
            tv_house_decoration.text = NULL_TEXT
        } else {
            tv_house_decoration.text = resultBean.title
        }

        //房源标签
        if (resultBean.tags == null || resultBean.tags.size <= 0) {
            // No tags, or an empty list, hides the whole row.
            ll_house_lable_container.visibility = View.GONE
        } else {
            ll_house_lable_container.visibility = View.VISIBLE
            // Shows at most three tags; a separator line appears only together with the label
            // after it, and tags past the third are ignored.
            tv_house_lable1.text = resultBean.tags[0].label_name
            if (resultBean.tags.size > 1) {
                tv_house_lable1_line.visibility = View.VISIBLE
                tv_house_lable2.visibility = View.VISIBLE
                tv_house_lable2.text = resultBean.tags[1].label_name
            } else {
                tv_house_lable1_line.visibility = View.GONE
                tv_house_lable2.visibility = View.GONE
            }
            if (resultBean.tags.size > 2) {
                tv_house_lable2_line.visibility = View.VISIBLE
                tv_house_lable3.visibility = View.VISIBLE
                tv_house_lable3.text = resultBean.tags[2].label_name
            } else {
                tv_house_lable2_line.visibility = View.GONE
                tv_house_lable3.visibility = View.GONE
            }
        }
        //房源总价
        var totalPrice = NULL_TEXT
        // Only a positive price is shown. With house_way 20 it is suffixed 元 and uses the
        // house_info_edit_price title; otherwise it is suffixed 万 and uses the
        // housing_sell_clue_price title.
        if (!resultBean.price.isNullOrEmpty() && resultBean.price.toDouble() > 0) {
            if (resultBean.house_way == 20){
                totalPrice = resultBean.price + "元"
                tv_house_total_price_title.text=ResourceHelper.getString(R.string.house_info_edit_price)
            }else{
                totalPrice = resultBean.price + "万"
                tv_house_total_price_title.text=ResourceHelper.getString(R.string.housing_sell_clue_price)
            }
        }
        tv_house_total_price.text = totalPrice

        //房源户型 面积
        tv_house_room_type.text = buildRoomText(resultBean)
        //建筑面积或租住面积
        var houseArea = ""
        // A zero or negative area leaves the field empty rather than 暂无. Otherwise 89.567 becomes
        // "89.57㎡", and 120.0 prints as "120.0㎡" because Double.toString keeps one decimal.
        if (resultBean.area > 0) {
            houseArea = roundToTwoDecimals(resultBean.area).toString() + "㎡"
        }
        tv_house_area.text = houseArea
        //房源单价
        var housePrice = NULL_TEXT
        // Formatted with the default locale's number format, so 25000 appears as "25,000元" in a
        // locale that groups with commas.
        if (resultBean.price_unit > 0) {
            housePrice = NumberFormat.getInstance().format(resultBean.price_unit) + "元"
        }
        tv_house_price.text = housePrice
        //朝向
        var houseToward = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.toward)) {
            houseToward = resultBean.toward
        }
        tv_house_direction.text = houseToward
        // The same value is written to the sell and the rent fields, since both layouts exist in
        // the view and only one is visible.
        tv_rent_direction.text = houseToward
        //房源楼层
        var houseFloorText = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.build_type_text)) {
            houseFloorText = resultBean.build_type_text
        }
        tv_sell_Floor.text = houseFloorText
        var houseTypeText = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.house_type)) {
            houseTypeText = resultBean.house_type
        }
        tv_rend_type.text = houseTypeText
        //楼层
        var houseFloor = NULL_TEXT
        // Both parts must be non-empty and positive, for example "5" and "18" give "5/18";
        // otherwise 暂无.
        if (!resultBean.floor_num.isNullOrEmpty() && !resultBean.floor_total.isNullOrEmpty() && resultBean.floor_num.toInt() > 0 && resultBean.floor_total.toInt() > 0) {
            houseFloor = resultBean.floor_num + "/" + resultBean.floor_total

        }
        tv_house_floor.text = houseFloor
        tv_rend_floor.text = houseFloor
        //小区名
        var houseCommunity = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.community_name)) {
            houseCommunity = resultBean.community_name
        }
        tv_house_community_name.text = houseCommunity
        tv_rend_name.text = houseCommunity
        var houseFitUpType = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.decoration)) {
            houseFitUpType = resultBean.decoration
        }
        tv_house_fit_up_type.text = houseFitUpType
        tv_rend_decorate.text = houseFitUpType
        //房东姓名
        var landlordsName = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.customer_name)) {
            landlordsName = resultBean.customer_name
        }
        tv_house_landlords_name.text = landlordsName

        //带看时间
        var showTimeText = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.show_time_text)) {
            showTimeText = resultBean.show_time_text
        }
        tv_time.text = showTimeText
        //房源描述
        var introduce = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.remark)) {
            introduce = resultBean.remark
        }
        tv_introduce.text = introduce
        var sellS = NULL_TEXT
        if (resultBean.complete_year > 0) {
            sellS = resultBean.complete_year.toString() + "年"
        }
        tv_sell_s.text = sellS
        tv_rend_s.text = sellS
        //个人房龄
        var sellYear = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.house_years_text)) {
            sellYear = resultBean.house_years_text
        }
        tv_sell_year.text = sellYear
        //房产用途
        var sellUse = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.house_purpose_text)) {
            sellUse = resultBean.house_purpose_text
        }
        tv_sell_use.text = sellUse
        //产权所有者
        var ownerShip = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.trade_property_text)) {
            ownerShip = resultBean.trade_property_text
        }
        tv_sell_ownership.text = ownerShip
        //房产归属
        var sellBelongs = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.property_owner_text)) {
            sellBelongs = resultBean.property_owner_text
        }
        tv_sell_belongs.text = sellBelongs

        //客户首付预算
        var sellBudget = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.down_payment)) {
            sellBudget = resultBean.down_payment
        }

        tv_sell_budget.text = sellBudget
        // Any value other than "1", including an empty one, shows 无电梯.
        var sellElevator = "有电梯"
        if (resultBean.elevator_equip.equals("1")) {
            sellElevator = "有电梯"
        } else {
            sellElevator = "无电梯"
        }
        tv_sell_elevator.text = sellElevator
        tv_rend_elevator.text = sellElevator

        var sellRelease = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.release_time)) {
            sellRelease = resultBean.release_time
        }
        tv_sell_listed.text = sellRelease
        tv_rend_release.text = sellRelease
        var rendParking = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.has_parking_space_text)) {
            rendParking = resultBean.has_parking_space_text
        }
        tv_rend_parking.text = rendParking

        var sellRecord = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.record_no)) {
            sellRecord = resultBean.record_no
        }
        tv_sell_record.text = sellRecord
        var sellStructure = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.house_struct_text)) {
            sellStructure = resultBean.house_struct_text
        }
        tv_sell_structure.text = sellStructure
        if (!TextUtils.isEmpty(resultBean.deposit_way_text)) {
            tv_rend_deposit.text = resultBean.deposit_way_text
        }else{
            tv_rend_deposit.text=NULL_TEXT
        }

        var rentPayWayText = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.rent_pay_way_text)) {
            rentPayWayText = resultBean.rent_pay_way_text
        }
        tv_rend_rent.text = rentPayWayText
        var houstStatus = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.house_status_text)) {
            houstStatus = resultBean.house_status_text
        }
        tv_rend_status.text = houstStatus
        if (!TextUtils.isEmpty(resultBean.lease_text)) {
            tv_rend_lease.text = resultBean.lease_text
        }else{
            tv_rend_lease.text=NULL_TEXT
        }
        var customerBudgetRentWayName = ""
        // Only rent_type 10 shows 整租; every other value, including 0, shows 合租.
        customerBudgetRentWayName = if (resultBean.rent_type == 10) {
            "整租"
        } else {
            "合租"
        }
        tv_way.text = customerBudgetRentWayName
        var checkinTime = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.checkin_time_text)) {
            checkinTime = resultBean.checkin_time_text
        }
        tv_rend_stay.text = checkinTime
        var rendHeat = NULL_TEXT
        if (!TextUtils.isEmpty(resultBean.heat_method_text)) {
            rendHeat = resultBean.heat_method_text
        }
        tv_rend_heating.text = rendHeat
        tv_sell_heating.text = rendHeat

        var doorText = NULL_TEXT

        // Shows "elevator_num/family_num", for example "2/4", unless both are "0", in which case
        // 暂无.
        if (!resultBean.elevator_num.equals("0") || !resultBean.family_num.equals("0")) {
            doorText = resultBean.elevator_num + "/" + resultBean.family_num
        }
        tv_rend_door.text = doorText
        tv_sell_ladder_door.text = doorText

        //租赁设施
        if (resultBean.house_way == 20) {
            // The facility grid appears only when house_way is 20 and the list is non-empty; in
            // every other case it is hidden.
            if (resultBean.equipment_text.size > 0) {
                ll_facilities.visibility = View.VISIBLE
                var facilitiesList = resultBean.equipment_text
                var adapter = GridViewAdapter(facilitiesList, this)
                 gv.adapter = adapter


            } else {
                ll_facilities.visibility = View.GONE
            }
        } else {
            ll_facilities.visibility = View.GONE
        }

        //房东电话
        var phoneNumber = NULL_TEXT
        // The call icon follows the phone field: it shows only when a mobile number exists.
        if (!TextUtils.isEmpty(resultBean.customer_mobile)) {
            //设置显隐
            phoneNumber = resultBean.customer_mobile
            iv_house_landlords_phone_call.visibility = View.VISIBLE
        } else {
            iv_house_landlords_phone_call.visibility = View.GONE
        }

        tv_house_landlords_phone.text = phoneNumber

    }

    //房源照片轮播
    private fun fillPhotos(resultBean: HouseInfoDetailBean.ResultBean) {
        // A fresh CaseBean each time, so a reload replaces the previous photo groups instead of
        // adding to them.
        caseBean = CaseBean()
        var picItemBeans = mutableListOf<CaseBean.PicItemBean>()
        picItemBeans.clear()
        // Each inner list of resultBean.pic becomes one tab group, in the order received.
        for (listData in resultBean.pic) {
            var picItemBean = CaseBean.PicItemBean()
            var pictrueData = mutableListOf<String>()
            for (item in listData) {
                // Set on every item, so the group keeps the position_name of its last picture.
                picItemBean.space = item.position_name;
                // "/0" is appended to every picture url before it is handed to the fragments.
                pictrueData.add(item.url + "/" + "0");
            }
            picItemBean.thumb_images = pictrueData
            picItemBeans.add(picItemBean)
        }
        caseBean.data = picItemBeans
    }

    //设置轮播
    private fun setupPhotoBanner() {
        // With no groups, the placeholder image replaces the banner and no adapter is created.
        if (caseBean.data == null || caseBean.data.size <= 0) {
            ll_photo_banner_view.visibility = View.GONE
            iv_default_banner.visibility = View.VISIBLE
        } else {
            ll_photo_banner_view.visibility = View.VISIBLE
            iv_default_banner.visibility = View.GONE
            val titleText = ArrayList<String>()
            val pictrueData = ArrayList<List<String>>()
            for (i in 0..caseBean.data.size-1){
                // A tab title is the group's space followed by its picture count, for example
                // "<space>(3)".
                titleText.add(caseBean.data[i].space+"("+caseBean.data[i].thumb_images.size+")")
                pictrueData.add(caseBean.data[i].thumb_images)
            }


            val fragments = java.util.ArrayList<Fragment>()
            indicatorline.setTitles(titleText)
            for (pictures in pictrueData) {
                val mFragment = IndicatorFragment()
                val bundle = Bundle()
                // The cast holds because the lists were built with mutableListOf, which returns a
                // java.util.ArrayList on the JVM.
                bundle.putStringArrayList("pictrue_data", pictures as java.util.ArrayList<String>)
                mFragment.arguments = bundle
                fragments.add(mFragment)
            }
            // One IndicatorFragment per group, in the same order as the titles set on
            // indicatorline.
            pictureAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
            viewpager.adapter = pictureAdapter
            // Called after the pager has its adapter, so the indicator can attach to the pages.
            indicatorline.setViewPager(viewpager)
        }
    }

    /**
     * Reads the lateinit field, so it is valid only after readIntent has run.
     */
    override fun getHouseId(): String {
        return houseId
    }

    /**
     * 通知presenter刷新
     */
    override fun refresh() {
        // Forwards to the presenter; the data comes back through setHouseData.
        presenter.onRefresh()
    }

    /**
     * 关闭房源详情
     */
    override fun close() {
        // Ends this screen.
        finish()
    }

    /**
     * Returns a constant, so the shelf toggle always passes true to the presenter.
     */
    fun canToggleShelf(): Boolean {
        return true
    }

    /**
     * 保留两位小数,四舍五入
     */
    private fun roundToTwoDecimals(a: Double): Double {
        // BigDecimal(Double) uses the exact binary value, so a number like 1.005, stored just
        // below that value, rounds to 1.0 instead of 1.01.
        val b = BigDecimal(a)
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() // 保留两位小数
    }

    /**
     * Looks up the title and icon views once per inflated row, so recycled rows skip findViewById.
     */
    public class ViewHolder(viewItem: View) {
        private var itemView: View = viewItem
        val nameView: TextView
        val iconView: ImageView
        init {
            nameView = itemView.findViewById<View>(R.id.tv_title) as TextView
            iconView = itemView.findViewById<View>(R.id.icon) as ImageView
        }
    }

    /**
     * Fills the facility grid with one cell per equipment entry, in list order.
     */
    public class GridViewAdapter(var list: List<HouseInfoDetailBean.ResultBean.EquipmentTextBean>, var ctx: Context) : BaseAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var holder:ViewHolder
            var view: View? = convertView
            // Inflates a row only when there is nothing to recycle; otherwise it reuses the holder
            // stored in the view's tag.
            if (view == null) {
                view = View.inflate(ctx, R.layout.facilities_item, null)!!
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }
            //赋值
            val facilitiesItem = list[position]

            holder.nameView.text = facilitiesItem.name
            // Maps known icon keys to bundled drawables by exact string match.
            if (facilitiesItem.icon.equals("icon-chuang1")){
                holder.iconView.setImageResource(R.drawable.icon_chuang)
            }else if(facilitiesItem.icon.equals("icon-yigui1")){
                holder.iconView.setImageResource(R.drawable.icon_yigui)
            }else if(facilitiesItem.icon.equals("icon-xiyiji1")){
                holder.iconView.setImageResource(R.drawable.icon_xiyiji)
            }else if(facilitiesItem.icon.equals("icon-bingxiang1")){
                holder.iconView.setImageResource(R.drawable.icon_bingxiang)
            }else if(facilitiesItem.icon.equals("icon-dianshi1")){
                holder.iconView.setImageResource(R.drawable.icon_dianshi)
            }else if(facilitiesItem.icon.equals("icon-kongtiao1")){
                holder.iconView.setImageResource(R.drawable.icon_kongtiao)
            }else if(facilitiesItem.icon.equals("icon-reshuiqi1")){
                holder.iconView.setImageResource(R.drawable.icon_reshuiqi)
            }else if(facilitiesItem.icon.equals("icon-ranqizao")){
                holder.iconView.setImageResource(R.drawable.icon_ranqizao)
            }else if(facilitiesItem.icon.equals("icon-wifi1")){
                holder.iconView.setImageResource(R.drawable.icon_wifi)
            }else if(facilitiesItem.icon.equals("icon-nuanqi")){
                holder.iconView.setImageResource(R.drawable.icon_nuanqi)
            }else{
                // An unmatched key clears the image, so a recycled cell does not keep the previous
                // row's icon.
                holder.iconView.setImageDrawable(null)
            }
            return view
        }

        /**
         * Returns the equipment bean at that position.
         */
        override fun getItem(position: Int): Any {
            return list[position]
        }

        /**
         * The position itself serves as the id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Every equipment entry gets one grid cell.
         */
        override fun getCount(): Int{
            return list.size
        }
    }
}
