/*
 * Lets the user pick tags for a house listing that is being edited or added, shows them in a
 * three-column grid, and saves them either alone or followed by a jump to the main screen. The
 * caller passes the listing bean through start. initData creates the presenter first, then hands
 * it the bean from the intent, because handleIntent dereferences the presenter. The presenter
 * answers through the TagsListView callbacks: it supplies the adapter and toggles the button
 * states. Both buttons call saveTags, and onSaveFinished reports back which one was used.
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
import com.norleria.butler.base.session.AccountHelper
import com.norleria.butler.butler.main.MainActivity
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoTagsContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoEquipmentPresenter
import com.norleria.butler.common.utils.ButtonStyleUtils
import com.norleria.butler.common.utils.DebugHelper
import com.norleria.butler.common.utils.DisplayUtils
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.widget.RoundButton
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout

class HouseInfoEditTagActivity : BaseMultiStateActivity(), HouseInfoTagsContract.TagsListView {
    /**
     * Bound to btn_cancel, yet its click calls saveTags(false), so it acts as the save-only
     * button.
     */
    @BindView(R.id.btn_cancel)
    lateinit var btnJustSave: RoundButton

    @BindView(R.id.btn_submit)
    lateinit var btnSaveAndUpToShelf: RoundButton

    @BindView(R.id.multiple_state_layout)
    lateinit var multipleStateFrame: MultipleStateFrameLayout

    @BindView(R.id.rv_container)
    lateinit var rvContainer: RecyclerView

    @BindView(R.id.title_bar_name)
    lateinit var titleBarName: TextView

    /**
     * Each call adds one more TopSpacingDecoration, and RecyclerView sums the offsets of all
     * decorations.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        rvContainer.addItemDecoration(TopSpacingDecoration())
        rvContainer.layoutManager = GridLayoutManager(this, 3)
        rvContainer.adapter = adapter
    }

    override fun showEnabledState() {
        // When enabled the two buttons get different fills: solid for submit and solid white for
        // save-only.
        ButtonStyleUtils.setSolidStyle(true, btnSaveAndUpToShelf)
        ButtonStyleUtils.setSolidWhiteStyle(true, btnJustSave)
    }

    override fun showDisabledState() {
        // When disabled both buttons share the same solid style.
        ButtonStyleUtils.setSolidStyle(false, btnJustSave, btnSaveAndUpToShelf)
    }

    class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Gives every cell a 10dp top gap, converted to pixels; the other sides keep zero
            // offset.
            outRect.top = DisplayUtils.dpToPx(10f)
        }
    }


    companion object {
        fun start(context: Context, info: PostEditOrAddHouseInfoBean) {
            val intent = Intent(context, HouseInfoEditTagActivity::class.java )
            // The key must match the one handleIntent reads.
            intent.putExtra("INTENT://PostEditOrAddHouseInfoBean", info)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_house_info_edit
    private var presenter: HouseInfoTagsContract.TagsPresenter? = null



    override fun initView(savedInstanceState: Bundle?) {
        StringUtils.setTexts(ResourceHelper.getString(R.string.house_info_),titleBarName)
        // Both buttons start in the disabled stroke style until the presenter calls
        // showEnabledState.
        ButtonStyleUtils.setStrokeStyle(false,btnJustSave,btnSaveAndUpToShelf)
        StringUtils.setTextsFromRes(R.string.house_info_just_save,btnJustSave)
        StringUtils.setTextsFromRes(R.string.house_info_save_and_up_to_shelf,btnSaveAndUpToShelf)
    }

    override fun initData() {
        initPresenter()
        handleIntent(intent)

        // Retries loading the tags when the user taps reload on the state layout.
        multipleStateFrame.setOnReloadListener {
            presenter!!.loadTags()
        }
    }

    /**
     * The extra is required: without it info stays null and the !! before setParamData throws.
     */
    private fun handleIntent(intent: Intent?) {
        var info :PostEditOrAddHouseInfoBean? = null
        if (intent != null && intent.hasExtra("INTENT://PostEditOrAddHouseInfoBean")) {
            info = intent.getParcelableExtra<PostEditOrAddHouseInfoBean>("INTENT://PostEditOrAddHouseInfoBean")!!
            // An empty clue_mobile is filled with the logged-in butler's mobile, which must be
            // present.
            if(StringUtils.isEmpty(info.clue_mobile)){
                info.clue_mobile = AccountHelper.getInstance().getButlerUserInfo()!!.mobile
            }
        }

        DebugHelper.ignore(info)

        presenter!!.setParamData(info!!)
    }

    private fun initPresenter(){
        // Keeps an existing presenter, but onPresenterStart runs on every call.
        if (presenter == null) {
            presenter =
                    HouseInfoEquipmentPresenter(this)
        }
        presenter!!.onPresenterStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on initPresenter having run, since the !! throws if the presenter was never
        // created.
        presenter!!.onPresenterStop()
    }

    override fun getStateLayout() = multipleStateFrame

    @OnClick(
            R.id.btn_cancel, R.id.btn_submit, R.id.title_bar_back_arrow)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.title_bar_back_arrow -> finish()
            R.id.btn_cancel -> presenter!!.saveTags(false)
            R.id.btn_submit ->presenter!!.saveTags(true)
            else -> {
            }
        }
    }

    override fun showMsg(message: String) {
        ToastUtils.showText(message)
    }

    override fun onSaveFinished(jumpToMain:Boolean) {
        // With false the user stays on this screen after saving.
        if(jumpToMain){
            MainActivity.start(this,0)
        }
    }




}
