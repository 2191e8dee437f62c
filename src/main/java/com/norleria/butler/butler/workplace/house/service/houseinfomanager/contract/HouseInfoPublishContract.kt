package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean

/**
 * @ 描述信息 : 房屋信息发布公盘Contract
 */

interface HouseInfoPublishContract {

    /**
     * Unlike most views here, it does not extend PresenterView. Title and content are read and
     * written through properties.
     */
    interface PublishView {

        /**
         * 标题
         */
        var publishTitle:String

        /**
         * 内容
         */
        var publishContent:String

        /**
         * 重置标题和内容
         */
        fun resetForm()

        /**
         * 显示错误信息
         */
        fun setErrorText(tip: String)

        /**
         * 设置提示信息
         */
        fun setHint(tip: String)

        /**
         * 显示加载中弹框
         */
        fun showLoading()

        /**
         * 隐藏加载中弹框
         */
        fun hideLoading()

        /**
         * 显示toast
         */
        fun showMsg(msg:String?)

    }


    /**
     * Publishing presenter. submit takes the whole house bean, not just the title and content.
     */
    interface PublishPresenter : PresenterLifecycle {

        /**
         * 加载数据
         */
        fun load()

        /**
         * 提交发布
         */
        fun submit(postEditOrAddHouseInfoBean: PostEditOrAddHouseInfoBean)

        /**
         * 校验标题和内容
         */
        fun validate(isGetFocus : Boolean) : Boolean

        /**
         * 取消发布
         */
        fun cancel()

        /**
         * 退出页面
         */
        fun back()
    }
}
