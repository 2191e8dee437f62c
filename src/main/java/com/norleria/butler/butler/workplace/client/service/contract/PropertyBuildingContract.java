/*
 * Declares the parts of the property floor screen. The Model chains three lookups, each replying
 * with a List of ResultBean: communities for a station mid, addresses for a community id, and
 * rooms for a building id and unit. The Presenter starts the flow, filters buildings by typed text
 * and opens a community picker anchored to a View. The View2 switches the picker, the search box
 * and the keyboard, shows a title and takes the adapter.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCommunityBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingAddressBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingRoomBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

/**
 * 物业登楼
 */

public interface PropertyBuildingContract {
    interface Model extends MessageCallback
    {
        /**
         * Each of the three requests yields a List of its bean's ResultBean rather than the outer
         * bean.
         */
        void requestCommunity(String mid,DataCallback<List<ExpressCommunityBean.ResultBean>>callback);

        void requestAddress(String communityId,DataCallback<List<PropertyBuildingAddressBean.ResultBean>>callback);

        /**
         * Needs both the building id and its unit, while requestAddress needs only the community
         * id.
         */
        void requestRoom(String buildingId,String unit,DataCallback<List<PropertyBuildingRoomBean.ResultBean>>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        /**
         * Takes no arguments, so the mid that requestCommunity needs must be held by the
         * presenter.
         */
        void start();

        /**
         * Filters the buildings by the typed text, not by an address bean.
         */
        void filterBuildings(String keyword);

        /**
         * Takes the View the picker is anchored to; enableCommunityPicker and
         * disableCommunityPicker let the presenter gate it.
         */
        void showCommunityPicker(View anchor);
    }

    interface View2 extends PresenterView<PropertyBuildingContract.Presenter>
    {
        void enableCommunityPicker();

        void clearSearch();

        void setAdapter(RecyclerView.Adapter adapter);

        void setSearchVisible(boolean visible);

        void disableCommunityPicker();

        void showKeyboard();

        void close();

        void showTitle(String title);
    }
}
