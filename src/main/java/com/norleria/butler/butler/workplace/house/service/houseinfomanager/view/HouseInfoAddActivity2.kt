/*
 * Activity acting as the view half of a presenter-driven form for adding a house listing: it
 * collects a title, price, area, community, address and house type. Every click, text edit and
 * activity result is forwarded to the HouseInfoAddPresenter created in initData. The presenter
 * answers through the view methods: it fills fields with the show* methods, restyles the next
 * button, opens selection dialogs whose callbacks route back into it, and pulls current input
 * through the *Text getters. The presenter is assigned only in initData and used everywhere with
 * !!, so no watcher, click or dialog callback may fire before initData has run.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.norleria.butler.R
import com.norleria.butler.base.BaseActivity
import com.norleria.butler.butler.workplace.client.service.dialog.SelectCommunityDialog
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean
import com.norleria.butler.butler.workplace.house.service.AreaInputWatcher
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoAddContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoAddPresenter
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.HouseInfoBean
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.RoomsInfoBean
import com.norleria.butler.butler.workplace.house.service.publish.trade.ui.PublishTradeSelectApartmentActivity
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.PriceInputWatcher
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.SelectPublishApartmentDialog
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.SelectPublishRoomDialog
import com.norleria.butler.common.utils.KeyboardUtils
import com.norleria.butler.common.utils.ResourceUtils
import com.norleria.butler.common.utils.SimpleTextWatcher
import com.norleria.butler.common.utils.TextViewUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.utils.ViewUtils
import com.norleria.butler.common.widget.CleanEditText

class HouseInfoAddActivity2 : BaseActivity(), HouseInfoAddContract.HouseInfoAddView {
    @BindView(R.id.btn_all_rent)
    @JvmField var btnAllRent: TextView? = null
    @BindView(R.id.btn_next)
    @JvmField var btnNext: Button? = null
    @BindView(R.id.btn_split_rent)
    @JvmField var btnSplitRent: TextView? = null
    @BindView(R.id.edt_house_title)
    @JvmField var edtHouseTitle: CleanEditText? = null
    @BindView(R.id.edt_price)
    @JvmField var edtPrice: EditText? = null
    @BindView(R.id.et_area)
    @JvmField var etArea: EditText? = null
    @BindView(R.id.rl_rent_way)
    @JvmField var rlRentWay: RelativeLayout? = null
    @BindView(R.id.title_bar_name)
    @JvmField var titleBarName: TextView? = null
    override fun notImplemented(): String {
        return TODO("not implemented")
    }

    @BindView(R.id.tv_house)
    @JvmField var tvHouse: TextView? = null
    @BindView(R.id.tv_house_style)
    @JvmField var tvHouseType: TextView? = null
    @BindView(R.id.tv_price)
    @JvmField var tvPrice: TextView? = null
    @BindView(R.id.tv_price_dw)
    @JvmField var tvPriceDw: TextView? = null
    @BindView(R.id.tv_selected_community)
    @JvmField var tvSelectedCommunity: TextView? = null
    /**
     * Bound generic view that initView hands to ViewUtils.setupViews.
     */
    @BindView(R.id.view)
    @JvmField internal var view: View? = null


    /**
     * Null until initData assigns it; every later use force-unwraps it.
     */
    private var presenter: HouseInfoAddContract.HouseInfoAddPresenter? = null

    /**
     * 价格、面积输入变化监听器
     */
    private val refreshWatcher = RefreshTextWatcher()

    /**
     * 输入变化时通知 presenter
     */
    private inner class RefreshTextWatcher : SimpleTextWatcher() {

        // Shared by the price and area fields, so an edit in either one makes the presenter
        // re-read the current values through priceText and areaText.
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            presenter!!.onInputChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle) {
        ViewUtils.setupViews(arrayOf(view))
    }

    /**
     * A new intent makes the presenter react first, then resets both rent-way buttons to the grey
     * unselected style. Neither option looks chosen until selectAllRent or selectSplitRent
     * highlights one again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter!!.onNewIntent()
        btnSplitRent!!.setBackgroundResource(R.drawable.bg_grey_round_4r)
        btnSplitRent!!.setTextColor(ResourceUtils.getColor(R.color.color_text_content))
        btnAllRent!!.setBackgroundResource(R.drawable.bg_grey_round_4r)
        btnAllRent!!.setTextColor(ResourceUtils.getColor(R.color.color_text_content))
    }

    override fun initData() {
        presenter = HouseInfoAddPresenter(this)
        presenter!!.onPresenterStart()
        // refreshWatcher is registered on etArea before AreaInputWatcher. TextWatchers are
        // notified in the order they were added, so the presenter hears of each area edit before
        // the area watcher handles it.
        edtPrice!!.addTextChangedListener(refreshWatcher)
        etArea!!.addTextChangedListener(refreshWatcher)
        etArea!!.addTextChangedListener(AreaInputWatcher(etArea))
    }

    /**
     * Only these ids are bound, so the empty else branch is reached only by a view outside this
     * list. The back arrow closes the screen directly; every other id is delegated to the
     * presenter.
     */
    @OnClick(R.id.rl_floor, R.id.rl_live, R.id.rl_house_style, R.id.btn_all_rent, R.id.btn_split_rent, R.id.title_bar_back_arrow, R.id.btn_next)
    fun onClick(v: View) {
        when (v.id) {
            R.id.rl_live -> presenter!!.onLiveClick()
            R.id.rl_house_style -> presenter!!.onHouseStyleClick()
            R.id.rl_floor -> presenter!!.onFloorClick()
            R.id.btn_all_rent -> presenter!!.onAllRentClick()
            R.id.btn_split_rent -> presenter!!.onSplitRentClick()
            R.id.title_bar_back_arrow -> finish()
            R.id.btn_next -> presenter!!.onNextClick()
            else -> {
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_house_info_add
    }

    override fun initViews() {
        // Sale-mode setup: the trade title, the price label, the wanyuan unit and the sell hint
        // replace whatever the layout shows.
        titleBarName!!.setText(ResourceUtils.getString(R.string.add_new_house_trade))
        TextViewUtils.setTextRes(R.string.housing_sell_clue_price, tvPrice!!)
        TextViewUtils.setTextRes(R.string.money_unit_wanyuan, tvPriceDw!!)
        TextViewUtils.setHint(R.string.house_info_edit_input_sell, edtPrice!!)
        // The rent-way row is hidden, so the all-rent and split-rent buttons are not shown in this
        // mode.
        rlRentWay!!.visibility = View.GONE
        // setFilters replaces the whole filter array, so the price is capped at 11 characters with
        // no other filters kept.
        edtPrice!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        // PriceInputWatcher is added alongside the refreshWatcher from initData, so a price edit
        // notifies both watchers.
        edtPrice!!.addTextChangedListener(PriceInputWatcher(edtPrice))
        // The title uses onTextChanged rather than afterTextChanged, but the effect is the same:
        // each keystroke asks the presenter to re-evaluate.
        edtHouseTitle!!.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(charSequence, start, before, count)
                presenter!!.onInputChanged()
            }
        })
    }

    override fun initRentViews() {
        // Rent-mode setup: it switches the title and limits the price to 9 characters of plain
        // TYPE_CLASS_NUMBER input, with no decimal flag, so a value such as 3500 is accepted but
        // 3500.5 cannot be typed. The new filter array replaces any earlier length filter.
        titleBarName!!.setText(ResourceUtils.getString(R.string.add_new_house_rent))
        edtPrice!!.inputType = InputType.TYPE_CLASS_NUMBER
        edtPrice!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
    }

    override fun showMsg(msg: String) {
        ToastUtils.show(msg)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun showApartmentDialog(data: HouseInfoBean.ResultBean) {
        // The dialog hands the chosen building and unit straight to the presenter. The dialog
        // itself keeps no result.
        val apartmentDialog = SelectPublishApartmentDialog(this, this, SelectPublishApartmentDialog.ApartmentSelectListener { building, unit -> presenter!!.onApartmentSelected(building, unit) }, data)
        apartmentDialog.showDialog()
    }

    override fun showRoomDialog(mRoomDataBeanList: List<RoomsInfoBean.ResultBean.RoomsBean>) {
        // The room dialog is built from the list the presenter supplies, and the chosen room bean
        // goes back to onRoomSelected.
        val dialog = SelectPublishRoomDialog(this, this, mRoomDataBeanList, SelectPublishRoomDialog.OnRoomSelectedListener { bean -> presenter!!.onRoomSelected(bean) })
        dialog.showDialog()
    }

    override fun showCommunityDialog(mCurrentMid: String, mCurrentGid: String, mAgencyList: List<ServiceCenterListBean.SCLDataBean>) {
        // The current mid and gid are passed to the dialog before it is shown. The picked
        // community id and bean are returned to the presenter.
        val communityDialog = SelectCommunityDialog(this, this, SelectCommunityDialog.OnCommunitySelectListener { communityId, bean -> presenter!!.onCommunitySelected(communityId, bean) }, mAgencyList)
        communityDialog.setCurrentSelection(mCurrentMid, mCurrentGid)
        communityDialog.showDialog()
    }

    /**
     * The getters read live widget text on every call and cache nothing, so the presenter always
     * sees the latest input, including an empty string when a field is blank.
     */
    override fun priceText(): String {
        return edtPrice!!.text.toString()
    }

    override fun areaText(): String {
        return etArea!!.text.toString()
    }

    /**
     * Delegates to selectedCommunity, which reads the community label rather than any stored id.
     */
    override fun communityText(): CharSequence {
        return selectedCommunity()
    }

    override fun houseTitleText(): String {
        return TextViewUtils.getTextViewText(edtHouseTitle!!)
    }

    /**
     * The enabled and disabled styles differ only in background, red filled versus gray; the text
     * stays white. Only the look of btnNext changes here, and clicks still reach onNextClick.
     */
    override fun enableNextButton() {
        btnNext!!.setBackgroundResource(R.drawable.recentgle_red_filled)
        btnNext!!.setTextColor(ResourceUtils.getColor(R.color.white))
    }

    override fun disableNextButton() {
        btnNext!!.setBackgroundResource(R.drawable.recentgle_gray)
        btnNext!!.setTextColor(ResourceUtils.getColor(R.color.white))
    }

    override fun showAddress(address: String) {
        TextViewUtils.setText(address, tvHouse!!)
    }

    override fun showCommunity(communityStr: String) {
        TextViewUtils.setText(communityStr, tvSelectedCommunity!!)
    }

    override fun showPrice(price: String) {
        TextViewUtils.setText(price, edtPrice!!)
    }

    override fun showHouseTitle(houseTitle: String) {
        TextViewUtils.setText(houseTitle, edtHouseTitle!!)
    }

    override fun showHouseType(houseType: String) {
        TextViewUtils.setText(houseType, tvHouseType!!)
    }

    /**
     * selectAllRent and selectSplitRent mirror each other: the chosen button turns red with the
     * main-button colour and the other reverts to grey. This keeps the two options visually
     * exclusive.
     */
    override fun selectAllRent() {
        btnAllRent!!.setBackgroundResource(R.drawable.bg_red_round_4r)
        btnAllRent!!.setTextColor(ResourceUtils.getColor(R.color.color_btn_mainbtn_normal_bg))
        btnSplitRent!!.setBackgroundResource(R.drawable.bg_grey_round_4r)
        btnSplitRent!!.setTextColor(ResourceUtils.getColor(R.color.color_text_content))
    }

    override fun selectSplitRent() {
        btnSplitRent!!.setBackgroundResource(R.drawable.bg_red_round_4r)
        btnSplitRent!!.setTextColor(ResourceUtils.getColor(R.color.color_btn_mainbtn_normal_bg))
        btnAllRent!!.setBackgroundResource(R.drawable.bg_grey_round_4r)
        btnAllRent!!.setTextColor(ResourceUtils.getColor(R.color.color_text_content))
    }

    override fun openSelectApartment() {
        PublishTradeSelectApartmentActivity.start(this)
    }

    /**
     * Results that come back with a null Intent, for example when the user leaves the launched
     * screen without setting data, never reach the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) presenter!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every touch anywhere on the screen, including one on the price field itself, first hides the
     * keyboard through edtPrice and is then dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardUtils.hideKeyboard(edtPrice!!)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the text currently shown in tvSelectedCommunity, as read by TextViewUtils.
     */
    fun selectedCommunity(): String {
        return TextViewUtils.getTextViewText(tvSelectedCommunity!!)
    }

    companion object {
    }
}
