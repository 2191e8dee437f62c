/*
 * Contract for picking a service centre and community and filling the page's tabs. The Presenter
 * opens the picker through View2.showPicker with the selected key and filter items, takes a choice
 * by index or by item, and exposes the chosen ids. View2 shows the chosen name and receives
 * support-library fragments with their titles.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import android.support.v4.app.Fragment;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;

import java.util.ArrayList;
import java.util.List;

public interface CommunityPickerContract {
    interface Model extends MessageCallback {
        /**
         * Model and Presenter declare getTabTitles with the same signature, and its String[] is
         * the type View2.setTabs takes for titles.
         */
        String[] getTabTitles(int waitingCount);
    }

    interface View2 {
        void showPicker(String selectedKey, List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> items);
        void showSelectedName(String name);
        void setTabs(ArrayList<Fragment> mFragmentArrayList, String[] mTitleArrayList);
    }

    interface Presenter extends PresenterLifecycle {
        String[] getTabTitles(int waitingCount);
        String getCommunityId();
        String getServiceCenterId();
        void openPicker();
        void selectIndex(int index);
        void selectItem(ServiceCenterAndCommunityListPW.ServiceCenterFilterItem item);
    }
}
