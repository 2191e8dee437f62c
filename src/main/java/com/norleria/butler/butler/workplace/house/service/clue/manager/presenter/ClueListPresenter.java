/*
 * Drives one clue list page. init stores the clue type, service center mid and community id, shows
 * loading and requests page 1 from ClueListRemote. The shared clueListCallback collects records
 * across pages in clueRecords, moves pageNo forward after each page that is not the last, and
 * tells the view whether more pages remain. Clicks and deletes index into clueRecords; a delete is
 * confirmed in a dialog before the remote call, and its position is kept in a field.
 * onPresenterStop cancels the request tags that match the current clue type.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.presenter;

import android.content.Context;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.clue.manager.ClueBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.ClueListContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.model.ClueListRemote;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源线索列表
 */

public class ClueListPresenter implements ClueListContract.ClueListPresenter {

    /**
     * Next page to request. It is reset to 1 for a first load and incremented only after a page
     * that is not the last.
     */
    private int pageNo = 1;

    /**
     * Fixed page size sent on every list request.
     */
    private int pageSize = 10;

    /**
     * Set by onItemDelete and read later by the delete success callback to remove that row from
     * the view.
     */
    private int position;//待删除条目的位置

    // 1：客源线索，2：装修线索，3：房源线索
    private int clueType;

    /**
     * Service center id, sent as service_center_id on every list request.
     */
    private String mid;

    private String communityId;

    /**
     * Records collected from all loaded pages. The list is replaced when page 1 arrives, and this
     * same list object is passed to the view.
     */
    private List<ClueBean.ResultBean.RecordsBean> clueRecords = new ArrayList<>();

    private Context context;

    private final String className = getClass().getSimpleName();

    private ClueListContract.ClueListView view;

    private ClueListContract.ClueListModel clueRemote = new ClueListRemote();

    public ClueListPresenter(ClueListContract.ClueListView view) {
        this.view = view;
        // The view must be a support Fragment, otherwise this cast throws ClassCastException; the
        // context is its host activity.
        this.context = ((android.support.v4.app.Fragment) view).getActivity();
    }

    @Override
    public void onPresenterStart() {
        // Records the page path under the simple class name with a fixed suffix, whatever the clue
        // type.
        EventTracker.getInstance().recordPagePath(className + "TYPE_RENT", "xiansuo_list");
    }

    @Override
    public void onPresenterStop() {
        // Cancels by the same tags ClueListRemote uses, so only this page's own list and delete
        // requests are stopped. Type 2 has only a list tag.
        switch (clueType) {
            case 3:
                clueRemote.cancelRequest("TAG://clue_house");
                clueRemote.cancelRequest("TAG://clue_del_house");
                break;
            case 1:
                clueRemote.cancelRequest("TAG://clue_customer");
                clueRemote.cancelRequest("TAG://clue_del_customer");
                break;
            case 2:
                clueRemote.cancelRequest("TAG://clue_decoration");
                break;

        }
    }

    @Override
    public void init(int type, String mid, String communityId) {
        // These fields must be set before requestClues, which reads clueType, mid and communityId
        // to choose and fill in the list call.
        this.clueType = type;
        this.mid = mid;
        this.communityId = communityId;
        view.showLoading();
        requestClues(true);
    }

    @Override
    public void loadNextPage() {
        // Requests pageNo as left by the last successful callback, which already points at the
        // next page.
        requestClues(false);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes clueRecords directly, so it must match the list last given to showList.
        // Decoration clues (type 2) open nothing.
        ClueBean.ResultBean.RecordsBean bean = clueRecords.get(position);
        switch (clueType) {
            case 3:
                view.openHousingDetail(bean.id, bean.type);
                break;
            case 1:
                view.openSourceDetail(bean.id);
                break;
        }

    }

    @Override
    public void onItemDelete(int position) {
        // Stores the row for the delete success callback. Decoration clues have no delete branch.
        this.position = position;
        String id = clueRecords.get(position).id;
        switch (clueType) {
            case 3:
                deleteHouseClue(id);
                break;
            case 1:
                deleteCustomerClue(id);
                break;
        }
    }

    private void requestClues(boolean isFirstPage) {
        if (view != null) {
            // A first-page request resets pageNo to 1. A clue type other than 1, 2 or 3 sends no
            // request at all.
            if (isFirstPage) pageNo = 1;
            if (clueType == 3) {
                clueRemote.loadHouseClueList(pageNo, pageSize, mid, communityId, clueListCallback);
            } else if (clueType == 1) {
                clueRemote.loadCustomerClueList(pageNo, pageSize, mid, communityId, clueListCallback);
            } else if (clueType == 2) {
                clueRemote.loadDecorationClueList(pageNo, pageSize, mid, communityId, clueListCallback);
            }
        }
    }

    private DataCallback<ClueBean.ResultBean> clueListCallback = new DataCallback<ClueBean.ResultBean>() {
        @Override
        public void onSuccess(ClueBean.ResultBean result) {
            if (view != null) {
                view.hideLoading();
                if (result != null) {
                    // Example with page_total 3: at pageNo 1 the list is rebuilt, showList(...,
                    // true) runs and pageNo becomes 2. Once pageNo reaches 3, showList(..., false)
                    // signals the end and pageNo stays at 3.
                    if (pageNo == 1)
                        clueRecords = new ArrayList<ClueBean.ResultBean.RecordsBean>();

                    // A page whose records are null adds nothing, but it still moves pageNo
                    // forward.
                    if (result.records != null) clueRecords.addAll(result.records);
                    if (pageNo < result.page_total) {
                        view.showList(clueRecords, true);
                        pageNo++;
                    } else {
                        view.showList(clueRecords, false);
                    }
                    // Emptiness is judged on the collected list, so an empty later page still
                    // shows the earlier rows.
                    if (clueRecords.size() == 0)
                        view.showEmptyState();
                    else
                        view.showContentView();
                }
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (view != null) {
                view.hideLoading();
                // Code 610 switches to the retry state without a message. Any other code shows the
                // error state, and the message too unless the code is -1.
                if (code == 610) {
                    view.showRetryState();
                } else {
                    if (code != -1)
                        view.showMsg(msg);
                    view.showErrorState();
                }

            }
        }
    };

    /**
     * 删除房源线索
     */
    private void deleteHouseClue(String clueId) {
        Dialogs.showAlertDialog(false, context.getString(R.string.housing_clue_del),
                context.getString(R.string.cancel),
                0, context.getString(R.string.ok),
                0, null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Loading is shown only after confirmation. The remote delete runs inside
                        // onConfirm, so nothing is sent unless the confirm listener fires.
                        view.showLoading();
                        clueRemote.deleteHouseClue(clueId, new DataCallback<BaseHttpBean>() {
                            @Override
                            public void onSuccess(BaseHttpBean result) {
                                view.hideLoading();
                                // Removes the row at the position stored by onItemDelete.
                                view.removeItem(position);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                view.hideLoading();
                                // Shows the server message forwarded by the delete mapping in
                                // ClueListRemote.
                                view.showMsg(msg);
                            }
                        });
                    }
                });
    }

    /**
     * 删除客源线索
     */
    private void deleteCustomerClue(String clueId) {
        Dialogs.showAlertDialog(false, context.getString(R.string.housing_clue_del),
                context.getString(R.string.cancel),
                0, context.getString(R.string.ok),
                0, null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        view.showLoading();
                        // Same confirm-then-delete flow as deleteHouseClue, calling the customer
                        // delete endpoint instead.
                        clueRemote.deleteCustomerClue(clueId, new DataCallback<BaseHttpBean>() {
                            @Override
                            public void onSuccess(BaseHttpBean result) {
                                view.hideLoading();
                                view.removeItem(position);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                view.hideLoading();
                                view.showMsg(msg);
                            }
                        });
                    }
                });
    }
}
