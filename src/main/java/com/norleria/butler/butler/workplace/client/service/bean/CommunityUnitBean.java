/*
 * Response model that lists unit names alone, using its own unit type with the same single field
 * as the nested unit type in CommunityBuildingBean.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class CommunityUnitBean extends BaseHttpBean {

    public CommunityUnitResultBean result;

    public static class CommunityUnitResultBean{
        public List<CommunityUnitDataBean> data;
    }

    public static class CommunityUnitDataBean {

        public String unit;
    }
}
