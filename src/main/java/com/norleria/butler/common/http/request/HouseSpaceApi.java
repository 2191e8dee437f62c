/*
 * The path starts with a slash, so Retrofit keeps only the base URL's host and drops its path.
 */
package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseAreaBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HouseSpaceApi {

    @GET("/v1/pms/react/api/common/spaces")
    Call<HouseAreaBean> getCommonSpaces(@Query("buildingId") String buildingId, @Query("unit") String unit);
}
