/*
 * Response model for the buildings of a community, giving a building-then-unit hierarchy in one
 * reply: each building has a string name and id plus a list of units that each carry only a unit
 * name.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class CommunityBuildingBean extends BaseHttpBean {

    public CommunityBuildingResultBean result;

    public static class CommunityBuildingResultBean{
        public List<CommunityBuildingDataBean> data;
    }

    public static class CommunityBuildingDataBean {
        public String building_name;
        public String building_id;
        public List<CommunityUnitDataBean> units;
    }

    public static class CommunityUnitDataBean {
        public String unit;
    }

}
