/*
 * Shows the follow-up records for one house and lets the user submit a new follow-up remark, which
 * can be typed or built by tapping tag chips. The house number and location arrive as intent
 * extras, and a presenter is created in initData. The presenter calls back through the FollowView
 * methods to deliver records, tags and the submit result. Chip taps toggle entries in an ordered
 * map whose values are joined into the remark field. Two text watchers keep the character counter
 * and the submit button's colour in step with the remark.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.norleria.butler.R
import com.norleria.butler.base.BaseActivity
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoFollowBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoFollowBean.ResultBean.DataBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoFollowContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoFollowPresenter
import com.norleria.butler.butler.workplace.house.service.housemanager.adapter.FollowAdapter
import com.norleria.butler.common.utils.KeyboardUtils
import com.norleria.butler.common.utils.ParseUtils
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.SimpleTextWatcher
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.widget.dialog.ConfirmListener
import com.norleria.butler.common.widget.dialog.Dialogs
import kotlinx.android.synthetic.main.activity_house_info_follow.*

import java.util.ArrayList
import java.util.LinkedHashMap

class HouseInfoFollowActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, HouseInfoFollowContract.FollowView {

    /**
     * Runs on the swipe gesture, and initData also calls it once directly for the first load.
     */
    override fun onRefresh() {
        presenter?.refreshFollowInfo()
    }

    private var presenter: HouseInfoFollowContract.FollowPresenter? = null
    private var adapter: FollowAdapter? = null
    private var houseNo: String? = null
    private var houseLocation: String? = null
    /**
     * Holds the full list from the latest response, so the "more" footer can later show every
     * record.
     */
    private var followData: ArrayList<DataBean>? = null
    /**
     * Once the footer is tapped this becomes true, and nothing here sets it back. Later refreshes
     * then show the whole list with no footer.
     */
    private var showAll: Boolean = false
    /**
     * Assigned only inside the loop of showTags, so it stays uninitialised until a non-empty tag
     * list arrives.
     */
    private lateinit var tags: List<String>
    /**
     * Key and value are both the chip text. Insertion order is kept, so selecting "A" and then "B"
     * yields the remark "A B ".
     */
    private val selectedTags = LinkedHashMap<String, String>()

    companion object {


        // These extra keys must match the ones read back in initData.
        fun start(context: Context, houseNo: String, houseLocation: String) {
            val intent = Intent()
            intent.setClass(context, HouseInfoFollowActivity::class.java)
            intent.putExtra("houseNo", houseNo)
            intent.putExtra("houseLocation", houseLocation)
            context.startActivity(intent)
        }
    }


    /**
     * houseNo is read before the presenter is created and onRefresh runs, so getHouseNo already
     * returns it when loading starts. The presenter also has to exist before setListeners and
     * onRefresh, because their null-safe calls would otherwise do nothing.
     */
    override fun initData() {
        houseNo = intent.getStringExtra("houseNo")
        houseLocation = intent.getStringExtra("houseLocation")
        presenter = HouseInfoFollowPresenter(this)
        title_bar_name.text = "房源跟进"
        tv_location.text = houseLocation
        setListeners()
        onRefresh()
        presenter?.onPresenterStart()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The counter starts at "0", and the watcher below rewrites it with the current length
        // after every edit.
        StringUtils.setTextFormatted(ResourceHelper.getString(R.string.format_word_100), tv_word_count, "0")
        edt_remark.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                val len = editable.length
                StringUtils.setTextFormatted(ResourceHelper.getString(R.string.format_word_100), tv_word_count, ParseUtils.intToString(len))
            }
        })
        // Sets the initial gray or red state before the user types anything.
        updateSubmitButton()

    }

    private fun setListeners() {
        swipe_refresh_layout.setOnRefreshListener(this)
        //退出
        btn_return.setOnClickListener {
            KeyboardUtils.hideKeyboard(this@HouseInfoFollowActivity)
            // Confirming finishes the activity, and cancelling leaves the screen unchanged.
            Dialogs.showImageConfirmDialogWithIcon(
                    true,
                    R.layout.dialog_icon_confirm_custom,
                    0,
                    "已有填写内容是否要退出",
                    "取消",
                    0,
                    "确定",
                    R.color.color_highlight,
                    null,
                    object : ConfirmListener {
                        override fun onConfirm() {
                            finish()
                        }
                    }
            )
        }
        //提交
        btn_submit.setOnClickListener {
            KeyboardUtils.hideKeyboard(this@HouseInfoFollowActivity)
            // Only a remark that StringUtils.isTextNotEmpty accepts opens the confirmation;
            // otherwise a prompt message is shown instead.
            if (StringUtils.isTextNotEmpty(edt_remark)) {
                Dialogs.showImageConfirmDialogWithIcon(
                        true,
                        R.layout.dialog_icon_confirm_custom,
                        0,
                        "是否确定提交跟进内容",
                        "取消",
                        0,
                        "确定",
                        R.color.color_highlight,
                        null,
                        object : ConfirmListener {
                            override fun onConfirm() {
                                // The trimmed text is sent first, and the field is cleared
                                // straight after, without waiting for onSubmitResult.
                                presenter?.followHouse(houseNo, StringUtils.getTrimmedText(edt_remark))
                                clearRemark()
                            }
                        }
                )
            } else {
                showMsg("请输入跟进内容")
            }
        }
        title_bar_back_arrow.setOnClickListener {
            finish()
        }
        //实时更新提交按钮
        edt_remark.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                updateSubmitButton()
            }
        })
    }

    override fun onSubmitResult(result: Boolean) {
        // The result flag picks both the toast icon and its text.
        Dialogs.showIconToast(true,
                        if (result) R.drawable.icon_succeed else {
                            R.drawable.icon_failed
                        },
                        if (result) "提交成功" else "提交失败"
                )
        // Clearing the map and rebuilding every chip from tags shows all chips unselected again.
        // If showTags has not yet set tags with at least one item, no chips are rebuilt.
        selectedTags.clear()
        flow_layout.removeAllViews()
        if (::tags.isInitialized) showTags(tags)
    }

    override fun showFollowInfo(bean: HouseInfoFollowBean) {
        hideRefreshing()
        // A new adapter is built on every call, so the data, footer and click handler are rebuilt
        // with each refresh.
        adapter = FollowAdapter(this, R.layout.item_house_info_follow)
        followData = bean.result?.data
        // The data list must be present, because the !! on its size throws otherwise. For example,
        // 5 records with showAll false show the first 3 plus a footer, and tapping the footer
        // shows all 5. With 3 or fewer records, or with showAll true, the full list is shown.
        if ((bean.result?.data?.size!! > 3 && !showAll)) {
            //设置foot
            val view: View = LayoutInflater.from(this).inflate(R.layout.item_follow_more, null)
            val temp = ArrayList<DataBean>()
            // The range 0..2 is inclusive, giving indices 0, 1 and 2, which all exist because the
            // size is above 3.
            for (i in 0..2) {
                temp.add(followData!![i])
            }
            adapter?.setData(temp)
            adapter?.setFooterView(view)
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    adapter?.setData(followData!!)
                    adapter?.removeAllFooterView()
                    // Setting this makes later refreshes keep showing the full list.
                    showAll = true
                }
            })
        } else {
            adapter?.setData(followData)
        }
        adapter?.loadMoreEnd(false)
        // The layout manager and adapter are attached again on every call.
        recycleView.setLayoutManager(LinearLayoutManager(this))
        recycleView.setAdapter(adapter)

    }

    override fun hideRefreshing() {
        swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Each item becomes a chip, and the flow layout is laid out again after each one is added.
     */
    override fun showTags(data: List<String>) {
        for (item in data) {
            tags = data
            val v = createTagView(item)
            flow_layout.addTagView(v, View.OnClickListener { v ->
                val editText = v.findViewById<View>(R.id.tv_item) as TextView
                val tag = editText.text.toString()
                // A tag that is not yet selected is added and drawn with a red border. A tag that
                // is already selected is removed and drawn gray again.
                if (!selectedTags.containsKey(tag)) {
                    selectedTags[tag] = tag
                    v.setBackgroundResource(R.drawable.bg_stroke_red_r5)
                    editText.setTextColor(ResourceHelper.getColor(R.color.color_highlight))
                } else {
                    selectedTags.remove(tag)
                    v.setBackgroundResource(R.drawable.bg_stroke_gray_r5)
                    editText.setTextColor(ResourceHelper.getColor(R.color.color_text_title))
                }
                // The whole remark is replaced with the selected tags, so any typed text is
                // overwritten on every tap. The cursor is then placed at the end of the new text.
                val reamrk = buildRemarkText()
                edt_remark.setText(reamrk)
                edt_remark.setSelection(reamrk.length)

            })
            flow_layout.relayout()
        }
    }

    /**
     * Each value is followed by a space, so the text always ends with one. An empty map gives an
     * empty string.
     */
    private fun buildRemarkText(): String {
        val buffer = StringBuffer()
        for (item in selectedTags) {
            buffer.append(item.value)
            buffer.append(" ")
        }
        return buffer.toString()
    }

    private fun createTagView(name: String): View {
        // The view is inflated against flow_layout so its layout params apply, but it is not
        // attached here because addTagView does the adding.
        val v: View = LayoutInflater.from(this).inflate(R.layout.item_house_follow_up_tag, flow_layout, false)
        val itemName = v.findViewById<View>(R.id.tv_item) as TextView
        itemName.text = name
        return v
    }

    fun clearRemark() {
        StringUtils.setTexts("", edt_remark)
    }

    /**
     * Returns the extra read in initData, which is null if the activity was started without it.
     */
    override fun getHouseNo(): String? {
        return houseNo
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_info_follow
    }

    fun updateSubmitButton() {
        // Uses the untrimmed length, so text made only of spaces turns the button red even though
        // the submit check rejects it.
        btn_submit.setBackgroundResource(if (edt_remark.length() > 0) R.drawable.btn_red else R.drawable.btn_gray)
    }


}
