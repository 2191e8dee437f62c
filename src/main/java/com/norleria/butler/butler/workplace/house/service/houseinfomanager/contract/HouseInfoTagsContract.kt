package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.support.v7.widget.RecyclerView
import com.norleria.butler.base.mvp.MessageCallback
import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.base.mvp.PresenterView
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoTagsBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback

/**
 * @ 描述信息 : 房屋信息标签列表Contract
 */

interface HouseInfoTagsContract {

    /**
     * Network side for tags and house saving; it also reports messages through MessageCallback.
     */
    interface TagsModel : MessageCallback {

        /**
         * An empty companion, so extension functions can be declared on TagsModel.Companion.
         */
        companion object

        fun loadTags(type: Int, callback: DataCallback<HouseInfoTagsBean>)

        /**
         * Save and update take the same bean and tag flag and differ only in which request they
         * send.
         */
        fun saveHouse(postEditOrAddHouseInfoBean: PostEditOrAddHouseInfoBean, isHaveTags: Boolean, callback: DataCallback<BasePostResultBean>)

        fun updateHouse(postEditOrAddHouseInfoBean: PostEditOrAddHouseInfoBean, isHaveTags: Boolean, callback: DataCallback<BasePostResultBean>)
    }

    /**
     * The loading and message methods are marked override because PresenterView already declares
     * them; they are restated here only for their comments.
     */
    interface TagsListView : PresenterView<TagsPresenter> {


        /**
         * 展示Tags列表
         */
        fun setAdapter(adapter: RecyclerView.Adapter<*>)

        /**
         * 设置loading状态
         */
        fun setLoading(isMore:Boolean)

        /**
         * 刷新Tags列表
         */
        fun refreshTags()

        /**
         * 清除Tags列表
         */
        fun clearTags()

        /**
         * 显示加载中弹框
         */
        override fun showLoading()

        /**
         * 隐藏加载中弹框
         */
        override fun hideLoading()

        /**
         * 显示toast
         */
        override fun showMsg(msg:String?)

    }


    /**
     * Tag list presenter. submit sends the whole house bean for saving.
     */
    interface TagsPresenter : PresenterLifecycle {

        /**
         * 加载数据
         */
        fun load()

        /**
         * 提交保存标签请求
         */
        fun submit(postEditOrAddHouseInfoBean: PostEditOrAddHouseInfoBean)

        /**
         * 检查标签
         * @param isCheckFloor 是否检查楼层
         */
        fun checkTags(isCheckFloor:Boolean)
    }
}
