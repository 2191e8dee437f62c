/*
 * Drives a screen where the user either picks one of a community's existing floor-plan pictures or
 * uploads a new one, then opens the house-image upload screen. save() stores the house bean, sets
 * the title from room count and area, and loads the community's pictures into a lazily built
 * adapter, preselecting the one that matches room_type_id. A picked file comes back through
 * onActivityResult, which uploads it and keeps the returned picid in picPath. selectMode (the
 * uploaded picture is chosen) and selectedIndex (a list item is chosen) are shared by loadData and
 * the list click handler, and each path clears the other's choice. refresh() either posts the
 * uploaded picture as a new type first or goes straight on to the next screen.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norleria.butler.R
import com.norleria.butler.butler.order.bean.UploadFileBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoApartmentTypePicHttpBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.ApartmentTypeContract.ApartmentTypeModel
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.ApartmentTypeContract.ApartmentTypePresenter
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.ApartmentTypeContract.ApartmentTypeView
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.ApartmentTypeModelImpl
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.HouseApartmentTypeAdapter
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoUploadImgActivity
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.http.request.HttpCallback
import com.norleria.butler.common.utils.FileUploader
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils
import com.norleria.butler.common.utils.ValueOfUtils
import com.norleria.butler.common.widget.browpictrue.BrowsePicturesActivity
import com.norleria.permission.PermissionItem
import com.norleria.permission.PermissionManager
import com.norleria.permission.callback.PermissionCallback
import com.norleria.selectpictrue.PictureSelector
import java.io.File

/**
 * The view must also be a Context, and an Activity when the picture selector is opened, because
 * both are cast from it.
 */
class ApartmentTypePicPresenter(private val view: ApartmentTypeView) : ApartmentTypePresenter {

    private val context: Context
    private val model: ApartmentTypeModel

    private var adapter: HouseApartmentTypeAdapter? = null

    /**
     * Holds the picid returned by the upload, not a local file path; an empty string means nothing
     * has been uploaded yet.
     */
    private var picPath: String? = null
    private var paramData: PostEditOrAddHouseInfoBean? = null

    private var selectMode: Boolean = false
    //户型图选择
    private var selectedIndex: Int = -1

    init {
        this.model = ApartmentTypeModelImpl()
        this.context = view as Context
    }

    override fun onPresenterStart() {}

    /**
     * Cancels any in-flight requests made under these two tags.
     */
    override fun onPresenterStop() {
        model.cancelRequest("TAG://getApartmentTypePics")
        model.cancelRequest("TAG://postNewApartmentType")
    }

    /**
     * With no upload yet, this asks for storage and camera permissions and, once they are granted,
     * opens the picture selector; after an upload it shows that picture in a single-image viewer.
     */
    override fun onDestroy() {
        if (StringUtils.isEmpty(picPath)) {
            val items = ArrayList<PermissionItem>()
            items.add(PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper.getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage))
            items.add(PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera))
            PermissionManager.with(context)
                    .permissions(items)
                    .request(object : PermissionCallback() {
                        override fun onGranted() {
                            PictureSelector.selectPicture(context as Activity, true)
                        }

                        override fun onDenied(perms: String, requestCode: Int) {
                            ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission))
                        }
                    })
        } else {
            BrowsePicturesActivity.startSingle(this.context, picPath)
        }
    }

    /**
     * Clears the upload and the uploaded-picture choice; selectedIndex and the list selection are
     * left as they are.
     */
    override fun init() {
        picPath = ""
        view.setTip(picPath)
        view.setRefreshing(false)
        selectMode = false
    }

    /**
     * Must run before refresh and loadData, which dereference paramData; for example room_no "3"
     * and area "89" give the title "3室 89m²".
     */
    override fun save(bean: PostEditOrAddHouseInfoBean) {
        paramData = bean
        //设置带出显示，室和平米
        val title = StringBuilder()
        title.append(paramData!!.room_no).append("室 ")
                .append(paramData!!.area).append("m²")

        view.setTitle(title.toString())

        loadApartmentTypePics()

    }

    /**
     * The uploaded picture is posted only if selectMode is on and picPath is set; otherwise
     * paramData goes on with whatever room_type_id the list left, which can be a picture or "".
     */
    override fun refresh() {
        //添加户型图
        if (selectMode && StringUtils.isNotEmpty(picPath)) {
            // Room counts of 6 or more are sent as "5".
            val room = normalizeRoomNo(paramData!!.room_no)
            addApartmentType(picPath!!, room, paramData!!.area)
        } else {
            //直接下一步
            HouseInfoUploadImgActivity.start(context, paramData!!)
        }
    }

    /**
     * This toggles the uploaded-picture choice: with no upload it can only turn selectMode off, or
     * else prompt for an upload, and with an upload it flips selectMode.
     */
    override fun loadData() {
        if (StringUtils.isEmpty(picPath)) {
            if (selectMode) {
                selectMode = false
            } else {
                view.showMsg(ResourceHelper.getString(R.string.house_info_upload_house_plan_img))
            }

        } else {
            //如果图片有上传，直接确认上传
            selectMode = !selectMode

        }
        view.setRefreshing(selectMode)
        // Turning the uploaded choice on deselects any list item, so only one choice shows at a
        // time.
        if (selectMode) {
            if (selectedIndex >= 0) {
                if (selectedIndex < adapter!!.itemCount) {
                    adapter!!.data[selectedIndex].isSelect = false
                    adapter!!.notifyItemChanged(selectedIndex)
                    selectedIndex = -1
                }
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 2 with RESULT_OK is handled, and only the first path in
        // "select_result" is used.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (data != null) {
                val selectResult = data.getStringArrayListExtra("select_result")
                if (selectResult != null && !selectResult.isEmpty()) {
                    val file = File(selectResult[0])
                    //如果选择的图片文件不存在
                    if (!file.exists()) {
                        view.showMsg(ResourceHelper.getString(R.string.equipment_inspection_file_not_exist))
                        return
                    }
                    //图片上传
                    view.showLoading()
                    // On success the picid becomes the tip and picPath, but selectMode stays as it
                    // was, so the picture still has to be chosen through loadData.
                    FileUploader.uploadFile(file, object : HttpCallback<UploadFileBean> {

                        override fun onSuccess(bean: UploadFileBean) {
                            view.hideLoading()
                            view.setTip(bean.picid)
                            picPath = bean.picid
                        }

                        override fun onError(error: Int, msg: Int, message: String) {
                            view.hideLoading()
                            view.showMsg(ResourceHelper.getString(R.string.equipment_inspection_upload_error))
                        }

                    })
                }
            }
        }
    }

    /**
     * On success the posted picid is written to room_type_id, so the next screen receives the new
     * picture.
     */
    fun addApartmentType(picPath: String, houseType: String, area: String) {
        view.showLoading()
        model.postNewApartmentType(paramData!!.community_id, picPath, houseType, area, object : DataCallback<BasePostResultBean> {
            override fun onSuccess(bean: BasePostResultBean) {
                view.hideLoading()
                paramData!!.room_type_id = picPath
                //房型图添加成功，进入房源图片上传
                HouseInfoUploadImgActivity.start(context, paramData!!)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                view.hideLoading()
                view.showMsg(ResourceHelper.getString(R.string.house_info_upload_house_plan_img_error))
            }
        })
    }

    private fun loadApartmentTypePics() {
        // The adapter is built before the request so that the callback's adapter!! is already set.
        initAdapter()
        view.showLoading()
        model.loadApartmentTypePics(paramData!!.community_id, object : DataCallback<HouseInfoApartmentTypePicHttpBean.HIATPResult> {
            override fun onSuccess(bean: HouseInfoApartmentTypePicHttpBean.HIATPResult) {
                view.hideLoading()
                val list = bean.data
                // A null or empty result leaves the adapter's current data untouched.
                if (list != null && !list.isEmpty()) {
                    val size = list.size
                    for (i in 0 until size) {
                        //如果已经传入过户型图，且该户型图在列表中，设置默认选择
                        val picture = list[i].picture
                        // If several pictures match, each is flagged as selected, and
                        // selectedIndex keeps the last match.
                        if (StringUtils.contentEquals(picture, paramData!!.room_type_id)) {
                            list[i].isSelect = true
                            selectedIndex = i
                        }
                    }
                    adapter!!.setNewData(list)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                view.hideLoading()
                view.showMsg(errorMsg)
            }
        })
    }

    /**
     * For example "7" gives "5" and "3" stays "3"; text that does not parse becomes 0, so the
     * original string is returned.
     */
    private fun normalizeRoomNo(roomNo: String): String {
        var targetNo: String = roomNo
        var room = ValueOfUtils.parseInt(roomNo, 0)
        if (room >= 6) {
            room = 5

            targetNo = "" + room

        }
        return targetNo
    }

    private fun initAdapter() {
        // The adapter and its listener are built once, and later save calls reuse them.
        if (adapter == null) {
            adapter = HouseApartmentTypeAdapter(R.layout.item_house_info_apartment_type_pic_select)
            adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Tapping the list cancels the uploaded-picture choice.
                    if (selectMode) {
                        selectMode = false
                        this@ApartmentTypePicPresenter.view.setRefreshing(selectMode)
                    }
                    val list = this@ApartmentTypePicPresenter.adapter!!.data
                    //如果选择了其他的图片，而之前选择了图片，首先取消选中
                    if (selectedIndex >= 0 && selectedIndex != position) {
                        if (selectedIndex < this@ApartmentTypePicPresenter.adapter!!.itemCount) {
                            list[selectedIndex].isSelect = false
                            this@ApartmentTypePicPresenter.adapter!!.notifyItemChanged(selectedIndex)
                        }
                    }

                    // Tapping the selected item again deselects it, but selectedIndex still
                    // records that position.
                    list[position].isSelect = !list[position].isSelect
                    this@ApartmentTypePicPresenter.adapter!!.notifyItemChanged(position)

                    selectedIndex = position

                    // room_type_id follows the tapped item: its picture when selected, "" when
                    // deselected.
                    if (list[position].isSelect) {
                        paramData!!.room_type_id = list[position].picture
                    } else {
                        paramData!!.room_type_id = ""
                    }
                }
            }

            view.setAdapter(adapter)
        }
    }
}
