package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseAreaBean;

import g.b_2;
import g.b.f_2;
import g.b.t;

/**
 * Space lookup by building and unit. Its path begins with a slash, unlike ButlerWorkplaceApi.
 */
public interface HouseSpaceApi {

    @f_2(a = "/v1/pms/react/api/common/spaces")
    b_2<HouseAreaBean> getSpaces(@t(a = "buildingId") String buildingId, @t(a = "unit") String unit);
}
