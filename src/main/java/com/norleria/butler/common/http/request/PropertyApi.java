package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.mine.userinfo.bean.UpdateNorleriaUserInfoBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingAddressBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingRoomBean;

import g.b_2;
import g.b.f_2;
import g.b.o;
import g.b.t;

/**
 * Describe:物业服务相关的API
 */

public interface PropertyApi {


    /**
     * 更新个人信息
     */
    @o(a = "users/update")
    b_2<UpdateNorleriaUserInfoBean> updateUserInfo();

    /**
     * 获取地址信息
     *
     * @param groupId 用户分组id
     */
    @f_2(a = "/paasbase/common/selectBuildingAndSpaceByGroupId")
    b_2<PropertyBuildingAddressBean> getBuildingAndSpaces(@t(a = "groupId") String groupId);

    /**
     * 根据楼栋单元获取地址信息
     *
     * @param buildingId    楼栋Id
     * @param unit          单元编号
     */
    @f_2(a = "/paasbase/common/selectSpaceByBuildingId")
    b_2<PropertyBuildingRoomBean> getSpacesByBuilding(@t(a = "buildingId") String buildingId, @t(a = "unit") String unit);


}
