package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import com.norleria.butler.base.mvp.MessageCallback
import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoFollowBean
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback

interface HouseInfoFollowContract {

    /**
     * Follow-up data access; both calls are keyed by the house id string.
     */
    interface FollowModel : MessageCallback {

        fun getFollow(id: String, callback: DataCallback<HouseInfoFollowBean>)

        fun saveFollow(id: String, content: String, callback: DataCallback<BasePostResultBean>)
    }

    /**
     * submit gets the id and content from the caller rather than reading them from the view.
     */
    interface FollowPresenter : PresenterLifecycle {

        fun load()

        fun submit(id:String, content:String)
    }

    /**
     * Does not extend PresenterView, so binding it to the presenter is done elsewhere.
     */
    interface FollowView {

        /**
         * 设置房屋信息
         */
        fun showFollow(follow:HouseInfoFollowBean)

        /**
         * 设置标签
         */
        fun showTags(tags:List<String>)

        /**
         * 清除信息
         */
        fun clearFollow()

        /**
         * 设置提交按钮状态
         */
        fun setSubmitEnabled(enabled:Boolean)

        /**
         * 获取跟进内容
         */
        fun getFollowContent():String
    }
}
