package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.mine.userinfo.bean.UpdateNorleriaUserInfoBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingAddressBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingRoomBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Describe:物业服务相关的API
 */

public interface PropertyApi {


    /**
     * 更新个人信息
     */
    @POST("users/update")
    Call<UpdateNorleriaUserInfoBean> queryNorleriaUserInfo();

    /**
     * 获取地址信息
     *
     * @param groupId 用户分组id
     */
    @GET("/paasbase/common/selectBuildingAndSpaceByGroupId")
    Call<PropertyBuildingAddressBean> getBuildingAddress(@Query("groupId") String groupId);

    /**
     * 根据楼栋单元获取地址信息
     *
     * @param buildingId    楼栋Id
     * @param unit          单元编号
     */
    @GET("/paasbase/common/selectSpaceByBuildingId")
    Call<PropertyBuildingRoomBean> getBuildingRoom(@Query("buildingId") String buildingId, @Query("unit") String unit);


}
