/*
 * Screen that shows the picture types for a house listing that is being added or edited. start
 * packs a PostEditOrAddHouseInfoBean into the intent. initData starts the presenter and passes it
 * that bean through save. The presenter then fills the list through setAdapter and reports back
 * through showMsg and hideLoading. Results from screens opened from here are passed on to the
 * presenter, and the OK button calls its init.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.norleria.butler.R
import com.norleria.butler.base.BaseActivity
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoPicTypeContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoPicPresenter
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils

class HouseInfoUploadImgActivity : BaseActivity(), HouseInfoPicTypeContract.HouseInfoPicTypeView {

    /**
     * This is set in initData; onDestroy checks it for null, but the other calls use !! and throw
     * if it is still unset.
     */
    private var presenter: HouseInfoPicTypeContract.HouseInfoPicTypePresenter? = null

    @BindView(R.id.title_bar_name)
    lateinit var titleBarName: TextView
    @BindView(R.id.rv_container)
    lateinit var rvContainer: RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.activity_house_info_upload_img
    }

    override fun initView(savedInstanceState: Bundle?) {
        StringUtils.setTextsFromRes(R.string.house_info_, titleBarName)
    }

    override fun initData() {
        presenter = HouseInfoPicPresenter(this)
        presenter!!.onPresenterStart()
        // save is called only when the extra is present; without it the presenter is started but
        // gets no listing data.
        if (intent != null && intent.hasExtra("intent://house_info_edit_or_add_info")) {
            presenter!!.save(intent.getParcelableExtra<PostEditOrAddHouseInfoBean>("intent://house_info_edit_or_add_info"))
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (presenter != null)
            presenter!!.onPresenterStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on with its request code, without filtering, so the presenter
        // must work out which request it belongs to.
        presenter!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // Vertical scrolling is turned off, so the rows lay out inside the page and the list does
        // not scroll by itself.
        val manager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvContainer.layoutManager = manager
        rvContainer.adapter = adapter
    }

    override fun showMsg(message: String) {
        ToastUtils.showText(message)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    /**
     * 确认发布/返回
     */
    @OnClick(R.id.btn_ok, R.id.title_bar_back_arrow)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_ok -> {
                presenter!!.init()
            }
            R.id.title_bar_back_arrow -> finish()
        }
    }

    companion object {
        /**
         * This uses startActivity, not startActivityForResult, so this screen sends no result back
         * to the caller.
         */
        fun start(context: Context, info: PostEditOrAddHouseInfoBean) {
            val intent = Intent(context, HouseInfoUploadImgActivity::class.java)
            intent.putExtra("intent://house_info_edit_or_add_info", info)
            context.startActivity(intent)
        }
    }
}
