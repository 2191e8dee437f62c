/*
 * Presents a paged list of community houses, either rentals (type 1) or sales (type 2), fetched by
 * community ids through CommunityHouseListApi. loadHouses stores the type and ids and requests
 * page 1. refresh requests the current pageIndex. The shared houseListCallback appends each page
 * to houseList, moves pageIndex on only after a full page, and tells the view whether more pages
 * may follow. openHouse reads the same houseList, so its positions follow the list last shown. The
 * house type also picks which request tag onPresenterStop cancels.
 */
package com.norleria.butler.butler.workplace.house.service.community.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.norleria.butler.butler.workplace.bean.community.CommunityHouseBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseDetailBean;
import com.norleria.butler.butler.workplace.house.service.community.contract.HouseListContract;
import com.norleria.butler.butler.workplace.house.service.community.model.CommunityHouseListApi;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityHouseListPresenter implements HouseListContract.HouseListPresenter {
    private HouseListContract.HouseListView view;
    private String communityIds;
    private HouseListContract.HouseListModel model;

    /**
     * 1-based number of the next page to request; a new filter resets it to 1 and each full page
     * moves it on by one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Rows from every page received so far. It is replaced by a new list whenever page 1 comes
     * back, so the view may still hold the previous list object.
     */
    private List<CommunityHouseBean.ResultBean.DataBean> houseList = new ArrayList<>();
    /**
     * 1 selects the rental list and 2 the sale list; any other value makes requestHouses and
     * onPresenterStop do nothing.
     */
    private int houseType;
    private Context context;

    public CommunityHouseListPresenter(HouseListContract.HouseListView view) {
        model = new CommunityHouseListApi();
        this.view = view;
        // The view must be a support Fragment; a view of any other class makes this cast throw.
        this.context = ((Fragment) view).getActivity();
    }

    @Override
    public void onPresenterStart() {
    }

    @Override
    public void onPresenterStop() {
        // Cancels only the tag of the current type; before loadHouses runs, houseType is 0 and
        // nothing is cancelled.
        switch (houseType) {
            case 1:
                model.cancelRequest("TAG://GET_HIRE_LIST");
                break;
            case 2:
                model.cancelRequest("TAG://GET_SELL_LIST");
                break;
        }
    }

    @Override
    public void refresh() {
        // Passing false keeps pageIndex, so after a full page this fetches the next page and
        // appends it rather than reloading page 1.
        requestHouses(false);
    }

    @Override
    public void loadHouses(int type, String communityIds) {
        houseType = type;
        this.communityIds = communityIds;
        // With no community ids, the type and ids are still stored but neither a loading indicator
        // nor a request starts.
        if (StringUtils.isEmpty(this.communityIds)) {
            return;
        }
        view.showLoading();
        requestHouses(true);
    }

    @Override
    public void openHouse(int position) {
        // position indexes houseList directly, so a position outside the accumulated list throws.
        CommunityHouseBean.ResultBean.DataBean selectedHouse = houseList.get(position);
        // Concatenates the room, hall and toilet counts with no separator and skips empty ones;
        // e.g. "3", "2", "1" gives "321", and an empty hall count gives "31".
        String roomType = "";
        if (StringUtils.isNotEmpty(selectedHouse.room_num)) {
            roomType = selectedHouse.room_num + "";
        }
        if (StringUtils.isNotEmpty(selectedHouse.hall_num)) {
            roomType = roomType + selectedHouse.hall_num + "";
        }
        if (StringUtils.isNotEmpty(selectedHouse.toilet_num)) {
            roomType = roomType + selectedHouse.toilet_num + "";
        }

        CommunityHouseDetailBean detailBean = new CommunityHouseDetailBean();
        detailBean.id = selectedHouse.house_id;
        // Type 1 is shared as a rental; every other type is shared as a used house.
        detailBean.shareType = "usedHouse";
        if (houseType == 1) {
            detailBean.shareType = "rentalHouse";
        }
        detailBean.pic = selectedHouse.pic_main;
        detailBean.community = selectedHouse.community_name;
        detailBean.area = selectedHouse.house_area;
        detailBean.price = selectedHouse.house_price;
        detailBean.url = selectedHouse.house_detail_h5;
        detailBean.room = roomType;
        view.showHouseDetail(detailBean);
    }

    private void requestHouses(boolean newFilter) {
        if (view == null)
            return;
        // Restarting at page 1 makes the callback discard earlier rows when the answer arrives.
        if (newFilter) {
            pageIndex = 1;
        }
        if (houseType == 1) {
            model.requestRentalList(pageIndex, pageSize, communityIds, houseListCallback);
        } else if (houseType == 2) {
            model.requestHouseList(pageIndex, pageSize, communityIds, houseListCallback);
        }
    }

    private DataCallback<CommunityHouseBean.ResultBean> houseListCallback = new DataCallback<CommunityHouseBean.ResultBean>() {
        @Override
        public void onSuccess(CommunityHouseBean.ResultBean data) {
            if (view == null)
                return;
            view.hideLoading();
            if (data == null)
                return;

            // pageIndex is moved on only further down, so it still names the page this response
            // answers; a page-1 response starts a new list.
            if (pageIndex == 1) {
                houseList = new ArrayList<>();
            }
            int listSize = 0;
            if (data.result != null) {
                listSize = data.result.size();
                houseList.addAll(data.result);
            }
            // With pageSize 10, a page of 10 rows reports that more may follow and moves pageIndex
            // from 1 to 2; a page of 7 rows reports no more and leaves pageIndex as it is.
            if (listSize >= pageSize) {
                view.showHouseList(houseList, true);
                pageIndex++;
            } else {
                view.showHouseList(houseList, false);
            }

            // The empty state depends on all rows accumulated so far, not on the page just
            // received.
            if (houseList.size() == 0) {
                view.showEmptyState();
            } else {
                view.showContentState();
            }
        }

        @Override
        public void onError(int errorCode, String message) {
            if (view == null)
                return;
            view.hideLoading();
            // Code 610 shows the retry state with no message. Code -1 shows the error state
            // silently. Any other code shows the server message and then the error state.
            if (errorCode == 610) {
                view.showRetryState();
            } else {
                if (errorCode != -1) {
                    view.showMsg(message);
                }
                view.showErrorState();
            }
        }
    };
}
