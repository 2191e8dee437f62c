/*
 * Contract for picking communities. The presenter loads the list, reacts to a chosen filter item,
 * a tab position or an activity result, and reports the current selection as ids. The view gets a
 * title, tab names, each tab's community items, a fragment pager adapter and messages to show.
 */
package com.norleria.butler.butler.workplace.house.service.community.contract;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;

import java.util.List;

public interface CommunityPickContract {
    interface CommunityPickView {
        void setTitle(String title);

        void showCommunityList(String tab, List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> items);

        void showTabs(String[] tabs);

        void setPagerAdapter(FragmentStatePagerAdapter adapter);

        void showMsg(String msg);
    }

    /**
     * ServiceCenterContract's view is typed with this presenter, so getCommunityIds and
     * getServiceCenterId are what that view can read.
     */
    interface CommunityPickPresenter extends PresenterLifecycle {
        void loadCommunities();

        void onCommunityChosen(ServiceCenterAndCommunityListPW.ServiceCenterFilterItem item);

        void selectCommunity(int position);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * The ids come back as a single String, the same form HouseListPresenter.loadHouses and
         * the house list requests take.
         */
        String getCommunityIds();

        String getServiceCenterId();
    }
}
