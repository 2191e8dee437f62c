/*
 * Runs the detail page of a customer-source clue. It reads only the clue id from the Intent, loads
 * the record through one remote model, and shows each field with a default text fallback. Approval
 * goes through a second, house-clue model that sends the fixed type "30". The loaded record is
 * kept in a field that callContact reads, so calling needs a successful load first. markInvalid
 * only needs the id. Both submit outcomes show a non-cancelable dialog for dialogDelay ms. Only
 * success then finishes with 300. onPresenterStop cancels requests on both models.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.bean.clue.manager.SourceClueDetailBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.HousingClueDetailContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.SourceClueDetailContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.model.ClueDetailRemote;
import com.norleria.butler.butler.workplace.house.service.clue.manager.model.CustomerClueDetailRemote;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;

public class SourceCluePresenter implements SourceClueDetailContract.SourceClueDetailPresenter {

    private final String tag = getClass().getSimpleName();
    private SourceClueDetailContract.SourceClueDetailView view;
    private SourceClueDetailContract.SourceClueDetailModel model;
    /**
     * Used only for verifyClue and for cancelling that request's tag.
     */
    private HousingClueDetailContract.HousingClueDetailModel housingModel;
    private Context context;
    /**
     * Null until loadDetail succeeds; callContact reads contact_mobile from it.
     */
    private SourceClueDetailBean.ResultBean.RecordBean record;

    private String clueId;
    private int dialogDelay = 5000;
    private BaseDialog dialog;

    public SourceCluePresenter(SourceClueDetailContract.SourceClueDetailView view) {
        this.view = view;
        this.context = (Context) view;
        this.model = new CustomerClueDetailRemote();
        this.housingModel = new ClueDetailRemote();
    }

    @Override
    public void onPresenterStart() {
        // Recorded on every start, before the clue id is read.
        EventTracker.getInstance().recordPagePath(tag + "TYPE_RENT", "xiansuo_kysh");
        view.showButtons();
        Activity activity = (Activity) context;
        clueId = activity.getIntent().getStringExtra("intent://clue_id");

        loadDetail();
    }

    @Override
    public void onPresenterStop() {
        dialog = null;
        model.cancelRequest("TAG://clue_customer_detail");
        housingModel.cancelRequest("TAG://clue_verify");
    }

    @Override
    public void markInvalid() {
        // Always passes type 30, so it works even before the record has loaded.
        view.showFailureReason(clueId, 30);
    }

    @Override
    public void submitClue() {
        // Only confirm triggers verification; cancel just closes the dialog.
        Dialogs.showUntitledConfirmDialog(false,
                context.getString(R.string.source_clue_detail_submit_alert),
                context.getString(R.string.cancel),
                0,
                context.getString(R.string.ok),
                0,
                null,
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        view.showLoading();
                        // Verifies through the house-clue model with the type fixed to "30".
                        housingModel.verifyClue(clueId, "30", new DataCallback<BaseHttpBean>() {
                            @Override
                            public void onSuccess(BaseHttpBean data) {
                                view.hideLoading();
                                showSubmitResult(true, context.getString(R.string.clue_submit_succeed));
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                view.hideLoading();
                                showSubmitResult(false, msg);
                            }
                        });
                    }
                });
    }

    @Override
    public void callContact() {
        Dialogs.showDialPhoneDialog(record.contact_mobile);
    }

    @Override
    public void goBack() {
        view.finishWithResult(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 300 from a child screen closes this page, and it closes with that same
        // code.
        if (resultCode == 300) {
            view.finishWithResult(resultCode);
        }
    }

    @Override
    public void loadDetail() {
        view.showLoading();
        model.loadSourceClueDetail(clueId, new DataCallback<SourceClueDetailBean.ResultBean>() {
            @Override
            public void onSuccess(SourceClueDetailBean.ResultBean data) {
                view.hideLoading();
                // A missing payload or record shows the error state and keeps any earlier record.
                if (data == null || data.record == null) {
                    view.showErrorState();
                    return;
                }

                record = data.record;
                // Action 20 hides the buttons; any other value shows them.
                if (record.action == 20) {
                    view.hideButtons();
                } else {
                    view.showButtons();
                }
                showStatus(record.valid_status, record.status);

                if (StringUtils.isNotEmpty(record.remark)) {
                    view.setRemark(record.remark);
                }

                String defaultText = context.getString(R.string.housing_clue_detail_default_text);
                if (StringUtils.isNotEmpty(record.contact_name)) {
                    view.setContactName(record.contact_name);
                } else {
                    view.setContactName(defaultText);
                }

                if (StringUtils.isNotEmpty(record.contact_mobile)) {
                    view.setPhoneNumber(record.contact_mobile);
                    view.showPhoneCall();
                } else {
                    view.setPhoneNumber(defaultText);
                }

                // The record's type string is displayed directly, with the default text when it is
                // empty.
                if (StringUtils.isNotEmpty(record.type)) {
                    view.setType(record.type);
                } else {
                    view.setType(defaultText);
                }

                if (StringUtils.isNotEmpty(record.budget)) {
                    view.setBudgetData(record.budget);
                } else {
                    view.setBudgetData(defaultText);
                }

                if (StringUtils.isNotEmpty(record.house_type)) {
                    view.setRoomType(record.house_type);
                } else {
                    view.setRoomType(defaultText);
                }

                if (StringUtils.isNotEmpty(record.create_name)) {
                    view.setSource(record.create_name);
                }

                if (StringUtils.isNotEmpty(record.create_at)) {
                    // Runs only after the non-empty check, so stringOrEmpty receives a non-empty
                    // value here.
                    view.setSubmitTime(ParseUtils.stringOrEmpty(record.create_at));
                }

                // Audit time is skipped when valid_status is 10, the status that showStatus marks
                // with red text.
                if (StringUtils.isNotEmpty(record.valid_at) && record.valid_status != 10) {
                    view.setAuditTime(ParseUtils.stringOrEmpty(record.valid_at));
                }

                // Only rent_type 2 overrides the budget label with the resource string.
                if (record.rent_type == 2) {
                    view.setBudget(context.getString(R.string.source_clue_budget) + "");
                }

                if (StringUtils.isNotEmpty(record.invalid_remark)) {
                    view.setReason(record.invalid_remark);
                }

                view.showContentState();
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.hideLoading();
                // Code 610 goes to the retry state. Code -1 goes to the error state silently, and
                // other codes show the message first.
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

    /**
     * Title color and the invalid icon by default; validStatus 10 switches to red and the audit
     * icon.
     */
    private void showStatus(int validStatus, String status) {
        int color = context.getResources().getColor(R.color.color_text_title);
        int icon;
        if (validStatus == 10) {
            color = context.getResources().getColor(R.color.color_text_red);
            icon = R.drawable.icon_audit_clue_manager;
        } else {
            icon = R.drawable.icon_invalid_clue_manager;
        }

        view.showStateInfo(status, color, icon);
    }


    private void showSubmitResult(final boolean isSucceed, String msg) {
        int icon = isSucceed ? R.drawable.icon_succeed : R.drawable.icon_failed;
        // Made non-cancelable so only the delayed runnable closes it.
        dialog = Dialogs.showImageTextDialog(!isSucceed, icon, msg);
        dialog.dialog.setCancelable(false);
        // After dialogDelay this dismisses the dialog if still held and finishes with 300 only on
        // success; on failure the page stays open. Exceptions are swallowed.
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
