/*
 * Lets the user enter a contact name and mobile number for a house listing, acting as the view
 * side of a publish contract driven by HouseOwnerPresenter. initData creates and starts the
 * presenter and, if the launch intent carries a PostEditOrAddHouseInfoBean, hands it to the
 * presenter through setPostParam. The presenter reads and fills the two fields through the get/set
 * methods, and each change re-checks the mobile to restyle the next button. Clicks are forwarded
 * to the presenter after the keyboard is hidden, and the presenter is stopped in onDestroy.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTouch
import com.norleria.butler.R
import com.norleria.butler.base.BaseActivity
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoPublishContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseOwnerPresenter
import com.norleria.butler.common.utils.ButtonStyleUtils
import com.norleria.butler.common.utils.KeyboardUtils
import com.norleria.butler.common.utils.SimpleTextWatcher
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.utils.ViewUtils
import com.norleria.butler.common.widget.CleanEditText
import com.norleria.butler.common.widget.RoundButton

class HouseInfoAddOwnerActivity : BaseActivity(), HouseInfoPublishContract.PublishView {

    /**
     * Shared by both edit fields, so an edit in either one re-evaluates the next button; it reads
     * the lateinit presenter, so no text may change before initData assigns it.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            refreshNextButton()
        }
    }

    @BindView(R.id.edt_connect_name)
    lateinit var edtConnectName: CleanEditText
    @BindView(R.id.edt_connect_mobile)
    lateinit var edtConnectMobile: CleanEditText
    @BindView(R.id.tv_look_time)
    lateinit var tvLookTime: TextView
    @BindView(R.id.view)
    lateinit var view: View
    @BindView(R.id.btn_next)
    lateinit var btnNext: RoundButton
    @BindView(R.id.title_bar_name)
    lateinit var titleBarName: TextView

    private lateinit var presenter: HouseInfoPublishContract.PublishPresenter

    /**
     * Tapping the container background dismisses the keyboard; the event is not consumed here but
     * passed to the activity's own onTouchEvent, whose result is returned.
     */
    @OnTouch(R.id.fl_container)
    fun onContentTouchEvent(event: MotionEvent): Boolean {
        KeyboardUtils.hideKeyboard(this)
        return super.onTouchEvent(event)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The bound `view` starts hidden on this screen.
        ViewUtils.hideViews(view)
        edtConnectMobile.addTextChangedListener(textWatcher)
        edtConnectName.addTextChangedListener(textWatcher)
    }

    override fun initData() {
        presenter = HouseOwnerPresenter(this)
        presenter.onPresenterStart()
        // The extra is optional; without it setPostParam is never called and the presenter works
        // without a post param.
        if (intent != null && intent.hasExtra("intent://postHouseInfoParam")) {
            val param = intent.getParcelableExtra<PostEditOrAddHouseInfoBean>("intent://postHouseInfoParam")
            presenter.setPostParam(param)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_info_add_owner
    }

    override fun onDestroy() {
        // The presenter is stopped only after the base class has finished its own teardown.
        super.onDestroy()
        presenter.onPresenterStop()
        KeyboardUtils.hideKeyboard(this)
    }

    @OnClick(R.id.title_bar_back_arrow, R.id.rl_look_time, R.id.btn_next)
    fun onViewClicked(view: View) {
        // Every handled click hides the keyboard first; the back arrow goes through
        // presenter.clearForm rather than calling finish here.
        KeyboardUtils.hideKeyboard(this)
        when (view.id) {
            R.id.title_bar_back_arrow -> presenter.clearForm()

            R.id.btn_next -> presenter.openApartmentType()
            R.id.rl_look_time -> presenter.onTimeClick()
        }
    }

    override fun getConnectName(): String {
        return StringUtils.getTextViewText(edtConnectName)
    }

    override fun setConnectName(value: String) {
        setTextAndRefresh(value, edtConnectName)
    }

    override fun getConnectMobile(): String {
        return StringUtils.getTextViewText(edtConnectMobile)
    }

    override fun setConnectMobile(value: String) {
        setTextAndRefresh(value, edtConnectMobile)
    }

    override fun setTitle(title: String) {
        StringUtils.setTexts(title, titleBarName)
    }

    override fun setLookTime(text: String) {
        StringUtils.setTexts(text, tvLookTime)
    }

    override fun closePage() {
        finish()
    }

    override fun showMsg(msg: String) {
        ToastUtils.showShortText(msg)
    }

    /**
     * Refreshes explicitly after setting text, so the button state follows values written by the
     * presenter as well as those typed by the user.
     */
    private fun setTextAndRefresh(text: String, view: TextView) {
        StringUtils.setTexts(text, view)
        refreshNextButton()
    }

    private fun refreshNextButton() {
        // Validity comes solely from presenter.checkMobile(false); true gives btnNext the solid
        // style, false the other style.
        val isValid = presenter.checkMobile(false)
        ButtonStyleUtils.setSolidStyle(isValid, btnNext)
    }

    companion object {

        fun start(context: Context, info: PostEditOrAddHouseInfoBean) {
            val intent = Intent(context, HouseInfoAddOwnerActivity::class.java)
            // The key must match the one read in initData, or the bean is silently ignored.
            intent.putExtra("intent://postHouseInfoParam", info)
            context.startActivity(intent)
        }
    }

}
