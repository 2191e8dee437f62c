/*
 * Shows a three-column grid of equipment tags for a house being added, inside a layout that can
 * switch between states. initData creates and starts the equipment presenter, and the reload
 * listener asks it to load the equipment again. The presenter supplies the title, messages and
 * list adapter through the view methods. It is started in initData and stopped in onDestroy, and
 * the next button hands control back to it to open the owner step.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.norleria.butler.R
import com.norleria.butler.base.BaseMultiStateActivity
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoTagContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseEquipmentPresenter
import com.norleria.butler.common.utils.DisplayUtils
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.utils.ViewUtils
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout

class HouseInfoAddEquipmentMatchingActivity : BaseMultiStateActivity(), HouseInfoTagContract.TagView {

    /**
     * Created in initData; onDestroy, the reload listener and the click handler all use !!, so
     * they rely on initData having run.
     */
    private var presenter: HouseInfoTagContract.TagPresenter? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_house_info_add_equipment_mathcing
    }

    @BindView(R.id.multiple_state_layout)
    lateinit var multipleStateFrame: MultipleStateFrameLayout

    @BindView(R.id.title_bar_name)
    lateinit var titleBarName: TextView

    @BindView(R.id.rv_container)
    lateinit var rvList: RecyclerView

    @BindView(R.id.view)
    lateinit var view: View

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.hideViews(view)
        rvList.addItemDecoration(TopSpaceItemDecoration())


    }

    override fun getStateLayout(): MultipleStateFrameLayout? {
        return multipleStateFrame
    }

    override fun initData() {
        presenter = HouseEquipmentPresenter(this);
        presenter!!.onPresenterStart()

        multipleStateFrame.setOnReloadListener {
            // Tapping reload in the state layout retries only the equipment load, not the whole
            // presenter start.
            presenter!!.loadEquipment()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the onPresenterStart call in initData.
        presenter!!.onPresenterStop()
    }

    override fun showMsg(msg: String) {
        ToastUtils.createShortTextToast(msg)
    }

    override fun showTitle(title: String) {
        StringUtils.setTexts(title, titleBarName)
    }

    override fun setListAdapter(l: RecyclerView.Adapter<*>) {
        rvList.adapter = l
        // Three columns per row; nested scrolling is turned off so the list does not run its own
        // nested scroll inside a scrolling parent.
        rvList.layoutManager = GridLayoutManager(this, 3)
        rvList.isNestedScrollingEnabled=false
    }

    @OnClick(R.id.title_bar_back_arrow, R.id.btn_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.title_bar_back_arrow -> {
                finish()
            }
            R.id.btn_next -> {
                presenter!!.openAddOwner()
            }

        }
    }

    /**
     * Gives every item an 18 dp top offset, converted to pixels, so each grid row, including the
     * first, sits below an equal gap.
     */
    internal class TopSpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = DisplayUtils.dpToPx(18f)
        }
    }

    companion object {
        fun start(context: Context, param: PostEditOrAddHouseInfoBean) {
            val aty = Intent(context, HouseInfoAddEquipmentMatchingActivity::class.java)
            aty.putExtra("intent://postHouseInfoParam", param)
            context.startActivity(aty)
        }
    }


}
