/*
 * Pairs a building record with a unit record, both nested types of CommunityBuildingBean, so the
 * two travel together as one object.
 */
package com.norleria.butler.butler.workplace.bean.community;

import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;

/**
 * 描述:传递给房号库的楼栋单元对象
 */
public class CommunityBuildingAndUnitBean {
    public CommunityBuildingBean.CommunityBuildingDataBean buildingDataBean;
    public CommunityBuildingBean.CommunityUnitDataBean unitDataBean;

    /**
     * Leaves both fields null, so callers must set them directly through the public fields.
     */
    public CommunityBuildingAndUnitBean() {

    }

    public CommunityBuildingAndUnitBean(CommunityBuildingBean.CommunityBuildingDataBean buildingDataBean, CommunityBuildingBean.CommunityUnitDataBean unitDataBean) {
        this.buildingDataBean = buildingDataBean;
        this.unitDataBean = unitDataBean;
    }
}
