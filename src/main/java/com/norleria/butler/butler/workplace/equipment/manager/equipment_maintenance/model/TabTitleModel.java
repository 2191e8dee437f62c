/*
 * Builds the three tab titles for the maintenance screen from a waiting count; the activity makes
 * one page per title.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.model;

import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.contract.ServiceCenterContract;

public class TabTitleModel implements ServiceCenterContract.ServiceCenterBaseModel {

    public TabTitleModel() {
    }

    public String[] buildTabTitles(int waitingCount){
        // For example, a waitingCount of 3 gives {"3)", "", ""}.
        return new String[]{"" + waitingCount + ")", "", ""};

    }

    @Override
    public void cancelRequest(String tag) {
    }

    @Override
    public void cancelRequest(String tag, int requestCode) {
    }
}
