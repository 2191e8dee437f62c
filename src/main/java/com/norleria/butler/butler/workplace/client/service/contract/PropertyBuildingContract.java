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
         * Each request hands its callback a plain list of ResultBean, not a wrapper bean.
         */
        void requestCommunity(String cityId,DataCallback<List<ExpressCommunityBean.ResultBean>>callback);

        void requestAddress(String communityId,DataCallback<List<PropertyBuildingAddressBean.ResultBean>>callback);

        /**
         * Needs both the building id and its community id, while requestAddress needs only the
         * community id.
         */
        void requestRoom(String buildingId,String communityId,DataCallback<List<PropertyBuildingRoomBean.ResultBean>>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        void start();

        /**
         * Selection is by address name string, not by an address bean.
         */
        void selectAddress(String addressName);

        void bindView(View view);
    }

    interface View2 extends PresenterView<PropertyBuildingContract.Presenter>
    {
        void showAddressList();

        void showCommunityList();

        /**
         * The adapter is supplied from outside, so the same view can show community, address or
         * room lists through it.
         */
        void setAdapter(RecyclerView.Adapter adapter);

        void setRefreshing(boolean status);

        void showRoomList();

        void finishLoad();

        void hideRefresh();

        void showTip(String msg);
    }
}
