package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;

import java.util.List;

/**
 * Contract for the clue manager screen. Its presenter holds the community filter selection and
 * loads the clue type counts.
 */
public interface ClueManagerContract {
    interface ClueManagerView {
        void initFragments(FragmentStatePagerAdapter fm);

        void showFilterWindow(String oldSelectedIds, List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> selectedItemList);

        void setTypeName(String typeName);

        void showMsg(String msg);

        /**
         * 更新线索类型统计数量
         */
        void updateClueTypeCount(String[] numArray);

    }

    interface ClueManagerPresenter extends PresenterLifecycle {

        void setFragmentType(int fragmentType);

        void handleResult(int cluePosition, int clueId, Intent data);

        /**
         * Called for each item picked in the filter window. getSelectedCommunityIds and
         * getSelectedCommunityNames read back the resulting selection.
         */
        void onFilterItemSelected(ServiceCenterAndCommunityListPW.ServiceCenterFilterItem data);

        /**
         * 获取当前筛选小区id列表
         */
        String getSelectedCommunityIds();

        /**
         * 获取当前筛选小区中文名称列表
         */
        String getSelectedCommunityNames();

        /**
         * 获取线索类型统计数据
         */
        void getClueTypeCount();
    }
}
