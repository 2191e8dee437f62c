/*
 * Builds the three inspection status tab titles and appends the count to the first, so count 4
 * gives the first title its text followed by "(4)".
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.norleria.butler.butler.workplace.equipment.manager.contract.CommunityPickerContract;
import com.norleria.butler.common.http.base.BaseApiHelper;

public class InspectionStatusApi extends BaseApiHelper implements CommunityPickerContract.Model{
    @Override
    public String[] getTabTitles(int count) {
        return new String[]{"待巡检("+count+")","已巡检","漏巡检"};
    }
}
