/*
 * Loads one express list, page by page, for a single delivery status and station, and runs the row
 * actions: take, reassign, sign as done, or move to self pick-up. loadExpresses builds the adapter
 * on first use, then requests a page keyed by pageNo and the server's lastDeliveryId cursor. A row
 * click stores clickedPosition and singleId, and the chosen action then chains model calls and
 * dialogs, each step starting in the previous one's success callback. A successful action ends in
 * refreshAfterAction. onPresenterStop cancels requests by tag, choosing the action tags by
 * expressType.
 */
package com.norleria.butler.butler.workplace.tab.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.client.service.dialog.ExpressSuccessDialog;
import com.norleria.butler.butler.workplace.client.service.dialog.SelectShelfNumberDialog;
import com.norleria.butler.butler.workplace.client.service.view.ExpressDetailActivity;
import com.norleria.butler.butler.workplace.tab.adapter.ExpressListAdapter;
import com.norleria.butler.butler.workplace.tab.bean.DeliverymanBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressSelfPickUpReasonBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressTimeBean;
import com.norleria.butler.butler.workplace.tab.bean.SignReasonBean;
import com.norleria.butler.butler.workplace.tab.express.ExpressContract;
import com.norleria.butler.butler.workplace.tab.dialog.ReassignDeliveryDialog;
import com.norleria.butler.butler.workplace.tab.repository.DeliveryRepository;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Drives one paged express list filtered by expressType and the station's mid. Row actions remove
 * the row locally and then re-fetch only the status counts, not the whole list.
 */
public class ExpressListPresenter implements ExpressContract.ExpressPresenter {

    /**
     * The view is also cast to SupportFragment in the constructor, so implementations must be
     * SupportFragment subclasses or construction throws ClassCastException.
     */
    private ExpressContract.ExpressView view;
    private ExpressContract.ExpressModel model;
    private SupportFragment fragment;

    /**
     * Set only by refreshExpressList and read by every later request and by the adapter; they stay
     * 0 and null until the first refresh.
     */
    private int expressType;
    private String mid;
    /**
     * Both are set on every row or child click and read when an action's callbacks finish, so they
     * name the row that was clicked last.
     */
    private String singleId;
    private int clickedPosition;
    /**
     * Cursor taken from the previous response and sent with the next page request; a refresh
     * resets it to 0.
     */
    private int lastDeliveryId;
    /**
     * pageNo is the next page to ask for; it advances only when a full page of pageSize rows comes
     * back.
     */
    private int pageNo = 1,pageSize = 10;

    /**
     * Created once in initAdapter and handed to the adapter at construction and on every
     * setNewData.
     */
    private List<ExpressBean.ResultBean.ListBean> expresses;
    private List<ExpressTimeBean.ResultBean> deliveryTimes;
    private List<DeliverymanBean.ResultBean> deliverymen;

    /**
     * Index-aligned with shelfReasonNames, so a position picked in the dialog indexes this list
     * directly.
     */
    private List<ExpressSelfPickUpReasonBean.ResultBean> selfPickUpReasons;
    private List<String> shelfReasonNames;
    /**
     * Index-aligned with the name list built in loadSignReasons.
     */
    private List<SignReasonBean.ResultBean> signReasons;

    private ExpressListAdapter adapter;

    public ExpressListPresenter(ExpressContract.ExpressView view) {
        this.view = view;
        // The fragment supplies the Context and Activity for starting the detail screen and
        // building dialogs.
        this.fragment = (SupportFragment) view;
        this.model = new DeliveryRepository();
    }

    /**
     * Nothing is loaded on start; the first load waits for refreshExpressList.
     */
    @Override
    public void onPresenterStart() {
    }

    @Override
    public void refreshExpressList(int expressType, String mid) {
        this.expressType = expressType;
        this.mid = mid;
        loadExpresses(true);
    }

    @Override
    public void loadExpressList() {
        loadExpresses(false);
    }

    @Override
    public void onPresenterStop() {
        // The list request is cancelled with expressType as an extra argument; for action
        // requests, type 1 cancels only the take tag and type 2 cancels the reassign, finish and
        // self pick-up tags.
        model.cancelRequest("TAG://getExpressData", expressType);
        if (expressType == 1) {
            model.cancelRequest("TAG://takeDelivery");
        } else if (expressType == 2) {
            model.cancelRequest("TAG://reassignDelivery");
            model.cancelRequest("TAG://getDeliverymen");
            model.cancelRequest("TAG://expressTimeSelect");
            model.cancelRequest("TAG://finishOrder");

            model.cancelRequest("TAG://getPositionList");
            model.cancelRequest("TAG://getSelfPickUpReason");
            model.cancelRequest("TAG://extractToSelfPickUp");
            model.cancelRequest("TAG://getRemarkTags");
        }
    }

    private void loadExpresses(final boolean isRefresh) {
        // Must run first, because expresses and adapter are null until initAdapter creates them.
        initAdapter();
        adapter.setExpressStatus(expressType);
        if (isRefresh) {
            // The old rows stay visible until the response arrives; they are cleared in onSuccess
            // because pageNo is then 1.
            pageNo = 1;
            lastDeliveryId = 0;
        }
        model.getExpressList(expressType, mid, lastDeliveryId, pageNo, pageSize, new DataCallback<ExpressBean.ResultBean>() {
            @Override
            public void onSuccess(ExpressBean.ResultBean result) {
                view.hideLoading();

                // The cursor is saved from every successful response, before the full-page check.
                lastDeliveryId = result.last_delivery_id;
                ExpressBean.ResultBean.StatusStatBean statBean = result.status_stat;
                if (statBean != null) {
                    view.showStatusCounts(statBean.waiting, statBean.delivering, statBean.completed);
                }

                // Page 1 replaces the rows, later pages append. Example with pageSize 10: 10 rows
                // arrive, pageNo becomes 2 and the footer stays ready; 4 more arrive, the list
                // grows to 14, pageNo stays 2 and load-more ends.
                if (pageNo == 1) {
                    expresses.clear();
                }
                List<ExpressBean.ResultBean.ListBean> datas = result.list;
                if (datas != null) {
                    expresses.addAll(datas);
                }
                // A full page means more rows may exist, and a null list is treated as the last
                // page.
                if (datas != null && datas.size() >= pageSize) {
                    pageNo++;
                    updateAdapter(true);
                } else {
                    updateAdapter(false);
                }

                if (expresses.size() > 0) {
                    view.showContentState();
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
                // A failed load-more keeps the rows already shown and lets the footer retry.
                if (!isRefresh && expresses.size() > 0) {
                    // Result code -1 shows no message.
                    if (resultCode != -1) {
                        view.showMsg(error);
                    }
                    adapter.loadMoreFail();
                    return;
                }
                // On a refresh or an empty list, 610 shows the retry state; other codes show the
                // error message, except for -1, and then the error state.
                if (resultCode == 610) {
                    view.showRetryState();
                } else {
                    if (resultCode != -1) {
                        view.showMsg(error);
                    }
                    view.showErrorState();
                }
            }
        });
    }

    /**
     * Passing the current row count to setNotDoAnimationCount keeps the library's item animation
     * from playing again on rows already shown; checkPage picks loadMoreComplete (footer ready for
     * more) or loadMoreEnd (no more data).
     */
    private void updateAdapter(boolean checkPage) {
        adapter.setNewData(expresses);
        adapter.setNotDoAnimationCount(expresses.size());
        if (checkPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Runs only once, so the adapter's constructor sees the first expressType; loadExpresses keeps
     * it current through setExpressStatus.
     */
    private void initAdapter() {
        if (adapter == null) {
            expresses = new ArrayList<>();
            adapter = new ExpressListAdapter(expresses, expressType);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A plain row click also records the position that refreshAfterAction later
                    // removes.
                    clickedPosition = position;
                    ExpressDetailActivity.start(fragment.getContext(),
                            expresses.get(position).single_id, mid, expresses.get(position).task_no, expressType);
                }
            });

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                    // Both are stored before the switch, so every action below reads this row.
                    clickedPosition = position;
                    singleId = expresses.get(position).single_id;
                    switch (view.getId()) {
                        case R.id.rb_tack:
                            takeDelivery();
                            break;
                        case R.id.rb_reassignment:
                            // Reassigning starts by fetching delivery times; the dialog opens only
                            // after the deliverymen are fetched too.
                            loadDeliveryTimes();
                            break;
                        case R.id.rb_success:
                            showSuccessDialog();
                            break;
                        default:
                            break;
                    }
                }
            });
            view.setExpressAdapter(adapter);
        }
    }

    /**
     * On success the loading indicator stays up until the count request in refreshAfterAction
     * finishes.
     */
    private void takeDelivery() {
        view.showLoading();
        model.takeDelivery(singleId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean result) {
                refreshAfterAction();
            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    /**
     * Called only from loadDeliveryTimes' success callback, so deliveryTimes is already set; it
     * hides the loading indicator that loadDeliveryTimes showed.
     */
    private void showReassignDialog() {
        model.getDeliverymen(mid, new DataCallback<List<DeliverymanBean.ResultBean>>() {
            @Override
            public void onSuccess(List<DeliverymanBean.ResultBean> result) {
                view.hideLoading();
                deliverymen = result;

                ReassignDeliveryDialog dialog = new ReassignDeliveryDialog(fragment.getActivity(), deliveryTimes, deliverymen, new ReassignDeliveryDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String  appointTime, String  deliverymanId) {
                        // The listener passes the time before the id; reassignDelivery takes the
                        // id first.
                        reassignDelivery(deliverymanId, appointTime);
                    }
                });
                dialog.show();
            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    /**
     * The loading indicator stays up on success and is hidden by showReassignDialog's callbacks.
     */
    private void loadDeliveryTimes() {
        view.showLoading();
        model.getExpressTimes(mid, new DataCallback<List<ExpressTimeBean.ResultBean>>() {
            @Override
            public void onSuccess(List<ExpressTimeBean.ResultBean> timeItems) {
                deliveryTimes = timeItems;
                showReassignDialog();
            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    /**
     * The comparison with the logged-in butler decides whether the row is removed.
     */
    private void reassignDelivery(final String deliverymanId, String  appointTime) {
        view.showLoading();
        model.reassignDelivery(singleId, appointTime, deliverymanId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean result) {

                // Reassigned to someone else, the row leaves this list. Reassigned to the current
                // butler, the row stays and only loading is hidden. A null deliverymanId throws
                // here.
                if (!deliverymanId.equals(AccountManager.getInstance().getButlerUserId())){
                    refreshAfterAction();
                }else{
                    view.hideLoading();
                }
                // Shown in both branches after a successful reassignment.
                view.showMsg("改派成功");
            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    /**
     * Two routes: onSuccess loads sign reasons and then finishes the order; onSelfLifting loads
     * self pick-up reasons and then converts the delivery to self pick-up.
     */
    private void showSuccessDialog() {
        ExpressSuccessDialog dialog = new ExpressSuccessDialog(fragment.getActivity());
        dialog.setOnExpressSuccessListener(new ExpressSuccessDialog.OnExpressSuccessListener() {
            @Override
            public void onSuccess() {
                loadSignReasons();
            }

            @Override
            public void onSelfLifting() {
                loadSelfPickUpReasons();
            }
        });
        dialog.show();
    }

    /**
     * Submission happens from the dialog's bottom bar, and the chosen position indexes
     * selfPickUpReasons.
     */
    private void showSelfPickUpDialog() {
        SelectShelfNumberDialog dialog = new SelectShelfNumberDialog(fragment.getActivity());
        dialog.setTitle(ResourceHelper.getString(R.string.select_express_reason_dialog_title));
        dialog.showBottomBar();
        dialog.setItems(shelfReasonNames);
        dialog.setSubmitListener(new SelectShelfNumberDialog.OnSubmitListener() {
            @Override
            public void onSubmit(int position) {
                // The numeric id becomes a String by concatenation, for example id 5 becomes "5".
                submitSelfPickUpReason(selfPickUpReasons.get(position).id+"");
            }
        });
        dialog.show();
    }

    /**
     * Identifies the order by the clicked row's task_no, where the other actions use singleId.
     */
    private void finishOrder(String  remarkTagId) {
        view.showLoading();
        model.finishOrder(expresses.get(clickedPosition).task_no, remarkTagId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean result) {
                refreshAfterAction();
            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    /**
     * shelfReasonNames is rebuilt on every call in the same order as the reasons, keeping the
     * indexes aligned.
     */
    private void loadSelfPickUpReasons() {
        view.showLoading();
        model.getSelfPickUpReasons(new DataCallback<List<ExpressSelfPickUpReasonBean.ResultBean>>() {
            @Override
            public void onSuccess(List<ExpressSelfPickUpReasonBean.ResultBean> reasons) {
                view.hideLoading();
                selfPickUpReasons = reasons;
                shelfReasonNames = new ArrayList<>();
                for (ExpressSelfPickUpReasonBean.ResultBean reason : selfPickUpReasons) {
                    shelfReasonNames.add(reason.name);
                }
                showSelfPickUpDialog();
            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    private void submitSelfPickUpReason(String  remarkTagId) {
        view.showLoading();
        model.extractToSelfPickUp(singleId, remarkTagId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean result) {
                refreshAfterAction();
            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    /**
     * With no preset selection (-1) and no bottom bar, choosing an item calls finishOrder at once
     * through the position listener.
     */
    private void showSignReasonDialog(List<String> reasonItems) {
        SelectShelfNumberDialog dialog = new SelectShelfNumberDialog(fragment.getActivity());
        dialog.setTitle(ResourceHelper.getString(R.string.express_input_remark));
        dialog.setSelectedPosition(-1);
        dialog.setItems(reasonItems);
        dialog.setPositionListener(new SelectShelfNumberDialog.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                finishOrder(signReasons.get(position).id);
            }
        });
        dialog.show();
    }

    /**
     * A failure only hides the loading indicator and shows no message.
     */
    private void loadSignReasons() {
        view.showLoading();
        model.getSignReasons(mid, new DataCallback<List<SignReasonBean.ResultBean>>() {
            @Override
            public void onSuccess(List<SignReasonBean.ResultBean> reasons) {
                view.hideLoading();
                signReasons = reasons;
                List<String> reasonItems = new ArrayList<>();
                for (SignReasonBean.ResultBean bean : signReasons) {
                    reasonItems.add(bean.name);
                }
                showSignReasonDialog(reasonItems);
            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
            }
        });
    }

    /**
     * Removes the acted-on row locally and switches to the empty state when none are left, instead
     * of reloading the list.
     */
    private void refreshAfterAction() {
        adapter.remove(clickedPosition);
        if (adapter.getItemCount() > 0) {
            view.showContentState();
        } else {
            view.showEmptyState();
        }

        // Requests page 1 with size 1 and cursor 0 only to read status_stat; its row is ignored,
        // and pageNo and lastDeliveryId are left unchanged.
        model.getExpressList(expressType, mid, 0, 1, 1, new DataCallback<ExpressBean.ResultBean>() {
            @Override
            public void onSuccess(ExpressBean.ResultBean result) {
                view.hideLoading();
                ExpressBean.ResultBean.StatusStatBean statBean = result.status_stat;
                if (statBean != null) {
                    view.showStatusCounts(statBean.waiting, statBean.delivering, statBean.completed);
                }

            }

            @Override
            public void onError(int resultCode, String error) {
                view.hideLoading();
            }
        });

    }

}
