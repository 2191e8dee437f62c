/*
 * Runs the detail page of a house clue. It reads the clue id and type from the launching Intent,
 * loads the clue record, and fills the view field by field, using a shared default text for
 * missing values. It also offers three actions: approve, mark invalid, and call the contact. The
 * loaded record is kept in a field that markInvalid, submitClue and callContact all read, so those
 * actions need a successful loadDetail first. Approval goes through a confirm dialog and then
 * verifyClue. Success shows a single-button dialog whose button finishes the page with 300.
 * Failure shows a timed dialog and then finishes with 0. A child screen returning 300 is passed
 * straight up as this page's result.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.bean.clue.manager.HousingClueDetailBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.HousingClueDetailContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.model.ClueDetailRemote;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;

public class HousingCluePresenter implements HousingClueDetailContract.HousingClueDetailPresenter {

    private final String tag = getClass().getSimpleName();
    private HousingClueDetailContract.HousingClueDetailView view;
    private HousingClueDetailContract.HousingClueDetailModel model;
    private Context context;
    /**
     * Null until loadDetail succeeds; a failed load leaves any earlier record in place.
     */
    private HousingClueDetailBean.ResultBean.RecordBean record;

    private String clueId;
    /**
     * Only picks the price label and the tracking path; verification and the invalid screen use
     * record.type instead.
     */
    private int clueType;

    /**
     * Milliseconds the failure dialog stays up before the page finishes.
     */
    private int dialogDelay = 5000;
    private BaseDialog dialog;

    public HousingCluePresenter(HousingClueDetailContract.HousingClueDetailView view) {
        this.view = view;
        // The view must itself be a Context, and onPresenterStart casts it further to an Activity.
        this.context = (Context) view;
        this.model = new ClueDetailRemote();
    }

    @Override
    public void onPresenterStart() {
        // Buttons start visible; loadDetail hides them again when the record's action is 20.
        view.showButtons();
        Activity activity = (Activity) context;
        clueId = activity.getIntent().getStringExtra("intent://clue_id");
        clueType = activity.getIntent().getIntExtra("intent://clue_type", 0);
        view.setTitle(context.getString(R.string.housing_clue_detail_title));

        // Type 10 swaps in the sale price label and records one path. Type 20 records another
        // path, and any other type records nothing.
        if (clueType == 10) {
            view.setTotalPrice(context.getString(R.string.housing_sell_clue_price));
            EventTracker.getInstance().recordPagePath(tag + "TYPE_RENT", "xiansuo_mfsh");
        } else if (clueType == 20) {
            EventTracker.getInstance().recordPagePath(tag + "TYPE_RENT", "xiansuo_czsh");
        }

        loadDetail();
    }

    @Override
    public void onPresenterStop() {
        // Dropping the dialog reference makes finishAfterDelay skip dismiss; both request tags are
        // cancelled.
        dialog = null;
        model.cancelRequest("TAG://clue_house_detail");
        model.cancelRequest("TAG://clue_verify");
    }

    @Override
    public void markInvalid() {
        // The type handed to the invalid-reason screen is parsed from the loaded record's string
        // type, not taken from the Intent.
        view.showFailureReason(clueId, ParseUtils.parseInt(record.type));
    }

    @Override
    public void submitClue() {
        // Only the confirm listener is supplied, so cancelling just closes the alert and nothing
        // is sent.
        Dialogs.showAlertDialog(false,
                context.getString(R.string.housing_clue_detail_submit_alert),
                context.getString(R.string.cancel),
                0,
                context.getString(R.string.ok),
                0,
                null,
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        view.showLoading();
                        // Passes the record's type as its raw string; both outcomes hide loading
                        // before the result dialog is shown.
                        model.verifyClue(clueId, record.type, new DataCallback<BaseHttpBean>() {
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
        // Relies on the loaded record; the call button is only revealed when the mobile number is
        // non-empty.
        Dialogs.showCallDialog(record.contact_mobile);
    }

    @Override
    public void goBack() {
        view.finishWithResult(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores requestCode: any child result of 300 closes this page with 300 too, and every
        // other code leaves it open.
        if (resultCode == 300) {
            view.finishWithResult(resultCode);
        }
    }

    @Override
    public void loadDetail() {
        view.showLoading();
        model.loadHousingClueDetail(clueId, new DataCallback<HousingClueDetailBean.ResultBean>() {
            @Override
            public void onSuccess(HousingClueDetailBean.ResultBean data) {
                view.hideLoading();
                // A missing payload or record shows the error state and leaves the stored record
                // unchanged.
                if (data == null || data.record == null) {
                    view.showErrorState();
                    return;
                }

                record = data.record;
                // Action 20 hides the action buttons; any other value shows them.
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

                // Joins community name and address with a space. For example, "Elm Court" and
                // "B2-301" become "Elm Court B2-301". A community name alone keeps a trailing
                // space, and an empty community name leaves just the address. When both parts are
                // empty, setAddress is not called.
                String address = record.community_name;
                if (StringUtils.isNotEmpty(address)) {
                    address += " ";
                }

                if (StringUtils.isNotEmpty(record.address)) {
                    address += record.address;
                }

                if (StringUtils.isNotEmpty(address)) {
                    view.setAddress(address);
                }

                if (StringUtils.isNotEmpty(record.house_type)) {
                    view.setApartment(record.house_type);
                } else {
                    view.setApartment(defaultText);
                }

                if (StringUtils.isNotEmpty(record.area)) {
                    view.setArea(record.area);
                } else {
                    view.setArea(defaultText);
                }

                // The rental method is only filled for record type 20. Rent type 10 maps to the
                // whole-unit string, 20 to the shared string, and anything else to the default
                // text.
                if (ParseUtils.parseInt(record.type) == 20) {
                    if (ParseUtils.parseInt(record.rent_type) == 10) {
                        view.setRentalMethods(context.getString(R.string.housing_clue_whole));
                    } else if (ParseUtils.parseInt(record.rent_type) == 20){
                        view.setRentalMethods(context.getString(R.string.housing_clue_together));
                    } else {
                        view.setRentalMethods(defaultText);
                    }
                }

                if (StringUtils.isNotEmpty(record.price)) {
                    view.setPrice(record.price);
                } else {
                    view.setPrice(defaultText);
                }

                // These optional fields are set only when non-empty, so the view keeps its own
                // content otherwise.
                if (StringUtils.isNotEmpty(record.part_time)) {
                    view.setShowTime(record.part_time);
                }

                if (StringUtils.isNotEmpty(record.create_name)) {
                    view.setSource(record.create_name);
                }

                if (StringUtils.isNotEmpty(record.create_at)) {
                    view.setSubmitTime(record.create_at);
                }

                // Audit time is shown only when valid_status is not 10, the status that showStatus
                // draws red with the audit icon.
                if (StringUtils.isNotEmpty(record.valid_at) && record.valid_status != 10) {
                    view.setAuditTime(record.valid_at);
                }

                if (StringUtils.isNotEmpty(record.invalid_remark)) {
                    view.setReason(record.invalid_remark);
                }

                view.showContentState();
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.hideLoading();
                // Code 610 goes to the retry state. Code -1 goes to the error state without a
                // message, and other codes show the message first.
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
     * Starts from the title color and the invalid icon. Only validStatus 10 switches to red text
     * and the audit icon. The status text is shown as given.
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
        if (isSucceed) {
            // The success dialog has one button; its action finishes with 300 as soon as it is
            // pressed, with no timer.
            dialog = Dialogs.showSingleButtonDialog(false,
                    context.getString(R.string.clue_submit_succeed),
                    context.getString(R.string.housing_clue_submit_succeed_con),
                    "",
                    context.getResources().getColor(R.color.colorPrimaryDark),
                    new ActionListener() {
                        @Override
                        public void onAction() {
                            finishAfterDelay(true);
                        }
                    });
        } else {
            // In this branch isSucceed is false, so the failed icon is always picked.
            int icon = isSucceed ? R.drawable.icon_succeed : R.drawable.icon_failed;
            dialog = Dialogs.showImageTextDialog(!isSucceed, icon, msg);
            dialog.dialog.setCancelable(false);
            // After dialogDelay the page finishes with result code 0.
            HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAfterDelay(false);
                }
            }, dialogDelay);
        }
    }

    /**
     * Dismisses the dialog if still held and finishes with 300 on success or 0 otherwise;
     * exceptions from either step are swallowed.
     */
    private void finishAfterDelay(boolean isSucceed) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }

            if (view != null) {
                view.finishWithResult(isSucceed ? 300 : 0);
            }
        } catch (Exception ignored) {

        }
    }
}
