/*
 * Screen for editing a house listing's title, where the presenter drives the logic and this
 * activity only supplies views and callbacks. initData creates and starts the presenter, then
 * attaches a text watcher so every edit asks the presenter to validate again. The presenter calls
 * back through the SaveView methods: it reads and writes the title text, hands over the adapter
 * for the grid of choices, toggles the confirm button style and finally returns an intent. Callers
 * open it through start with startActivityForResult and the listing fields as extras, and get the
 * title back through finishWithResult. Clicks, edits and onDestroy all use the presenter with !!,
 * so it must be set in initData first.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTouch

import com.norleria.butler.R
import com.norleria.butler.base.BaseActivity
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoSaveContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseTitlePresenter
import com.norleria.butler.common.utils.ButtonStyleUtils
import com.norleria.butler.common.utils.DisplayUtils
import com.norleria.butler.common.utils.KeyboardUtils
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.SimpleTextWatcher
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.widget.CleanEditText
import com.norleria.butler.common.widget.RoundButton

class HouseInfoTitleActivity : BaseActivity(), HouseInfoSaveContract.SaveView {

    @BindView(R.id.title_bar_name)
    lateinit var titleBarName: TextView
    @BindView(R.id.edt_house_info_title_result)
    lateinit var edtHouseInfoTitleResult: CleanEditText
    @BindView(R.id.rv_container)
    lateinit var rvContainer: RecyclerView
    @BindView(R.id.btn_confirm)
    lateinit var btnConfirm: RoundButton

    override fun getLayoutId(): Int {
        return R.layout.activity_house_info_title
    }

    override fun initView(savedInstanceState: Bundle?) {
        StringUtils.setTexts(ResourceHelper.getString(R.string.house_info_title), titleBarName)
    }

    override fun initData() {
        // The presenter is assigned before the watcher is added, so afterTextChanged always finds
        // it set.
        presenter = HouseTitlePresenter(this)
        presenter!!.onPresenterStart()

        edtHouseInfoTitleResult.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // This runs on every change, including text written by setInputTitle, so filling
                // the field from code also re-validates it; false is passed as given.
                presenter!!.validate(false)
            }
        })
    }

    /**
     * This is assigned only in initData; every use below goes through !!, so a call that runs
     * before initData throws NullPointerException.
     */
    private var presenter: HouseInfoSaveContract.SavePresenter? = null

    /**
     * 确认发布/返回
     */
    @OnClick(R.id.btn_confirm, R.id.title_bar_back_arrow)
    fun onViewClicked(view: View) {
        // 隐藏键盘
        KeyboardUtils.hideKeyboard(this)

        // The keyboard is hidden before this branch, so it closes whether the user confirms or
        // leaves.
        when (view.id) {
        // 确认提交
            R.id.btn_confirm -> {
                presenter!!.submit()
            }
        // 返回提交界面
            R.id.title_bar_back_arrow -> finish()
        }
    }

    // 点击空白处隐藏键盘
    @OnTouch(R.id.bottom_split_line, R.id.rl_root)
    fun onContentTouchEvent(event: MotionEvent): Boolean {
        KeyboardUtils.hideKeyboard(this)
        // The touch result is the activity's own default onTouchEvent, so hiding the keyboard does
        // not change whether the touch is consumed.
        return super.onTouchEvent(event)
    }

    override fun getInputTitle(): String {
        return edtHouseInfoTitleResult.text.toString()
    }

    override fun setInputTitle(title: String) {
        StringUtils.setTexts(title, edtHouseInfoTitleResult) // 手动改光标位置，+改的时候在末尾添加，而不是开头
        // Without this the cursor stays where setTexts leaves it; with the title "abc" the cursor
        // moves to index 3, the end.
        edtHouseInfoTitleResult.setSelection(title.length)
    }

    override fun showList(adapter: RecyclerView.Adapter<*>) {
        // Three columns with vertical scrolling turned off, so seven items lay out as rows of 3, 3
        // and 1 inside the page.
        val gridLayoutManager = object : GridLayoutManager(this, 3) { // 后面的布局参数是每一行显示的个数
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // Every cell gets a 10dp gap above it from TopSpacingDecoration.
        rvContainer.addItemDecoration(TopSpacingDecoration())
        rvContainer.layoutManager = gridLayoutManager
        rvContainer.adapter = adapter
    }

    override fun setConfirmEnabled(isEnable: Boolean) {
        ButtonStyleUtils.setSolidStyle(isEnable, btnConfirm)
    }

    override fun finishWithResult(intent: Intent) {
        // The caller's onActivityResult receives result code 256 together with this intent.
        setResult(256, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped after the base class has run its own teardown.
        presenter!!.onPresenterStop()
        KeyboardUtils.hideKeyboard(this)
    }

    companion object {
        /**
         * The context is cast to Activity, so passing an application or service context throws
         * ClassCastException; requestCode is handed straight to startActivityForResult.
         */
        fun start(context: Context, requestCode: Int,
                  mCommunityName: String, mArea: String, price: String,
                  mRentTypeName: String,  mApartmentTypeName: String, oldTitle: String) {
            val intent = Intent(context, HouseInfoTitleActivity::class.java)
            intent.putExtra("intent://param_community_name", mCommunityName)
            intent.putExtra("intent://param_apartment_type_name", mApartmentTypeName)
            intent.putExtra("intent://param_area", mArea)
            intent.putExtra("intent://param_price", price)
            intent.putExtra("intent://param_rent_type_name", mRentTypeName)
            intent.putExtra("intent://param_old_title", oldTitle)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the top offset is set, so the left, right and bottom spacing stays zero.
            outRect.top = DisplayUtils.dpToPx(10f)
        }
    }
}
