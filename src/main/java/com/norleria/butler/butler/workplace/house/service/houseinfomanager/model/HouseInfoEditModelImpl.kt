/*
 * Wraps the workplace service's house-label, add-house and edit-house calls so that each reply
 * reaches the caller's DataCallback as onSuccess or onError. Every request goes through HttpEngine
 * with request code 0. A reply counts as success only when apistatus is 1 and result is non-null.
 * Any other reply passes the server's requestCode and msg to onError. Transport failures forward
 * their code and message and drop the type argument. Both post methods stamp the publish flag onto
 * the given bean before turning it into a JSON body.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.model

import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoTagsBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoTagsContract
import com.norleria.butler.common.http.base.BaseApiHelper
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.http.request.HttpCallback
import com.norleria.butler.common.http.request.HttpEngine
import com.norleria.butler.common.utils.JsonUtils
import com.norleria.butler.common.utils.Logger2
import okhttp3.MediaType
import okhttp3.RequestBody

class HouseInfoEditModelImpl : BaseApiHelper(), HouseInfoTagsContract.TagsModel {

    /**
     * The type argument goes straight to getHouseLabels and selects which label set the server
     * returns.
     */
    override fun getHouseInfoTags(type: Int, callback: DataCallback<HouseInfoTagsBean>) {
        val observable = HttpEngine.getInstance().createWorkplaceService().getHouseLabels(type)
        HttpEngine.getInstance().request("TAG://getHouseInfoTags", 0, observable, object : HttpCallback<HouseInfoTagsBean> {
            override fun onSuccess(data: HouseInfoTagsBean) {
                if (callback != null) {
                    // For example, apistatus 1 with a null result still goes to onError, as does
                    // apistatus 0 whatever result holds.
                    if (data.apistatus != 1 || data.result == null) {
                        callback.onError(data.requestCode, data.msg)
                    } else {
                        callback.onSuccess(data)
                    }
                }
            }

            override fun onError(type: Int, code: Int, message: String) {
                callback?.onError(code, message)
            }
        })
    }

    /**
     * This sets is_publish on the caller's own bean, so the caller sees the change after the call
     * returns (true gives 1, false gives 0).
     */
    override fun postEditHouseInfo(data: PostEditOrAddHouseInfoBean, is_publish: Boolean, callback: DataCallback<BasePostResultBean>) {
        data.is_publish = if (is_publish) 1 else 0
        Logger2.debugWithTag("postEditHouseInfo", JsonUtils.toJson(data))
        val parse = MediaType.parse("application/json;charset=UTF-8")
        val json = JsonUtils.toJson(data)
        // If JsonUtils.toJson returns null, the !! throws a NullPointerException here, before any
        // request is made.
        val requestBody = RequestBody.create(parse, json!!)
        HttpEngine.getInstance().request("TAG://postAddHouseInfo", 0, HttpEngine.getInstance().createWorkplaceService().editHouse(requestBody), object : HttpCallback<BasePostResultBean> {
            override fun onSuccess(data: BasePostResultBean) {
                if (callback != null) {
                    // Both non-success paths report data.requestCode and data.msg, so the caller
                    // cannot tell a rejected request from one that returned an empty result.
                    if (data.apistatus == 1) {
                        if (data.result == null) {
                            callback.onError(data.requestCode, data.msg)
                        } else {
                            callback.onSuccess(data)
                        }
                    } else {
                        callback.onError(data.requestCode, data.msg)
                    }
                }
            }

            override fun onError(type: Int, code: Int, message: String) {
                callback?.onError(code, message)
            }
        })
    }

    /**
     * This builds the body the same way as postEditHouseInfo but sends it to addHouse instead of
     * editHouse.
     */
    override fun postAddHouseInfo(data: PostEditOrAddHouseInfoBean, is_publish: Boolean, callback: DataCallback<BasePostResultBean>) {
        data.is_publish = if (is_publish) 1 else 0
        Logger2.debugWithTag("postAddHouseInfo", JsonUtils.toJson(data))
        val parse = MediaType.parse("application/json;charset=UTF-8")
        val json = JsonUtils.toJson(data)
        val requestBody = RequestBody.create(parse, json!!)
        HttpEngine.getInstance().request("TAG://postAddHouseInfo", 0, HttpEngine.getInstance().createWorkplaceService().addHouse(requestBody), object : HttpCallback<BasePostResultBean> {
            override fun onSuccess(data: BasePostResultBean) {
                if (callback != null) {
                    if (data.apistatus == 1) {
                        if (data.result == null) {
                            callback.onError(data.requestCode, data.msg)
                        } else {
                            callback.onSuccess(data)
                        }
                    } else {
                        callback.onError(data.requestCode, data.msg)
                    }
                }
            }

            override fun onError(type: Int, code: Int, message: String) {
                callback?.onError(code, message)
            }
        })


    }
}
