package com.norleria.butler.common.widget.picker.listener;

import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;

/**
 * A building and one of its units were picked.
 */
public interface OnBuildingUnitSelectListener {

    void onBuildingUnitSelect(CommunityBuildingBean.CommunityBuildingDataBean building,
                              CommunityBuildingBean.CommunityUnitDataBean unit);
}
