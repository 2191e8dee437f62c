package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;

import java.util.List;

/**
 * Contract for the clue manager screen. Its presenter holds the service-centre/community filter
 * and the clue type pages.
 */
public interface ClueManagerContract {
    interface ClueManagerView {
        void setPagerAdapter(FragmentStatePagerAdapter adapter);

        void showTabs(String[] titles);

        void showServiceCenterName(String communityName);

        void showServiceCenterPopup(String communityHead, List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> communityList);

        void showMsg(String msg);
    }

    interface ClueManagerPresenter extends PresenterLifecycle {

        void selectPage(int position);

        /**
         * Called for the item picked in the filter window.
         */
        void onCommunitySelected(ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedItem);

        /**
         * 当前筛选小区的ID
         */
        String getCommunityId();

        /**
         * 当前服务中心mid
         */
        String getMid();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void updateCommunityList();
    }
}
