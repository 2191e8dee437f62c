/*
 * Drives a paged list of houses for a view: it asks the model for a page and its state tabs, and
 * passes the rows, tags and total back to that view. Paging uses PageState's current page and
 * pageCount. A failed load of a later page steps the page number back. For each list item it
 * builds an action menu from the item's shelf status. It then dispatches the chosen action to the
 * follow or edit screen, to a delete confirmation in the view, or to a shelf-status change.
 * onPresenterStop cancels the list, delete and shelf requests.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter;

import android.content.Context;

import com.norleria.butler.base.mvp.PageState;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoItemBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoManagerListHttpBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoStateItemBean;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoContract;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoModelImpl;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoAddBasicActivity;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoFollowActivity;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoManagerFragment;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class HouseInfoListPresenter extends PageState implements HouseInfoContract.HouseInfoListView {
    private HouseInfoContract.HouseInfoPresenter view;
    private Context context;

    private int fromType;
    private HouseInfoContract.HouseInfoModel model;
    /**
     * view must actually be a HouseInfoManagerFragment, because its context is read through a
     * cast. Any other implementation throws ClassCastException here.
     */
    public HouseInfoListPresenter(HouseInfoContract.HouseInfoPresenter view, int fromType) {
        this.view = view;
        this.context = ((HouseInfoManagerFragment) view).getContext();
        this.fromType = fromType;
        this.model = new HouseInfoModelImpl();
    }


    @Override
    public void onPresenterStart() {
        refresh();
    }

    @Override
    public void loadMore() {
        // The page is increased before the request is sent. onError steps it back if that load
        // fails.
        setCurrentPage(getCurrentPage() + 1);
        reloadPage();
    }

    @Override
    public void refresh() {
        setCurrentPage(1);
        reloadPage();
    }

    @Override
    public void onPresenterStop() {
        // Filter type 20 maps to 10 and any other filter type maps to 11, the same mapping
        // loadPage uses when it sends the request.
        model.cancelRequest("getHouseInfoListData", view.getFilterType() == 20 ? 10 : 11);
        model.cancelRequest("postDeleteHouseInfo");
        model.cancelRequest("postHouseInfoUp2Shelf");
    }

    public void reloadPage() {
        loadPage(false, view.getStateType());
    }

    /**
     * With isRefresh set to true, as refreshPage() does, only the state tags are pushed to the
     * view and the rows are left as they are. reloadPage() passes false, so both rows and tags are
     * shown.
     */
    public void loadPage(final boolean isRefresh, int shelfStatus) {
        // Pages hold 10 rows. The shelf status of the chosen state tab and PageState's current
        // page are sent as separate arguments.
        model.getHouseInfoList(view.getFilterType() == 20 ? 10 : 11, AccountManager.getInstance().getButlerUserInfo().fullName, view.getFilterType(), view.getServiceCenterIds(), shelfStatus,getCurrentPage(),10, new DataCallback<HouseInfoManagerListHttpBean>() {
            @Override
            public void onSuccess(HouseInfoManagerListHttpBean result) {
                view.hideLoading();
                // A response with no payload is handled like a failed request, so the page
                // rollback and the cleared views in onError apply to it too.
                if (result.result == null) {
                    onError(result.responseCode, result.msg);
                    return;
                }
                List<HouseInfoItemBean> houseInfoItemBeans = result.result.result;
                List<HouseInfoStateItemBean> stateTags = result.result.tags;
                // pageCount is inherited from PageState and is set from the server's total.
                pageCount = result.result.total;
                if (!isRefresh) {
                    view.showList(true, houseInfoItemBeans);
                }
                view.showStates(true, stateTags);
            }

            @Override
            public void onError(int error, String message) {
                view.hideLoading();
                view.showMsg(message);

                // Example: loadMore moves the page from 2 to 3 and the request fails, so the page
                // returns to 2. Page 1 is never decremented, and a refresh never changes the page.
                if (!isRefresh && getCurrentPage() != 1) {
                    setCurrentPage(getCurrentPage() - 1);
                }

                view.showList(false, null);
                view.showStates(false, null);
            }
        });
    }


    public void deleteHouseInfo(HouseInfoItemBean houseInfoItemBean, final int position) {
        model.postDeleteHouseInfo(houseInfoItemBean.house_id, houseInfoItemBean.house_no, new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean result) {
                // After the server confirms, the view refreshes and also removes the row at
                // position.
                view.refresh();
                view.removeItem(position);
            }

            @Override
            public void onError(int error, String message) {
                view.showMsg(message);
            }
        });
    }

    /**
     * 上架或下架房源
     */
    public void changeShelfStatus(HouseInfoItemBean houseInfoItemBean, final int position) {
        // The status sent is derived from the item's current status by getToggledShelfStatus, not
        // from the chosen menu label.
        model.postHouseInfoUp2Shelf(houseInfoItemBean.house_id, houseInfoItemBean.house_no, getToggledShelfStatus(houseInfoItemBean.shelf_status),
                new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean result) {
                view.refresh();
                view.onShelfStatusChanged(position);
            }

            @Override
            public void onError(int error, String message) {
                view.showMsg(message);
            }
        });
    }

    public void refreshPage() {
        loadPage(true, view.getStateType());
    }

    /**
     * Chooses what to do from the action text: follow-up (跟进) opens the follow screen with a label
     * made from the community, building and unit. Edit (编辑) opens the edit screen with fromType,
     * and delete (删除) asks the view to confirm. Either shelf label (上架 or 下架) toggles the shelf
     * status. Any other text shows the not-available message (暂未开通).
     */
    public void onMoreMenuAction(Context context, HouseInfoItemBean houseInfoItemBean, int position, int houseType, String action) {
        if ("跟进".equals(action)) {
            HouseInfoFollowActivity.Companion.start(this.context, houseInfoItemBean.house_no,
                    houseInfoItemBean.community_name + houseInfoItemBean.building_no + houseInfoItemBean.unit_no);
            return;
        }

        if ("编辑".equals(action)) {
            HouseInfoAddBasicActivity.AddBasicActivityLauncher.startEditActivity(this.context, houseInfoItemBean.house_id, fromType);
            return;
        }

        if ("删除".equals(action)) {
            view.confirmDelete(houseInfoItemBean, position);
            return;
        }

        if ("上架".equals(action) || "下架".equals(action)) {
            changeShelfStatus(houseInfoItemBean, position);
            return;
        }

        view.showMsg("暂未开通");
    }

    /**
     * Menu entries by shelf_status: 40 gives list (上架), follow-up and delete; 30 gives follow-up
     * and edit; 20 gives edit and delete; 10 gives delete only. Any other status gives an empty
     * menu.
     */
    public void buildMoreMenu(Context context, HouseInfoItemBean houseInfoItemBean, int position, int houseType) {
        List<String> menus = new ArrayList<>();
        switch (houseInfoItemBean.shelf_status) {
            case 40:
                menus.add("上架");
                menus.add("跟进");
                menus.add("删除");
                break;
            case 30:
                menus.add("跟进");
                menus.add("编辑");
                break;
            case 20:
                menus.add("编辑");
                menus.add("删除");
                break;
            case 10:
                menus.add("删除");
                break;
        }

        // The position is stored because the menu dialog's callback reports only the chosen text,
        // and onMenuItemSelected needs the row position later.
        this.itemPosition = position;
        view.showMoreMenu(houseInfoItemBean, menus);
    }

    private int itemPosition;

    /**
     * Works like onMoreMenuAction but uses the position saved by buildMoreMenu. Only the list
     * label 上架 triggers a shelf change here, and 下架 falls through to the not-available message.
     */
    public void onMenuItemSelected(HouseInfoItemBean houseInfoItemBean, String action) {
        if ("跟进".equals(action)) {
            HouseInfoFollowActivity.Companion.start(context, houseInfoItemBean.house_no,
                    houseInfoItemBean.community_name + houseInfoItemBean.building_no + houseInfoItemBean.unit_no);
            return;
        }

        if ("编辑".equals(action)) {
            HouseInfoAddBasicActivity.AddBasicActivityLauncher.startEditActivity(context, houseInfoItemBean.house_id, fromType);
            return;
        }

        if ("删除".equals(action)) {
            view.confirmDelete(houseInfoItemBean, itemPosition);
            return;
        }

        if ("上架".equals(action)) {
            changeShelfStatus(houseInfoItemBean, itemPosition);
            return;
        }

        view.showMsg("暂未开通");
    }

    // maps the current shelf status to the status to request
    private int getToggledShelfStatus(int shelf_status){
        if (shelf_status == 30){
            return 40;
        } else if (shelf_status == 20 || shelf_status == 40 || shelf_status == 50){
            return 30;
        } else {
            return 0;
        }
    }

}
