/*
 * Lets the user build a house listing title by typing, or by toggling up to four preset chips
 * (community name, apartment type, area, price, rent type) whose texts arrive as intent extras,
 * and returns the title to the caller. initData reads the extras, fills the editor with any old
 * title and builds one SelectedItem per chip. A chip click that changes the selection rewrites the
 * editor text from the selected chips in click order and refreshes the confirm button. Confirm
 * checks that the editor has input, then sends the text back under EXTRA_HOUSE_TITLE with
 * RESULT_CODE.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.norleria.butler.R
import com.norleria.butler.base.BaseActivity
import com.norleria.butler.common.utils.ResourceUtils
import com.norleria.butler.common.utils.SimpleTextWatcher
import com.norleria.butler.common.utils.TextViewUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.utils.ViewUtils
import com.norleria.butler.common.widget.CleanEditText

class HouseInfoTitleActivity2 : BaseActivity(){

    @BindView(R.id.btn_confirm)
    @JvmField var btnConfirm: TextView? = null

    @BindView(R.id.edt_house_info_title_result)
    @JvmField var edtHouseInfoTitleResult: CleanEditText? = null

    @BindView(R.id.title_bar_name)
    @JvmField var titleBarName: TextView? = null

    @BindView(R.id.tv_btn_select_apartment_type)
    @JvmField var tvBtnSelectApartmentType: TextView? = null

    @BindView(R.id.tv_btn_select_area)
    @JvmField var tvBtnSelectArea: TextView? = null

    @BindView(R.id.tv_btn_select_community_name)
    @JvmField var tvBtnSelectCommunityName: TextView? = null

    @BindView(R.id.tv_btn_select_price)
    @JvmField var tvBtnSelectPrice: TextView? = null

    @BindView(R.id.tv_btn_select_rent_type)
    @JvmField var tvBtnSelectRentType: TextView? = null

    companion object {
        /**
         * Passed to setResult in confirm, so the caller receives 256 as the result code, not
         * RESULT_OK.
         */
        val RESULT_CODE = 256

        /**
         * 房源标题
         */
        val EXTRA_HOUSE_TITLE = "intent://house_title"

        /**
         * 小区名称
         */
        val EXTRA_COMMUNITY_NAME = "intent://mCommunityName"

        /**
         * 户型
         */
        val EXTRA_APARTMENT_TYPE_NAME = "intent://mApartmentTypeName"

        /**
         * 面积
         */
        val EXTRA_AREA = "intent://mArea"

        /**
         * 价格
         */
        val EXTRA_PRICE = "intent://mPrice"

        /**
         * 出租类型
         */
        val EXTRA_RENT_TYPE_NAME = "intent://mRentTypeName"

        /**
         * 老的房源标题
         */
        val EXTRA_OLD_TITLE = "intent://oldTitle"

        /**
         * 最大选择数量
         */
        private val MAX_SELECTION_COUNT = 4
    }

    /**
     * Filled from the launching intent in handleIntent; each stays null when its extra is absent.
     */
    private var communityName: String? = null
    private var apartmentTypeName: String? = null
    private var area: String? = null
    private var price: String? = null
    private var rentTypeName: String? = null
    private var oldTitle: String? = null

    override fun initView(savedInstanceState: Bundle) {
        val houseInfoTitle = ResourceUtils.getString(R.string.house_info_title)
        TextViewUtils.setText(houseInfoTitle, titleBarName!!)
        // Sets the button background from whatever the editor holds at this point.
        updateConfirmButton()
    }

    override fun getLayoutId(): Int = R.layout.activity_house_info_title


    override fun initData() {
        // handleIntent must run first because showOldTitle, registerSelectableItems and the
        // rent-type visibility check all read the fields it sets.
        handleIntent(intent)
        showOldTitle()
        registerSelectableItems()
        addTitleWatcher()
        // The rent-type chip is shown only when that extra is non-empty.
        setRentTypeVisible(TextViewUtils.isNotEmpty(rentTypeName))
    }

    /**
     * 显示老的房源标题
     */
    private fun showOldTitle() {
        if (TextViewUtils.hasText(oldTitle)) {
            TextViewUtils.setText(oldTitle, edtHouseInfoTitleResult!!)
            val oldTitleLength = oldTitle!!.length
            // Puts the cursor after the old title so further typing appends to it.
            edtHouseInfoTitleResult!!.setSelection(oldTitleLength)
        }
    }

    /**
     * 添加房源标题变化监听
     */
    private fun addTitleWatcher() {
        // Any change to the editor text, whether typed or written by toggleSelection, re-evaluates
        // the confirm button.
        edtHouseInfoTitleResult!!.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateConfirmButton()
            }
        })
    }

    private fun handleIntent(data: Intent?) {
        if (data != null) {
            communityName = data.getStringExtra(EXTRA_COMMUNITY_NAME)
            apartmentTypeName = data.getStringExtra(EXTRA_APARTMENT_TYPE_NAME)
            area = data.getStringExtra(EXTRA_AREA)
            price = data.getStringExtra(EXTRA_PRICE)
            rentTypeName = data.getStringExtra(EXTRA_RENT_TYPE_NAME)
            oldTitle = data.getStringExtra(EXTRA_OLD_TITLE)

        }
    }

    /**
     * Keyed by chip view id. Each entry is created once, so its selected flag carries over between
     * clicks.
     */
    private val selectableItems = HashMap<Int, SelectedItem>()

    /**
     * Holds a chip's display text and its on/off state. The same instance sits in both
     * selectableItems and selectedItems, so flipping selected is seen through both maps.
     */
    private inner class SelectedItem(
                private val viewId: Int,
                var selected: Boolean,
                val text: String)

    private fun registerSelectableItems() {
        // Each extra is asserted non-null with !!, so the launching intent must supply all five
        // chip texts, including rent type.
        selectableItems[R.id.tv_btn_select_community_name] = SelectedItem(R.id.tv_btn_select_community_name, false, communityName!!)
        selectableItems[R.id.tv_btn_select_apartment_type] = SelectedItem(R.id.tv_btn_select_apartment_type, false, apartmentTypeName!!)
        selectableItems[R.id.tv_btn_select_area] = SelectedItem(R.id.tv_btn_select_area, false, area!!)
        selectableItems[R.id.tv_btn_select_price] = SelectedItem(R.id.tv_btn_select_price, false, price!!)
        selectableItems[R.id.tv_btn_select_rent_type] = SelectedItem(R.id.tv_btn_select_rent_type, false, rentTypeName!!)
    }

    /**
     * Insertion order gives the chip order in the title. Deselecting and reselecting a chip
     * removes it and re-adds it, which moves it to the end.
     */
    private val selectedItems = LinkedHashMap<Int, SelectedItem>()

    @OnClick(R.id.tv_btn_select_community_name, R.id.tv_btn_select_apartment_type, R.id.tv_btn_select_area, R.id.tv_btn_select_price, R.id.tv_btn_select_rent_type, R.id.btn_confirm, R.id.title_bar_back_arrow)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Finishes without calling setResult, so the caller gets no title.
            R.id.title_bar_back_arrow -> this.finish()
            R.id.btn_confirm -> confirm()
            R.id.tv_btn_select_area -> {
                toggleSelection(tvBtnSelectArea, R.id.tv_btn_select_area)
                updateConfirmButton()
            }
            R.id.tv_btn_select_community_name -> {
                toggleSelection(tvBtnSelectCommunityName, R.id.tv_btn_select_community_name)
                updateConfirmButton()
            }
            R.id.tv_btn_select_price -> {
                toggleSelection(tvBtnSelectPrice, R.id.tv_btn_select_price)
                updateConfirmButton()
            }
            R.id.tv_btn_select_apartment_type -> {
                toggleSelection(tvBtnSelectApartmentType, R.id.tv_btn_select_apartment_type)
                updateConfirmButton()
            }
            R.id.tv_btn_select_rent_type -> {
                toggleSelection(tvBtnSelectRentType, R.id.tv_btn_select_rent_type)
                updateConfirmButton()
            }
        }
    }

    /**
     * 确认房源标题
     */
    private fun confirm() {
        // Passing true makes an empty editor show a toast instead of confirming.
        if (checkTitle(true)) {
            val intent = Intent()
            val inputResult = TextViewUtils.getText(edtHouseInfoTitleResult!!)
            intent.putExtra(EXTRA_HOUSE_TITLE, inputResult)
            setResult(RESULT_CODE, intent)
            finish()
        }
    }

    /**
     * textview切换选中状态
     *
     * @param tv        　需要切换选中状态的TextView
     * @param viewResId 需要切换选中状态的TextView id
     */
    private fun toggleSelection(tv: TextView?, viewResId: Int) {
        if (selectedItems.size <= MAX_SELECTION_COUNT) {
            val clickItem: SelectedItem = selectableItems[viewResId]!!
            // With four chips already selected, a click on an unselected chip is refused with a
            // toast. A selected chip can still be cleared, so the count never goes above four.
            if (selectedItems.size == MAX_SELECTION_COUNT && !clickItem.selected) {
                ToastUtils.show("最多选择四项")
                return
            }
            clickItem.selected = !clickItem.selected
            // Red text and a red border mark a selected chip; gray marks an unselected one.
            tv!!.setTextColor(ResourceUtils.getColor(if (clickItem.selected) R.color.norleria_red else R.color.color_text_title))
            tv.setBackgroundResource(if (clickItem.selected) R.drawable.bg_stroke_red_r5 else R.drawable.bg_stroke_gray_r5)

            if (clickItem.selected) {
                selectedItems[viewResId] = clickItem
            } else {
                selectedItems.remove(viewResId)
            }

            // Rebuilds the whole title from the selected chips and overwrites anything typed. Each
            // text is followed by a space: selecting community "Sunrise" and then area "80" gives
            // "Sunrise 80 ", with a trailing space.
            val titleBuilder = StringBuilder()
            for (item: SelectedItem in selectedItems.values) {
                if (item.selected) {
                    titleBuilder.append(item.text).append(" ")
                }
            }
            val title = titleBuilder.toString()
            TextViewUtils.setText(title, edtHouseInfoTitleResult!!)
            // Moves the cursor to the end of the rebuilt title.
            edtHouseInfoTitleResult!!.setSelection(title.length)

        }
    }


    /**
     * 检查房源标题
     *
     * @return 是否合法
     */
    private fun checkTitle(isShowTip: Boolean): Boolean {
        // TextViewUtils.hasInput decides whether the editor counts as filled. The result controls
        // both confirm and the button background.
        val title = TextViewUtils.hasInput(edtHouseInfoTitleResult)
        if (!title && isShowTip) {
            ToastUtils.show("请选择或输入房源标题")
        }
        return title
    }

    /**
     * 更新按钮状态
     */
    private fun updateConfirmButton() {
        // Only the background changes; the button stays clickable, and confirm checks the title
        // again.
        btnConfirm!!.setBackgroundResource(if (checkTitle(false)) R.drawable.btn_main_bg else R.drawable.btn_gray)
    }


    /**
     * 设置出租类型的可见性
     *
     * @param visible boolean
     */
    fun setRentTypeVisible(visible: Boolean) {
        // Shows or hides the rent-type chip through ViewUtils.
        ViewUtils.setVisible(visible, tvBtnSelectRentType!!)
    }


}
