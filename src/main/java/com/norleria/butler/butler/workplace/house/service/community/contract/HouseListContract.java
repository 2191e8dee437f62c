package com.norleria.butler.butler.workplace.house.service.community.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface HouseListContract {

    /**
     * Each page of items comes with a hasMore flag, so the view learns where the list ends from
     * the caller, not from the item count.
     */
    interface HouseListView extends PresenterView<HouseListPresenter> {

        void showHouseList(List<CommunityHouseBean.ResultBean.DataBean> data, boolean hasMore);

        void showHouseDetail(CommunityHouseDetailBean detailBean);

        @Override
        void showMsg(String msg);
    }

    interface HouseListPresenter extends PresenterLifecycle {
        void refresh();

        void openHouse(int position);

        /**
         * Takes both the house type of the tab and the chosen communities' ids.
         */
        void loadHouses(int houseType, String communityIds);
    }

    /**
     * Sale and rental lists are separate requests with the same parameters. Community ids are
     * passed as one string, not a list.
     */
    interface HouseListModel extends MessageCallback {
        void requestHouseList(int page, int pageSize, String communityIds, DataCallback<CommunityHouseBean.ResultBean> listener);

        void requestRentalList(int page, int pageSize,  String communityIds, DataCallback<CommunityHouseBean.ResultBean> listener);
    }
}
