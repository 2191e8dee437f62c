/*
 * Screen for entering a house's basic details: price, area, community, layout type and rent mode.
 * It works as the view of a presenter contract. It creates HouseInfoAddBasicPresenter in initData
 * and forwards clicks, reloads, new intents and activity results to it. The presenter calls back
 * through the show, set, enable and disable methods to pick sell or rent wording, show the add or
 * the clue button row, and style the bottom buttons. Edits to price or area call
 * refreshBottomState, and the presenter reads the values back through getPrice and getArea.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.norleria.butler.R
import com.norleria.butler.base.BaseMultiStateActivity
import com.norleria.butler.butler.workplace.house.service.DecimalInputWatcher
import com.norleria.butler.butler.workplace.house.service.clue.publish.watcher.PriceTextWatcher
import com.norleria.butler.butler.workplace.house.service.clue.publish.ui.PublishTradeSelectApartmentActivity
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoAddContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoAddBasicPresenter
import com.norleria.butler.common.utils.ButtonStyleUtils
import com.norleria.butler.common.utils.KeyboardUtils
import com.norleria.butler.common.utils.SimpleTextWatcher
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.utils.ViewUtils
import com.norleria.butler.common.widget.RoundButton
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout

class HouseInfoAddBasicActivity : BaseMultiStateActivity(), HouseInfoAddContract.View {

    @BindView(R.id.btn_cancel)
    lateinit var btnCancel: RoundButton
    /**
     * Bound to btn_submit, but initView labels it with the next-step string, and it is always
     * styled together with btnNext.
     */
    @BindView(R.id.btn_submit)
    lateinit var btnEditNext: RoundButton
    /**
     * Row holding btnCancel and btnEditNext; showClueFields shows it and showAddFields hides it,
     * the opposite of btnNext.
     */
    @BindView(R.id.ll_cancel_submit)
    lateinit var llEditNext: LinearLayout
    @BindView(R.id.btn_next)
    lateinit var btnNext: RoundButton
    @BindView(R.id.title_bar_name)
    lateinit var titleBarName: TextView
    @BindView(R.id.tv_house)
    lateinit var tvHouse: TextView
    @BindView(R.id.tv_price)
    lateinit var tvPrice: TextView
    @BindView(R.id.edt_price)
    lateinit var edtPrice: EditText
    @BindView(R.id.tv_price_dw)
    lateinit var tvPriceDw: TextView
    @BindView(R.id.et_area)
    lateinit var etArea: EditText
    @BindView(R.id.rl_live)
    lateinit var rlLive: RelativeLayout
    @BindView(R.id.tv_selected_community)
    lateinit var tvSelectedCommunity: TextView
    @BindView(R.id.tv_house_style)
    lateinit var tvHouseType: TextView
    @BindView(R.id.rl_floor)
    lateinit var rlFloor: RelativeLayout
    @BindView(R.id.multiple_state_layout)
    lateinit var multipleStateLayout: MultipleStateFrameLayout

    @BindView(R.id.tv_house_info_type)
    lateinit var tvHouseInfoType: TextView
    @BindView(R.id.btn_all_rent)
    lateinit var btnAllRent: RoundButton
    @BindView(R.id.btn_split_rent)
    lateinit var btnSplitRent: RoundButton
    @BindView(R.id.rl_rent)
    lateinit var rlRent: RelativeLayout
    @BindView(R.id.rl_rent_way)
    lateinit var rlRentWay: RelativeLayout
    @BindView(R.id.view)
    lateinit var view: View

    // Re-evaluates the bottom buttons whenever the price or area input changes
    private val textWatcher: TextWatcher = object : SimpleTextWatcher() {
        // Shared by edtPrice and etArea, so an edit in either field recomputes the bottom button
        // state.
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            // initData attaches this watcher only after it assigns presenter, so the value is set
            // by the time any text change arrives.
            presenter!!.refreshBottomState()
        }
    }

    /**
     * Stays null until initData runs; every handler dereferences it with !!, so none may fire
     * before that.
     */
    private var presenter: HouseInfoAddContract.Presenter? = null

    companion object AddBasicActivityLauncher {
        fun start(context: Context, type: Int, mid: String, gid: String, community: String) {
            val intent = Intent(context, HouseInfoAddBasicActivity::class.java)
            intent.putExtra("intent://param_type", type)
            intent.putExtra("intent://param_community", community)
            intent.putExtra("intent://param_gid", gid)
            intent.putExtra("intent://param_mid", mid)
            context.startActivity(intent)
        }

        /**
         * Edit mode: only the house id and type are sent, so the community, gid and mid extras are
         * absent.
         */
        fun startEditActivity(context: Context, houseId: String, type: Int) {
            val intent = Intent(context, HouseInfoAddBasicActivity::class.java)
            intent.putExtra("intent://param_house_info_id", houseId)
            intent.putExtra("intent://param_type", type)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.hideViews(view)
        // Both next buttons start in the inactive solid style and the rent buttons unselected,
        // until the presenter calls enableNextButton or a rent-state method.
        ButtonStyleUtils.setSolidStyle(false, btnNext, btnEditNext)
        ButtonStyleUtils.setStrokeStyle(false, btnAllRent, btnSplitRent)
        StringUtils.setTextsFromRes(R.string.house_info_edit_btn_next_time_edit, btnCancel)
        StringUtils.setTextsFromRes(R.string.next_step, btnEditNext)
        // The retry action of the multi-state layout calls loadDetail again.
        multipleStateLayout.setOnReloadListener(object : MultipleStateFrameLayout.OnReloadListener {
            override fun onReload(v: View) {
                presenter!!.loadDetail()
            }
        })

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Resets the presenter, then restores the same initial button styles initView applies, so
        // no enabled or selected look remains from the earlier session.
        presenter!!.onReset()
        ButtonStyleUtils.setSolidStyle(false, btnNext, btnEditNext)
        ButtonStyleUtils.setStrokeStyle(false, btnAllRent, btnSplitRent)
    }

    override fun initData() {
        presenter = HouseInfoAddBasicPresenter(this)
        presenter!!.onPresenterStart()
        edtPrice.addTextChangedListener(textWatcher)
        etArea.addTextChangedListener(textWatcher)
        // etArea has two watchers, called in the order they were added, so refreshBottomState sees
        // each change before DecimalInputWatcher handles it.
        etArea.addTextChangedListener(DecimalInputWatcher(etArea))

    }


    @OnClick(R.id.rl_floor,
            R.id.btn_cancel, R.id.btn_submit,
            R.id.btn_next,
            R.id.rl_live,
            R.id.rl_house_style,
            R.id.btn_all_rent, R.id.btn_split_rent,
            R.id.title_bar_back_arrow)
    fun onClick(view: View) {
        when (view.id) {
            // Cancel and the title-bar back arrow take the same presenter path.
            R.id.btn_cancel, R.id.title_bar_back_arrow -> presenter!!.onBackPressed()

            R.id.btn_submit, R.id.btn_next -> presenter!!.onSaveClicked()

            // Once showBuildingSelected disables rlFloor, these taps stop reaching the presenter.
            R.id.rl_floor -> presenter!!.onNextClicked()

            // Stops firing after showCommunityChosen disables rlLive.
            R.id.rl_live -> presenter!!.onRetry()

            R.id.rl_house_style -> presenter!!.onRoomClicked()

            R.id.btn_all_rent -> presenter!!.onWholeRentSelected()
            R.id.btn_split_rent -> presenter!!.onSharedRentSelected()
        }
    }

    /**
     * Sell mode sets the price label, unit and hint, and hides the rent-way row.
     */
    override fun showSellView() {
        StringUtils.setTextsFromRes(R.string.housing_sell_clue_price, tvPrice)
        StringUtils.setTextsFromRes(R.string.money_unit_wanyuan, tvPriceDw)
        StringUtils.setHintsFromRes(R.string.house_info_edit_input_sell, edtPrice)
        StringUtils.setTextsFromRes(R.string.house_info_house_trade, tvHouseInfoType)
        rlRentWay.visibility = View.GONE
        // Assigning filters replaces the whole array, so this 11-character cap also drops any
        // earlier cap, such as the 9 set in rent mode.
        edtPrice.filters = arrayOf(InputFilter.LengthFilter(11))
        edtPrice.addTextChangedListener(PriceTextWatcher(edtPrice))
    }

    override fun showMsg(msg: String) {
        ToastUtils.showShortText(msg)
    }

    /**
     * Rent mode changes only the label and the price field; the rent-way row keeps whatever
     * visibility it already has.
     */
    override fun showRentView() {
        StringUtils.setTextsFromRes(R.string.house_info_house_rent, tvHouseInfoType)
        // A plain number class without the decimal flag gives a digits-only keyboard, so rent
        // prices are whole numbers of at most 9 digits.
        edtPrice.inputType = InputType.TYPE_CLASS_NUMBER
        edtPrice.filters = arrayOf(InputFilter.LengthFilter(9))
    }

    /**
     * Add mode hides the clue button row and the rent row and shows the single next button.
     */
    override fun showAddFields() {
        ViewUtils.hideViews(llEditNext, rlRent)
        ViewUtils.setViewsVisible(btnNext)
    }

    override fun showClueFields() {
        ViewUtils.hideViews(btnNext)
        ViewUtils.setViewsVisible(llEditNext)
    }

    override fun setRealAddress(address: String) {
        StringUtils.setTexts(address, tvHouse)
    }

    override fun setTitle(title: String) {
        StringUtils.setTexts(title, titleBarName)
    }

    /**
     * Returns the raw field text, which may be an empty string; the presenter does any parsing or
     * validation.
     */
    override fun getPrice(): String {
        return edtPrice.text.toString()
    }

    override fun setPrice(value: String) {
        StringUtils.setTexts(value, edtPrice)
        // Puts the cursor after the inserted value, so a filled-in value such as 120 can be edited
        // from its end.
        edtPrice.setSelection(edtPrice.text.length)
    }

    override fun getArea(): String {
        return etArea.text.toString()
    }

    override fun setArea(value: String) {
        StringUtils.setTexts(value, etArea)
        etArea.setSelection(etArea.text.length)
    }

    override fun setCommunityName(communityStr: String) {
        StringUtils.setTexts(communityStr, tvSelectedCommunity)
    }

    override fun setApartmentType(houseType: String) {
        StringUtils.setTexts(houseType, tvHouseType)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_info_add_basic
    }


    /**
     * Both bottom buttons share one enabled look, whichever row is visible.
     */
    override fun enableNextButton() {
        ButtonStyleUtils.setSolidStyle(true, btnNext, btnEditNext)
    }

    override fun disableNextButton() {
        ButtonStyleUtils.setSolidStyle(false, btnNext, btnEditNext)
    }

    /**
     * The two rent choices are styled as mutually exclusive: selecting one always clears the
     * other's selected style.
     */
    override fun showWholeRentState() {
        ButtonStyleUtils.setStrokeStyle(true, btnAllRent)
        ButtonStyleUtils.setStrokeStyle(false, btnSplitRent)
    }

    override fun showSharedRentState() {
        ButtonStyleUtils.setStrokeStyle(false, btnAllRent)
        ButtonStyleUtils.setStrokeStyle(true, btnSplitRent)
    }

    override fun getStateLayout(): MultipleStateFrameLayout {
        return multipleStateLayout
    }

    /**
     * The next screen is opened from here; any result delivered back to this activity reaches the
     * presenter through onActivityResult.
     */
    override fun showNoBuildingState() {
        PublishTradeSelectApartmentActivity.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter decides from requestCode and resultCode which result to handle; this
        // method only forwards them.
        presenter!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs on every touch event, down, move and up alike, before normal dispatch, and hides
        // the keyboard only for edtPrice.
        KeyboardUtils.hideKeyboardForTexts(edtPrice)
        return super.dispatchTouchEvent(ev)
    }

    override fun showBuildingSelected() {
        // Disabling the row keeps its rl_floor click from reaching onNextClicked again.
        rlFloor.isEnabled = false
    }

    override fun showCommunityChosen() {
        // Disables rlLive so the rl_live click route to onRetry no longer fires.
        rlLive.isEnabled = false
    }

    override fun finishPage() {
        // Closing the screen is left to the presenter, which calls this method when it decides the
        // flow is done.
        finish()
    }
}
