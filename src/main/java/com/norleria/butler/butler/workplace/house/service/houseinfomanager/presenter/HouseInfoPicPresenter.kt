/*
 * Runs the indoor-picture step of adding or editing a house: it loads the picture types, shows
 * them through a type adapter, tracks the pictures of each type and passes the collected list and
 * cover to the tag-editing screen. save() must run first, since it stores the house parameters and
 * fetches the types, and bindPicTypes fills both the adapter and picsByType, which holds the same
 * pictures without the empty add slots. A picked image comes back through onActivityResult, which
 * uploads it and adds it to the group last reported by onPictureAdd. Deletes and cover changes
 * arrive from the adapter listener or as EventBus events, which reach the presenter only between
 * onPresenterStart and onPresenterStop. init() then turns picsByType into house_pic, chooses
 * pic_main and opens the next screen.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.norleria.butler.R
import com.norleria.butler.butler.order.bean.UploadFileBean
import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean
import com.norleria.butler.butler.workplace.bean.community.CommunitySortImageBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoInnerPicsTypeListHttpBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.InnerPicUploadParamBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.community.adapter.CommunityPictureAdapter
import com.norleria.butler.butler.workplace.house.service.community.adapter.CommunityPictureTypeAdapter
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoPicTypeContract
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoPicTypeModelImpl
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoEditTagActivity
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.http.request.HttpCallback
import com.norleria.butler.common.utils.EventBusUtils
import com.norleria.butler.common.utils.FileUploader
import com.norleria.butler.common.utils.JsonUtils
import com.norleria.butler.common.utils.ResourceHelper
import com.norleria.butler.common.utils.StringUtils
import com.norleria.butler.common.utils.ToastUtils

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class HouseInfoPicPresenter(mView: HouseInfoPicTypeContract.HouseInfoPicTypeView) :
        HouseInfoPicTypeContract.HouseInfoPicTypePresenter {

    private val view: HouseInfoPicTypeContract.HouseInfoPicTypeView
    /**
     * LinkedHashMap keeps the types' sort order for house_pic. Keys are pictureType values
     * parsed from position_id.
     */
    private val picsByType = LinkedHashMap<Int, MutableList<CommunityPicBean>>()     // 用来保存对应类型下的照片
    /**
     * Created once by initPicTypeAdapter; every later use dereferences it with !!, so loadPicTypes
     * must have run before init or any event.
     */
    private var picTypeAdapter: CommunityPictureTypeAdapter? = null
    /**
     * Group index reported by onPictureAdd; an uploaded picture is appended to the picsByType
     * entry with this key.
     */
    private var clickedPosition: Int = 0
    /**
     * Inner adapter of the group whose add slot was tapped last; onActivityResult dereferences it,
     * so onPictureAdd must have fired before a result arrives.
     */
    private var picAdapter: CommunityPictureAdapter? = null      //为当前类型添加的图片适配器
    /**
     * Set in bindPicTypes to the pictureType of the type with the matching name; init uses that
     * type's first picture as the fallback cover.
     */
    private var livingRoomType: Int = 0
    /**
     * Upper limit on pictures per type, used for the edit-mode prefill, the add slot and the
     * upload insert position.
     */
    private val maxPicCount = 6
    private val model: HouseInfoPicTypeContract.HouseInfoPicTypeModel = HouseInfoPicTypeModelImpl()
    private val context: Context
    /**
     * Stays null until save is called; bindPicTypes and init both dereference it with !!.
     */
    private var houseInfoParam: PostEditOrAddHouseInfoBean? = null

    init {
        this.view = mView
        // The view must itself be a Context, otherwise this cast throws ClassCastException.
        this.context = view as Context
    }

    override fun onPresenterStart() {
        EventBusUtils.registerEventBus(this)
    }

    override fun onPresenterStop() {
        EventBusUtils.unregisterEventBus(this)
        // Pending type-list requests are cancelled by tag so their callbacks don't reach a stopped
        // view.
        model.cancelRequest("TAG://getHouseInfoInnerPicTypeList")
        model.cancelRequest("TAG://getHouseInfoInnerPicsType")
    }

    override fun save(mParamData: PostEditOrAddHouseInfoBean) {
        this.houseInfoParam = mParamData
        loadPicTypes()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK) {
            // Only request code 2 is handled, and only the first path in "select_result" is
            // uploaded.
            if (requestCode == 2) {

                val selPics = data?.getStringArrayListExtra("select_result")
                if (selPics == null || selPics.isEmpty()) return

                val file = File(selPics[0])
                if (file.exists()) {
                    view.showLoading()

                    FileUploader.uploadFile(file, object : HttpCallback<UploadFileBean> {
                        override fun onSuccess(bean: UploadFileBean?) {
                            view.hideLoading()
                            if (bean != null) {
                                val pic = CommunityPicBean(bean.picid, 0)
                                // Full adapter: with 5 pictures plus the add slot, itemCount is 6,
                                // so slot 5 takes the new picid and the add slot becomes the sixth
                                // picture. Otherwise, with 2 pictures plus the slot, itemCount is
                                // 3 and the picture is inserted at index 2, ahead of the slot.
                                if (picAdapter!!.itemCount >= maxPicCount) {
                                    picAdapter!!.data[maxPicCount - 1].path = bean.picid
                                } else
                                    picAdapter!!.addData(picAdapter!!.itemCount - 1, pic)
                                picAdapter!!.notifyDataSetChanged()
                                // Keeps picsByType in step with the adapter; !! throws if no entry
                                // has the key clickedPosition.
                                picsByType[clickedPosition]!!.add(pic)
                            } else {
                                ToastUtils.showText(ResourceHelper.getString(R.string.equipment_inspection_upload_error))
                            }
                        }

                        override fun onError(code: Int, subCode: Int, message: String) {
                            view.hideLoading()
                            ToastUtils.showText(ResourceHelper.getString(R.string.equipment_inspection_upload_error))
                        }
                    })
                } else {
                    view.showMsg(ResourceHelper.getString(R.string.equipment_inspection_file_not_exist))
                }
            }
        }
    }

    override fun init() {
        val params = ArrayList<InnerPicUploadParamBean>()

        // Flattens picsByType into one entry per picture, e.g. {1:[a,b], 3:[c]} gives (a,"1"),
        // (b,"1"), (c,"3"), in the order the types were inserted.
        if (!picsByType.isEmpty()) {
            for ((key, value) in picsByType) {
                if (!value.isEmpty()) {
                    for (bean in value) {
                        val paramBean = InnerPicUploadParamBean()
                        paramBean.pic_id = bean.path
                        paramBean.position_id = key.toString()
                        params.add(paramBean)
                    }
                }
            }
        }

        houseInfoParam!!.house_pic = JsonUtils.toJson(params)
        //封面
        if (StringUtils.isNotEmpty(picTypeAdapter!!.coverPic)) {
            houseInfoParam!!.pic_main = picTypeAdapter!!.coverPic
        } else {
            val list = picsByType[livingRoomType]
            if (list != null && list.isNotEmpty() && list.size > 0) {
                //默认第一张
                houseInfoParam!!.pic_main = list[0].path
            } else {
                //默认和户型一样
                houseInfoParam!!.pic_main = houseInfoParam!!.room_type_id
            }
        }
        // The filled parameter bean is handed on to the next screen from here.
        HouseInfoEditTagActivity.start(context, houseInfoParam!!)
    }

    private fun initPicTypeAdapter() {
        if (picTypeAdapter == null) {
            picTypeAdapter = CommunityPictureTypeAdapter(R.layout.item_house_info_inner_pic_type)

            // The listener gets group and item indexes from the adapter and applies them to
            // picsByType, keyed by groupIndex.
            picTypeAdapter!!.listener = object : CommunityPictureTypeAdapter.OnPictureOperateListener {

                override fun onPictureAdd(itemType: Int, itemIndex: Int, groupIndex: Int,
                                          adapter: CommunityPictureAdapter) {
                    picAdapter = adapter
                    clickedPosition = groupIndex
                }

                override fun onPictureDelete(itemType: Int, itemIndex: Int, groupIndex: Int, adapter: CommunityPictureAdapter) {
                    // A deleted picture that was the cover clears the cover, so init falls back to
                    // the default.
                    val coverPicValue = picTypeAdapter!!.coverPic
                    if (StringUtils.contentEquals(coverPicValue, picsByType[groupIndex]!![itemIndex].path)) {
                        picTypeAdapter!!.coverPic = ""
                    }
                    picsByType[groupIndex]!!.removeAt(itemIndex)
                }
            }
            view.setAdapter(picTypeAdapter!!)
        }
    }

    private fun loadPicTypes() {
        // The adapter must exist before the response arrives, because bindPicTypes writes coverPic
        // and data into it.
        initPicTypeAdapter()
        view.showLoading()
        model.getInnerPicTypeList(object : DataCallback<HouseInfoInnerPicsTypeListHttpBean.HIIPTLHResultBean> {
            override fun onSuccess(response: HouseInfoInnerPicsTypeListHttpBean.HIIPTLHResultBean) {
                view.hideLoading()
                bindPicTypes(response)
            }

            override fun onError(code: Int, message: String) {
                view.hideLoading()
                view.showMsg(message)
            }
        })
    }

    private fun bindPicTypes(bean: HouseInfoInnerPicsTypeListHttpBean.HIIPTLHResultBean?) {
        if (bean == null) return
        // Pictures already saved for the house, grouped per type; they are used only when editing.
        val existedPics = HouseInfoAddBasicPresenter.picList
        val picTypes = ArrayList<CommunitySortImageBean>()
        // Sorts the response list in place with the data bean's own compareTo, which also sets the
        // order of picsByType.
        bean.data.sortWith(PicTypeSortComparator)

        for (dataBean in bean.data) {
            val typeBean = CommunitySortImageBean()
            typeBean.sort = dataBean.sort
            typeBean.typeName = dataBean.position_name
            // Integer.parseInt throws NumberFormatException if position_id isn't numeric.
            typeBean.pictureType = Integer.parseInt(dataBean.position_id)
            picTypes.add(typeBean)
            typeBean.pics = ArrayList()

            if (houseInfoParam!!.isEditHouseInfo && !existedPics.isEmpty()) {
                for (list in existedPics) {
                    // A saved group belongs to this type when the position_id of its first picture
                    // equals the type's position_id as a string.
                    if (!list.isEmpty() && StringUtils.contentEquals(dataBean.position_id, "" + list[0].position_id)) {
                        for (b in list) {
                            // Prefill stops at maxPicCount; break skips the rest of that group.
                            if (typeBean.pics.size < maxPicCount) {
                                typeBean.pics.add(CommunityPicBean(b.url, b.sort))
                                // A prefilled picture whose url equals pic_main becomes the
                                // adapter's cover.
                                if (StringUtils.contentEquals(houseInfoParam!!.pic_main, b.url)) {
                                    picTypeAdapter!!.coverPic = houseInfoParam!!.pic_main
                                }
                            } else break
                        }
                    }
                }
            }

            // Copied before the empty add slot is appended, so picsByType holds only real
            // pictures.
            val pics = ArrayList<CommunityPicBean>()
            pics.addAll(typeBean.pics)

            if (StringUtils.contentEquals(typeBean.typeName, "客厅")) {
                livingRoomType = typeBean.pictureType
            }
            picsByType[typeBean.pictureType] = pics

            // An empty CommunityPicBean is the add slot; a type that already has 6 pictures gets
            // none.
            if (typeBean.pics.size < maxPicCount) {
                val data = CommunityPicBean()
                typeBean.pics.add(data)
            }
        }
        picTypeAdapter!!.setNewData(picTypes)
    }

    /**
     * Delegates entirely to the data bean's compareTo.
     */
    private object PicTypeSortComparator : Comparator<HouseInfoInnerPicsTypeListHttpBean.HIIPTLHDataBean> {

        override fun compare(o1: HouseInfoInnerPicsTypeListHttpBean.HIIPTLHDataBean, o2: HouseInfoInnerPicsTypeListHttpBean.HIIPTLHDataBean): Int {
            return o1.compareTo(o2)
        }

    }

    // 以下跟EventBus相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(busBean: EventBusBean) {
        // 室内图片的删除事件
        if (StringUtils.contentEquals("operate://del", busBean.flag)) {
            // position_id is parsed as the group key and used both for the adapter and for
            // picsByType.
            val typeIndex = Integer.parseInt(busBean.position_id)
            picTypeAdapter!!.removePicture(typeIndex, busBean.position)

            // 如果删除图片为封面图就将封面置空
            if (StringUtils.contentEquals(picTypeAdapter!!.coverPic, busBean.picId))
                picTypeAdapter!!.coverPic = ""

            // Must stay in step with removePicture above; removeAt throws if position is past the
            // end of the list.
            picsByType[typeIndex]!!.removeAt(busBean.position)
        }
        // 室内图片的设置为封面事件
        else if (StringUtils.contentEquals("operate://set_cover", busBean.flag)) {
            // Only the adapter's cover changes here; init later reads it as the first choice for
            // pic_main.
            picTypeAdapter!!.setCoverPic(busBean.picId)
        }
    }
}
