/*
 * Contract for house follow-up records, split into a model, a presenter and a view. The model
 * lists and adds follow-ups by house number and answers through DataCallback. The view supplies
 * the house number and receives the record list, the tags, the submit result and the end of
 * refreshing.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract

import com.norleria.butler.base.mvp.MessageCallback
import com.norleria.butler.base.mvp.PresenterLifecycle
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoFollowBean
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback

interface HouseInfoFollowContract {

    /**
     * Follow-up data access; both calls are keyed by the house number.
     */
    interface FollowModel : MessageCallback {

        /** 新增跟进记录 */
        fun followHouseInfo(houseNo: String, content: String, iModelCallBack: DataCallback<BasePostResultBean>)

        /** 跟进记录列表 */
        fun loadHouseInfoFollows(houseNo: String, iModelCallBack: DataCallback<HouseInfoFollowBean>)
    }

    interface FollowPresenter : PresenterLifecycle {

        fun refreshFollowInfo()

        /**
         * Here houseId may be null, while the model's followHouseInfo takes a non-null houseNo.
         */
        fun followHouse(houseId: String?, content: String)
    }

    /**
     * Does not extend PresenterView; messages come from BaseActivity.
     */
    interface FollowView {

        fun getHouseNo(): String?

        /**
         * 设置跟进记录
         */
        fun showFollowInfo(bean: HouseInfoFollowBean)

        /**
         * 设置标签
         */
        fun showTags(data: List<String>)

        /**
         * 提交结果
         */
        fun onSubmitResult(result: Boolean)

        /**
         * 结束刷新
         */
        fun hideRefreshing()
    }
}
