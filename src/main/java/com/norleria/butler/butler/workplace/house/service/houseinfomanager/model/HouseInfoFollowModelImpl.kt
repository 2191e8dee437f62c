/*
 * Sends and reads follow-up records for one house number through HttpEngine and reports each
 * outcome to the given DataCallback. When adding a record, it takes the butler user id, channel id
 * and display name from AccountHelper at call time. Both callbacks check the reply the same way
 * and report the bean's responseCode to onError. The label-tag and house-edit models report
 * requestCode instead.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.model

import com.norleria.butler.base.session.AccountHelper
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoFollowBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoFollowContract
import com.norleria.butler.common.http.base.BaseApiHelper
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.http.request.HttpCallback
import com.norleria.butler.common.http.request.HttpEngine

/**
 * Model for adding a follow-up record and for loading the follow-up list, each sent with its own
 * request code.
 */
class HouseInfoFollowModelImpl : BaseApiHelper(), HouseInfoFollowContract.FollowModel {
    /**
     * These codes are passed to HttpEngine.request alongside the tag shared by both calls, so the
     * two requests can be told apart.
     */
    private val followRequestCode = 120
    private val followListRequestCode = 119
    override fun followHouseInfo(houseNo: String, content: String, iModelCallBack: DataCallback<BasePostResultBean>) {

        // AccountHelper is read on every call, so the record carries whichever account is signed
        // in at that moment.
        HttpEngine.getInstance().request("HouseInfoFollowModelImpl", followRequestCode, HttpEngine.getInstance().createWorkplaceService().addFollowUpRecord(houseNo, AccountHelper.getInstance().getButlerUserId(), AccountHelper.getInstance().getButlerUserInfo().channelId, AccountHelper.getInstance().getDisplayName(), content), object : HttpCallback<BasePostResultBean> {
            // A null bean fires neither callback. So does an apistatus other than 0 or 1: a reply
            // with apistatus 2, for example, leaves the caller waiting with no answer.
            override fun onSuccess(bean: BasePostResultBean?) {
                if (bean != null && bean.apistatus == 0) {
                    iModelCallBack.onError(bean.responseCode, bean.msg)
                }
                // This check is separate from the apistatus-0 branch above, so each reply triggers
                // at most one callback.
                if (bean != null && bean.apistatus == 1) {
                    if (bean.result == null) {
                        iModelCallBack.onError(bean.responseCode, bean.msg)
                    } else {
                        iModelCallBack.onSuccess(bean)
                    }
                }
            }

            override fun onError(type: Int, code: Int, message: String) {
                iModelCallBack?.onError(code, message)
            }
        })
    }

    override fun loadHouseInfoFollows(houseNo: String, iModelCallBack: DataCallback<HouseInfoFollowBean>) {
        HttpEngine.getInstance().request("HouseInfoFollowModelImpl", followListRequestCode, HttpEngine.getInstance().createWorkplaceService().getHouseFollowUps(houseNo), object : HttpCallback<HouseInfoFollowBean> {
            // This uses the same status handling as followHouseInfo. Only apistatus 1 with a
            // non-null result reaches onSuccess.
            override fun onSuccess(bean: HouseInfoFollowBean?) {
                if (bean != null && bean.apistatus == 0) {
                    iModelCallBack.onError(bean.responseCode, bean.msg)
                }
                if (bean != null && bean.apistatus == 1) {
                    if (bean.result == null) {
                        iModelCallBack.onError(bean.responseCode, bean.msg)
                    } else {
                        iModelCallBack.onSuccess(bean)
                    }
                }
            }

            // The engine's type argument is dropped, and only code and message reach the caller.
            override fun onError(type: Int, code: Int, message: String) {
                iModelCallBack?.onError(code, message)
            }
        })
    }
}
