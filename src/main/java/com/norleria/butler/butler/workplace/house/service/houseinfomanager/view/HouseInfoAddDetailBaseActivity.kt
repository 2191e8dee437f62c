/*
 * Base screen for entering a house's details, working as a passive view for a presenter that a
 * subclass supplies through createPresenter. initData builds and starts that presenter, then wires
 * listeners so that edits, row taps, reloads and activity results are all forwarded to it. The
 * presenter writes results back through the show and set methods and reads the form through the
 * get methods. Every handler calls presenter with !!, so initData must run before any of them, and
 * onDestroy stops the presenter.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.norleria.butler.R
import com.norleria.butler.base.BaseMultiStateActivity
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoEditContract
import com.norleria.butler.common.utils.ButtonStyleUtils
import com.norleria.butler.common.utils.KeyboardUtils
import com.norleria.butler.common.utils.SimpleTextWatcher
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.utils.ViewUtils
import com.norleria.butler.common.widget.CleanEditText
import com.norleria.butler.common.widget.RoundButton
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout

/**
 * Holds no form state apart from the bound views; the presenter owns the logic and decides what
 * these views display.
 */
abstract class HouseInfoAddDetailBaseActivity : BaseMultiStateActivity(), HouseInfoEditContract.EditView {
    @BindView(R.id.btn_next)
    lateinit var btnNext: RoundButton
    @BindView(R.id.edt_floor)
    lateinit var edtFloor: CleanEditText
    @BindView(R.id.edt_floor_total)
    lateinit var edtFloorTotal: CleanEditText
    @BindView(R.id.edt_house_num)
    lateinit var edtHouseNum: CleanEditText
    @BindView(R.id.edt_house_title)
    lateinit var edtHouseTitle: TextView
    @BindView(R.id.edt_ladder_num)
    lateinit var edtLadderNum: CleanEditText
    @BindView(R.id.edt_introduce)
    lateinit var etIntroduce: EditText
    @BindView(R.id.multiple_state_layout)
    lateinit var multipleStateLayout: MultipleStateFrameLayout
    @BindView(R.id.title_bar_name)
    lateinit var titleBarName: TextView
    @BindView(R.id.tv_building_Type)
    lateinit var tvBuildingType: TextView
    @BindView(R.id.tv_decoration)
    lateinit var tvDecoration: TextView
    @BindView(R.id.tv_title_introduce_num)
    lateinit var tvEdtNum: TextView
    @BindView(R.id.tv_elevator)
    lateinit var tvElevator: TextView
    @BindView(R.id.tv_era)
    lateinit var tvEra: TextView
    @BindView(R.id.tv_heating_method)
    lateinit var tvHeatingMethod: TextView
    @BindView(R.id.tv_select_orientation)
    lateinit var tvSelectOrientation: TextView

    @BindView(R.id.view)
    lateinit var view: View

    companion object

    /**
     * Null until initData assigns it; it stays null if createPresenter is never reached, which is
     * why onDestroy checks it.
     */
    private var presenter: HouseInfoEditContract.EditPresenter? = null

    /**
     * Called once, from initData; the returned presenter is the one every later callback uses.
     */
    abstract fun createPresenter(): HouseInfoEditContract.EditPresenter

    /**
     * One watcher instance shared by five fields, so an edit to any of them re-runs the
     * presenter's validateAll with false, which can then toggle the next button through
     * enableNextButton or disableNextButton.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            presenter!!.validateAll(false)
        }
    }

    /**
     * Shared setter for fields whose text the presenter pushes in; it delegates to
     * StringUtils.setTexts like the other show methods.
     */
    private fun setTextToView(s: String, view: TextView) {
        StringUtils.setTexts(s, view);
    }

    override fun initView(bundle: Bundle?) {
        // Starts with the bound view hidden.
        ViewUtils.hideViews(view)
    }

    override fun initData() {
        // The presenter is created and started before any listener is attached, so the watchers
        // and the reload listener find it non-null when they fire.
        presenter = createPresenter()
        presenter!!.onPresenterStart()
        /** 楼层 */
        edtFloor.addTextChangedListener(textWatcher)
        /** 总楼层 */
        edtFloorTotal.addTextChangedListener(textWatcher)
        /** 房源标题 */
        edtHouseTitle.addTextChangedListener(textWatcher)
        /** 栋号 */
        edtLadderNum.addTextChangedListener(textWatcher)
        /** 室号 */
        edtHouseNum.addTextChangedListener(textWatcher)
        /** 房源描述 */
        etIntroduce.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // Only the raw length is sent; the presenter turns it into the string that comes
                // back through showIntroduceCount.
                presenter!!.showTextCount(editable.length)
            }
        })
        // Retry from the error state reloads the metadata through the presenter.
        multipleStateLayout.setOnReloadListener(object : MultipleStateFrameLayout.OnReloadListener {
            override fun onReload(view: View?) {
                presenter!!.loadMetaData()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against the case where initData never ran, so presenter is still null.
        if (presenter != null) {
            presenter!!.onPresenterStop()
        }
        KeyboardUtils.hideKeyboard(this)
    }

    @OnClick(2131297643, 2131297647, 2131297454, 2131297451, 2131296419, 2131297404, 2131297398, 2131297397, 2131297380)
    fun onViewClicked(view: View) {
        // The keyboard is hidden before any picker or submit is handled, so it does not cover the
        // picker.
        KeyboardUtils.hideKeyboard(this)
        when (view.id) {
            // The back arrow does not finish the screen itself; it hands off to onSubmitRequested,
            // and the presenter can close the page through closePage.
            R.id.title_bar_back_arrow -> //返回箭头
                presenter!!.onSubmitRequested()
            R.id.rl_era -> //年代
                presenter!!.showEraPicker()
            R.id.rl_building_type -> //栋类型
                presenter!!.showBuildTypePicker()
            R.id.rl_select_decoration -> //装修情况
                presenter!!.showDecorationPicker()
            R.id.rl_select_orientation -> //房源朝向
                presenter!!.showOrientationPicker()
            R.id.rl_elevator -> //电梯
                presenter!!.showElevatorPicker()
            R.id.rl_heating_method -> {
                //供暖方式
                presenter!!.showHeatingPicker()
            }
            R.id.btn_next ->
                //下一步
                presenter!!.collectParamData()
        }
    }

    /**
     * Sets the count string exactly as the presenter formatted it.
     */
    override fun showIntroduceCount(num: String) {
        tvEdtNum.setText(num)
    }

    override fun showOrientation(select: String) {
        StringUtils.setTexts(select, tvSelectOrientation)
    }

    override fun showDecoration(select: String) {
        StringUtils.setTexts(select, tvDecoration)
    }

    override fun showFloor(num: String) {
        setTextToView(num, edtFloor);
        // Moves the cursor to the end of the new text, e.g. "12" puts the cursor at index 2, so
        // typing continues after the pushed value.
        edtFloor.setSelection(num.length);
    }

    override fun showFloorTotal(num: String) {
        setTextToView(num, edtFloorTotal);
    }

    override fun showTitle(title: String) {
        StringUtils.setTexts(title, titleBarName)
    }

    override fun closePage() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from screens the presenter opened are passed on unchanged for it to interpret.
        presenter!!.onActivityResult(requestCode, resultCode, data)
    }

    @OnClick(2131297407, 2131296610, 2131297665)
    fun onViewClicked() {
        presenter!!.showTitleEditor()
    }

    override fun setIntroduceMaxLength(length: Int) {
        // Replaces the whole filter array with a single length filter, so any filters set on the
        // field before are dropped.
        etIntroduce.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    override fun showElevator(text: String) {
        StringUtils.setTexts(text, tvElevator);
    }

    override fun showBuildingType(text: String) {
        StringUtils.setTexts(text, tvBuildingType);
    }

    override fun showEra(text: String) {
        StringUtils.setTexts(text, tvEra);
    }

    override fun showHeatingMethod(text: String) {
        StringUtils.setTexts(text, tvHeatingMethod);
    }

    override fun enableNextButton() {
        // Both button methods only change the style of btnNext through ButtonStyleUtils; they
        // contain no validation themselves.
        ButtonStyleUtils.setSolidStyle(true, btnNext);
    }

    override fun disableNextButton() {
        ButtonStyleUtils.setSolidStyle(false, btnNext);
    }

    override fun showMsg(msg: String) {
        ToastUtils.createShortTextToast(msg)
    }

    override fun getStateLayout(): MultipleStateFrameLayout {
        return multipleStateLayout
    }

    override fun getFloorTotal(): String {
        // Floor, floor total and title are returned trimmed through StringUtils.getTrimmedText.
        return StringUtils.getTrimmedText(edtFloorTotal);
    }

    override fun getFloor(): String {
        return StringUtils.getTrimmedText(edtFloor);
    }

    override fun getHouseTitle(): String {
        return StringUtils.getTrimmedText(edtHouseTitle);
    }

    override fun setHouseTitle(value: String) {
        setTextToView(value, edtHouseTitle);
    }

    override fun getIntroduce(): String {
        // Unlike the trimmed getters, introduce, ladder number and house number return the raw
        // text with any surrounding spaces kept.
        return etIntroduce.text.toString()
    }

    override fun setIntroduce(value: String) {
        // The text set here fires the introduce watcher, so the count display is refreshed as
        // well.
        StringUtils.setTexts(value,etIntroduce);
    }

    override fun getLadderNum(): String {
        return edtLadderNum.text.toString()
    }

    override fun setLadderNum(value: String) {
        StringUtils.setTexts(value,edtLadderNum);
    }

    override fun getHouseNum(): String {
        return edtHouseNum.text.toString()
    }

    override fun setHouseNum(value: String) {
        StringUtils.setTexts(value,edtHouseNum);
    }
}
