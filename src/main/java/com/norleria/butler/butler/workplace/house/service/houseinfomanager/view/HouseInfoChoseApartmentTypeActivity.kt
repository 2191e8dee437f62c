/*
 * Shows a step where an apartment type picture is chosen or uploaded, serving as the view side of
 * ApartmentTypeContract with ApartmentTypePicPresenter doing the work. initData creates and starts
 * the presenter and passes it the listing bean from the launch intent through save. From then on
 * the presenter drives the screen back through setAdapter for the list, setRefreshing for the
 * check box drawable, setTip for the picture preview and delete icon, and setTitle for the info
 * text. Clicks and activity results are forwarded to the presenter, which is stopped in onDestroy.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.norleria.butler.R
import com.norleria.butler.base.BaseActivity
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.ApartmentTypeContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.ApartmentTypePicPresenter
import com.norleria.butler.common.utils.ImageFileUtils
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.utils.ViewUtils
import com.norleria.butler.common.utils.image.ImageConfigImpl
import com.norleria.butler.common.utils.image.ImageLoaderManager
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory

class HouseInfoChoseApartmentTypeActivity : BaseActivity(), ApartmentTypeContract.ApartmentTypeView {
    override fun hideLoading() {
        // The contract's hideLoading is served by BaseActivity's dismissLoading.
        dismissLoading()
    }

    @BindView(R.id.title_bar_name)
    lateinit var titleBarName: TextView
    @BindView(R.id.img_selected)
    lateinit var imgSelected: ImageView
    @BindView(R.id.image_del)
    lateinit var imgDel: ImageView
    @BindView(R.id.img_upload_apartment_type_pic)
    lateinit var imgUploadApartmentTypePic: ImageView
    @BindView(R.id.tv_apartment_type_info)
    lateinit var tvApartmentTypeInfo: TextView
    @BindView(R.id.rv_container)
    lateinit var rvContainer: RecyclerView

    private lateinit var presenter: ApartmentTypeContract.ApartmentTypePresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_house_info_select_apartment_type_img
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title bar text is set once here from resources; the presenter's setTitle writes
        // elsewhere.
        val title = ResourceHelper.getString(R.string.house_info_)
        StringUtils.setTexts(title, titleBarName)
    }

    override fun initData() {
        presenter = ApartmentTypePicPresenter(this)
        presenter.onPresenterStart()
        // The extra is optional; without it save is never called.
        if (intent != null && intent.hasExtra("intent://house_info_edit_info")) {
            val param = intent.getParcelableExtra<PostEditOrAddHouseInfoBean>("intent://house_info_edit_info")
            presenter.save(param)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onPresenterStop()
    }

    override fun setTitle(text: String) {
        // Writes into tvApartmentTypeInfo, not the title bar.
        StringUtils.setTexts(text, tvApartmentTypeInfo)
    }

    override fun showMsg(msg: String) {
        ToastUtils.showText(msg)
    }

    @OnClick(R.id.title_bar_back_arrow, R.id.tv_btn_confirm, R.id.img_selected, R.id.img_upload_apartment_type_pic, R.id.ll_upload_apartment_type_pic, R.id.image_del)
    fun onViewClicked(view: View) {
        // Only the back arrow is handled locally; img_selected and ll_upload_apartment_type_pic
        // both call loadData, the picture itself calls presenter.onDestroy, and the delete icon
        // calls init.
        when (view.id) {
            R.id.title_bar_back_arrow -> finish()
            R.id.tv_btn_confirm -> presenter.refresh()

            R.id.img_selected, R.id.ll_upload_apartment_type_pic -> presenter.loadData()
            R.id.img_upload_apartment_type_pic -> presenter.onDestroy()
            R.id.image_del -> presenter.init()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unfiltered, so the presenter must match the requestCode
        // itself.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // Vertical scrolling is turned off, so the list does not scroll on its own.
        val layoutManager = object : LinearLayoutManager(this@HouseInfoChoseApartmentTypeActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        rvContainer.layoutManager = layoutManager
        // Each call adds one more divider decoration with 20 left and right margins, so a second
        // call would stack dividers.
        val itemDecoration = DividerDecorationFactory.Builder().setLeftMargin(20).setRightMargin(20).build()
        rvContainer.addItemDecoration(itemDecoration)
        rvContainer.adapter = adapter
        val animator = rvContainer.itemAnimator
        // Zero add duration makes inserted rows appear without the add animation; the !! throws if
        // the RecyclerView's item animator has been removed.
        animator!!.setAddDuration(0)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // true shows check_box_p, false shows check_box_n.
        imgSelected.setBackgroundResource(if (isRefreshing) R.drawable.check_box_p else R.drawable.check_box_n)
    }

    override fun setTip(filePath: String) {
        // A non-empty path, for example one returned after an upload, shows the delete icon and
        // loads the picture URL built by ImageFileUtils.getPicUrl with a placeholder; an empty
        // path puts the plus icon back and hides the delete icon.
        if (StringUtils.isNotEmpty(filePath)) {
            ViewUtils.setViewsVisible(imgDel)
            val config = ImageConfigImpl.builder()
                    .url(ImageFileUtils.getPicUrl(filePath))
                    .placeholder(R.drawable.default_placeholder)
                    .imageView(imgUploadApartmentTypePic)
                    .build()
            ImageLoaderManager.loadImage(this, config)

        } else {
            val config = ImageConfigImpl.builder()
                    .url(R.drawable.icon_add_plus)
                    .imageView(imgUploadApartmentTypePic)
                    .build()
            ImageLoaderManager.loadImage(this, config)
            ViewUtils.hideViews(imgDel)
        }
    }

    companion object {

        fun start(context: Context, info: PostEditOrAddHouseInfoBean) {
            val intent = Intent(context, HouseInfoChoseApartmentTypeActivity::class.java)
            // The key must match the one read in initData, or the bean is silently ignored.
            intent.putExtra("intent://house_info_edit_info", info)
            context.startActivity(intent)
        }
    }
}
