package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import android.support.v7.widget.RecyclerView
import com.norleria.butler.base.mvp.MessageCallback
import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoTagsBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback

/**
 * @ 描述信息 : 房屋信息标签列表Contract
 */

interface HouseInfoTagsContract {

    /**
     * Network side for tags and house saving; requests are cancelled by tag through
     * MessageCallback.
     */
    interface TagsModel : MessageCallback {

        fun getHouseInfoTags(type: Int, callback: DataCallback<HouseInfoTagsBean>)

        /**
         * Add and edit take the same bean and publish flag and differ only in which request they
         * send.
         */
        fun postAddHouseInfo(data: PostEditOrAddHouseInfoBean, is_publish: Boolean, callback: DataCallback<BasePostResultBean>)

        fun postEditHouseInfo(data: PostEditOrAddHouseInfoBean, is_publish: Boolean, callback: DataCallback<BasePostResultBean>)
    }

    /**
     * Tag page view. Loading, message and state methods come from BaseMultiStateActivity.
     */
    interface TagsListView {

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showErrorState()

        fun showNoNetworkState()

        /**
         * 展示Tags列表
         */
        fun setAdapter(adapter: RecyclerView.Adapter<*>)

        /**
         * 可以保存
         */
        fun showEnabledState()

        /**
         * 不可保存（未选标签）
         */
        fun showDisabledState()

        /**
         * 保存结束
         */
        fun onSaveFinished(jumpToMain: Boolean)
    }


    /**
     * Tag list presenter. saveTags sends the whole house bean for saving.
     */
    interface TagsPresenter : PresenterLifecycle {

        /**
         * 设置房源数据并加载标签
         */
        fun setParamData(bean: PostEditOrAddHouseInfoBean)

        /**
         * 加载数据
         */
        fun loadTags()

        /**
         * 提交保存
         * @param force 是否同时上架
         */
        fun saveTags(force: Boolean)
    }
}
