/*
 * Declares two Retrofit calls that post an UpdateRequestBean to the base URL itself ("./") and
 * read back an UpdateResponseBean.
 */
package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.login.update.bean.UpdateRequestBean;
import com.norleria.butler.butler.login.update.bean.UpdateResponseBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppUpdateApi {

    /**
     * 检测APP更新
     */
    @POST("./")
    Call<UpdateResponseBean> checkUpdate(@Body UpdateRequestBean requestBean);

    /**
     * Same endpoint and beans as checkUpdate, so the request sent is identical and only the method
     * name differs.
     */
    @POST("./")
    Call<UpdateResponseBean> checkUpgrade(@Body UpdateRequestBean requestBean);
}
