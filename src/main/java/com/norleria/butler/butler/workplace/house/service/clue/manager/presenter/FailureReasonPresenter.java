/*
 * Runs the screen where a house clue is marked invalid with a chosen reason. It reads the clue id
 * and type from the launching Intent, loads the reason dictionary into a tappable list, and
 * submits the selected reason's id together with a free-text remark. The selection lives in
 * selectedIndex, which is shared by the click listener, showSelectedReason and submitReason, so
 * reasons must have loaded before a submit. After submitting, a non-cancelable result dialog stays
 * up for dialogDelay ms. On success the screen then finishes with result code 300. onPresenterStop
 * cancels both request tags and clears the dialog reference, so the delayed runnable skips the
 * dismiss.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.bean.clue.manager.DictionaryBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.adapter.ReasonSelectAdapter;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.DictionaryContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.model.ClueInvalidRemote;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.ArrayList;
import java.util.List;

public class FailureReasonPresenter implements DictionaryContract.DictionaryPresenter {

    /**
     * Used as the prefix of the page-path names sent to EventTracker.
     */
    private final String tag = getClass().getSimpleName();
    private DictionaryContract.DictionaryView view;
    private DictionaryContract.DictionaryModel model;
    private Context context;

    /**
     * Null until the first successful dictionary load, and replaced by a fresh list on each load,
     * so submitReason and showSelectedReason depend on a load having succeeded.
     */
    private List<DictionaryBean.ResultBean> reasons;
    private ReasonSelectAdapter reasonAdapter;
    /**
     * Starts at 0, so the first reason counts as selected as soon as the list arrives. It is not
     * reset when the list reloads.
     */
    private int selectedIndex;

    private int clueType;
    private String clueId;

    /**
     * Remark length limit used by updateCountdown: with 35 characters typed the view shows "165".
     */
    private int countdownMax = 200;
    /**
     * Milliseconds passed to postDelayed, so the result dialog stays up for 5 seconds.
     */
    private int dialogDelay = 5000;
    private BaseDialog dialog;

    public FailureReasonPresenter(DictionaryContract.DictionaryView view) {
        this.view = view;
        // The view must itself be a Context, and onPresenterStart further casts it to an Activity;
        // any other view fails with ClassCastException.
        this.context = (Context) view;
        this.model = new ClueInvalidRemote();
    }

    @Override
    public void onPresenterStart() {
        view.showEmptyState();
        Activity activity = (Activity) context;

        // A missing id extra gives null, and a missing type falls back to 0, which matches none of
        // the branches below, so no page path is recorded.
        clueId = activity.getIntent().getStringExtra("intent://clue_id");
        clueType = activity.getIntent().getIntExtra("intent://clue_type", 0);
        if (clueType == 20) {
            EventTracker.getInstance().recordPagePath(tag + "TYPE_RENT", "");
        } else if (clueType == 30) {
            EventTracker.getInstance().recordPagePath(tag + "TYPE_RENT", "");
        } else if (clueType == 10) {
            EventTracker.getInstance().recordPagePath(tag + "TYPE_RENT", "");
        }

       loadReasons();
    }

    @Override
    public void onPresenterStop() {
        // Clearing dialog first makes a still-pending result runnable skip dismiss; both request
        // tags are cancelled so no callback arrives afterwards.
        dialog = null;
        model.cancelRequest("TAG://clue_invalid");
        model.cancelRequest("TAG://clue_dictionary");
    }

    @Override
    public void onRetry() {
        // Retry finishes the screen with result code 0; it does not call loadReasons.
        view.finishWithResult(0);
    }

    @Override
    public void submitReason(String remark) {
        view.showLoading();
        // Sends the id of the reason at selectedIndex. Both callbacks hide loading before the
        // result dialog appears, so the spinner and the dialog never overlap.
        model.invalidateHouseClue(clueId, clueType, reasons.get(selectedIndex).id, remark, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                view.hideLoading();
                showResultDialog(true, context.getString(R.string.clue_submit_succeed));
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.hideLoading();
                showResultDialog(false, msg);
            }
        });
    }

    @Override
    public void updateCountdown(int length) {
        // An empty remark disables submit and any typed text enables it; the remaining count is
        // refreshed on every call.
        if (length == 0) {
            view.disableSubmit();
        } else {
            view.enableSubmit();
        }

        view.showEditCount(ParseUtils.intToString(countdownMax - length));
    }

    private void showSelectedReason() {
        String reason = reasons.get(selectedIndex).name;
        if (reason.equals("")) {
            view.setOtherReason("");
        } else {
            view.setOtherReason(reason);
        }
    }

    @Override
    public void loadReasons() {
        // The adapter and its click listener are built only on the first call; later calls only
        // refetch the data into the same adapter.
        if (reasonAdapter == null) {
            view.enableSubmit();
            reasonAdapter = new ReasonSelectAdapter(context, R.layout.item_failure_reason);
            reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    KeyboardUtils.hideKeyboard((Activity) context);

                    // Tapping the row that is already selected stops here, which skips a full list
                    // redraw; the keyboard is still hidden.
                    if (selectedIndex == position) {
                        return;
                    }

                    selectedIndex = position;
                    showSelectedReason();

                    // Keeps the adapter's highlight in step with selectedIndex;
                    // notifyDataSetChanged redraws every row so the old highlight clears.
                    reasonAdapter.setSelectedPosition(position);
                    reasonAdapter.notifyDataSetChanged();
                }
            });

            view.initList(reasonAdapter);
        }

        view.showLoading();
        model.loadDictionary(new DataCallback<DictionaryBean>() {
            @Override
            public void onSuccess(DictionaryBean data) {
                if (view == null) {
                    return;
                }

                view.hideLoading();
                // A null payload only hides loading, and the page stays in whatever state it had.
                if (data != null) {
                    List<DictionaryBean.ResultBean> result = data.result;
                    // Copies the result into a list the presenter owns and hands that list to the
                    // adapter.
                    reasons = new ArrayList<>();
                    reasons.addAll(result);
                    reasonAdapter.setNewData(reasons);
                    reasonAdapter.setNotDoAnimationCount(reasons.size());

                    // An empty dictionary shows the empty state; otherwise the reason at
                    // selectedIndex is pushed to the view before content is shown.
                    if (reasons.size() == 0) {
                        view.showEmptyState();
                    } else {
                        showSelectedReason();
                        view.showContentState();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (view == null) {
                    return;
                }

                view.hideLoading();
                // Code 610 switches to the retry state. Code -1 goes to the error state silently,
                // and any other code shows the server message first.
                if (errorCode == 610) {
                    view.showRetryState();
                } else {
                    if (errorCode != -1) {
                        view.showMsg(msg);
                    }

                    view.showErrorState();
                }
            }
        });
    }

    private void showResultDialog(final boolean isSucceed, String msg) {
        int icon = isSucceed ? R.drawable.icon_succeed : R.drawable.icon_failed;
        // Made non-cancelable so it only closes through the delayed runnable below.
        dialog = Dialogs.showImageTextDialog(!isSucceed, icon, msg);
        dialog.dialog.setCancelable(false);
        // After dialogDelay this dismisses the dialog if one is still held and, only on success,
        // finishes with 300. Any exception thrown there is swallowed.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (isSucceed && view != null) {
                        view.finishWithResult(300);
                    }
                } catch (Exception ignored) {

                }
            }
        }, dialogDelay);
    }
}
