/*
 * Presenter for the courier's express entry form. onPresenterStart reads postInfo, secret, the
 * send-message flag and the company from the intent and pushes the first values into the view.
 * Typed values live in the view and are read back through its getters at validation and submit
 * time. selectedAddress is filled either by the address picker (onAddressSelected) or by a phone
 * lookup. checkValid checks company, express number, phone and address in that order, and sets the
 * submit button from the outcome. submit builds the post from the account, intent data, view
 * fields and selectedAddress, and a successful post sets expressPosted so that onPresenterStop
 * posts a refresh event.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressSelectAddressBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostExpressInfoBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostExpressInfoResponseBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressPostContract;
import com.norleria.butler.butler.workplace.client.service.dialog.ExpressInfoPostSuccessDialog;
import com.norleria.butler.butler.workplace.client.service.dialog.VoiceInputDialog;
import com.norleria.butler.butler.workplace.client.service.impl.ExpressInputImpl;
import com.norleria.butler.butler.workplace.client.service.view.ExpressAddressActivity;
import com.norleria.butler.butler.workplace.client.service.view.ExpressInputActivity;
import com.norleria.butler.butler.workplace.common.qr.scan.bean.QrPostInfoBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressInputUserInfo;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.EventBusUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class ExpressInputPresenterImpl implements ExpressPostContract.Presenter {
    private ExpressPostContract.Model model;
    private ExpressPostContract.InputView view;
    private Context context;

    /**
     * Comes from the intent and stays null when the extra is missing, in which case
     * onPresenterStart shows a fallback name.
     */
    private QrPostInfoBean.QrPostInfoResultBean postInfo;

    /**
     * Null until onAddressSelected or a successful phone lookup sets it, and each of them replaces
     * the whole object.
     */
    private ExpressSelectAddressBean selectedAddress;
    private String secret;
    /**
     * Starts as true and changes only through the send_msg extra or toggleSendMsg.
     */
    private boolean sendMsg = true;


    /**
     * The same object serves as the view and, cast, as the Context for dialogs, toasts and
     * starting activities.
     */
    public ExpressInputPresenterImpl(ExpressPostContract.InputView context) {
        model = new ExpressInputImpl();
        this.context = (Context) context;
        view = context;
    }

    @Override
    public void onPresenterStart() {
        readIntentExtras(((Activity) context).getIntent());
        view.setName(postInfo == null ? "未知" : postInfo.name);
        // Re-applies the current flag so the view's toggle matches the default or the intent
        // value.
        setSendMsg(sendMsg);
    }

    private void readIntentExtras(Intent intent) {
        // Each extra is read only when present, so an absent key leaves the field's default (null,
        // or true for sendMsg).
        if (intent.hasExtra("intent://postInfo")) {
            postInfo = intent.getParcelableExtra("intent://postInfo");
        }
        if (intent.hasExtra("intent://secret")) {
            secret = intent.getStringExtra("intent://secret");
        }

        if (intent.hasExtra("intent://send_msg")) {
            sendMsg = intent.getBooleanExtra("intent://send_msg", true);
        }
        // The intent's company is used, with the logged-in user's expressName, or empty text,
        // given to orDefault as the fallback.
        view.setCompany(StringUtils.orDefault(intent.getStringExtra("intent://company"),
                StringUtils.orEmpty(AccountManager.getInstance().getButlerUserInfo().expressName)));
    }

    @Override
    public void onPresenterStop() {
        // Cancels the two request tags this model is used for, so replies do not reach a stopped
        // screen.
        model.cancelRequest("TAG://postExpressInputInfo");
        model.cancelRequest("TAG://getPostalUserHistoryInfo");

        // The refresh event goes out only if at least one submit succeeded while this presenter
        // was alive.
        if (expressPosted) {
            EventBusUtils.postEvent("EVENT_EXPRESS_REFRESH");
        }
    }

    @Override
    public void lookUpReceiver() {
        // The lookup runs only for an 11-character number, and passing false means no toast when
        // it is shorter.
        if (checkPhone(false)) {
            queryExpressUserInfo();
        }
    }

    @Override
    public void submit() {
        // Passing true shows a toast for the first failing field, and the submit button state is
        // updated as well.
        if (checkValid(true)) {
            final PostExpressInfoBean bean = buildPostBean();
            view.showLoading();
            model.postExpressInfo(bean, new DataCallback<PostExpressInfoResponseBean>() {
                @Override
                public void onSuccess(PostExpressInfoResponseBean data) {
                    view.hideLoading();
                    // A reply without result is routed into onError with the reply's code and msg,
                    // so both failure kinds hide loading and show a message.
                    if (data.result != null) {

                        // Set before the dialog is shown, so the refresh event is sent on stop
                        // whichever dialog button is pressed.
                        expressPosted = true;
                        showPostSuccessDialog();
                    } else {
                        onError(data.responseCode, data.msg);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    view.hideLoading();
                    view.showMsg(msg);
                }
            });
        }
    }

    @Override
    public void toggleSendMsg() {
        setSendMsg(!sendMsg);
    }

    @Override
    public void confirmExit() {
        // Only the confirm listener is supplied, and its onConfirm returns to the main screen.
        Dialogs.showUntitledConfirmDialog(true, "您要退出录入快递吗？",
                "暂不", 0, "退出", 0, null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        view.backToMain();
                    }
                });
    }

    @Override
    public void startVoiceInput() {
        List<PermissionItem> permissions = new ArrayList<>();
        // RECORD_AUDIO is requested with a prompt text and icon, and the dialog opens only in
        // onGranted.
        permissions.add(new PermissionItem("android.permission.RECORD_AUDIO",
                ResourceHelper.getString(R.string.permission_audio), R.drawable.permission_ic_micro_phone));
        PermissionManager.with(context)
                .permissions(permissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {

                        VoiceInputDialog inputDialog = new VoiceInputDialog(context, R.style.style_dialog);
                        inputDialog.setResultListener(new VoiceInputDialog.OnVoiceResultListener() {
                            @Override
                            public void onVoiceResult(String result) {
                                // The recognized text goes into the receiver phone field as is.
                                view.setReceiverPhone(result);
                            }
                        });
                        inputDialog.show();

                    }

                    @Override
                    public void onDenied(String permission, int position) {
                        // Denial shows only a toast, and no dialog is created.
                        ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
                    }
                });
    }

    @Override
    public void pickAddress() {
        // Without a chosen address the picker gets only the mid. Once one exists, its community_id
        // is passed as well.
        if (selectedAddress == null) {
            ExpressAddressActivity.startWithMid(context, postInfo.mid);
        } else {
            ExpressAddressActivity.start(context, postInfo.mid, selectedAddress.community_id);
        }
    }

    /**
     * Needs postInfo and selectedAddress to be non-null. submit calls this only after
     * checkValid, which requires non-empty address text.
     */
    private PostExpressInfoBean buildPostBean() {
        PostExpressInfoBean bean = new PostExpressInfoBean();
        ButlerUserBean.ButlerResultBean user = AccountManager.getInstance().getButlerUserInfo();
        bean.uid = AccountManager.getInstance().getButlerUserId();
        // The full name is preferred, and userName is used when fullName is empty.
        bean.user_name = StringUtils.isNotEmpty(user.fullName)
                ? user.fullName : user.userName;
        bean.courier_phone = AccountManager.getInstance().getButlerUserInfo().mobile;
        bean.mid = postInfo.mid;
        bean.express_sn = view.getExpressNo();
        bean.express_name = view.getCompany();
        bean.receiver = view.getReceiver();
        bean.receiver_phone = view.getReceiverPhone();
        bean.remark = view.getRemark();
        // The flag is sent as 1 for true and 0 for false.
        bean.send_msg = sendMsg ? 1 : 0;
        bean.secret = secret;

        // Every address field comes from selectedAddress, whether it was picked or returned by the
        // phone lookup.
        bean.community_id = selectedAddress.community_id;
        bean.community_name = selectedAddress.community_name;
        bean.building_id = selectedAddress.building_id;
        bean.building_name = selectedAddress.building_name;
        bean.unit_name = selectedAddress.unit_name;
        bean.room_id = selectedAddress.room_id;
        bean.room_name = selectedAddress.room_name;
        return bean;
    }

    @Override
    public boolean checkValid(boolean showDialog) {
        boolean valid = checkRequiredFields(showDialog);

        // The button follows the result on every call, including the silent checks after an
        // address change or an event.
        view.setSubmitEnabled(valid);
        return valid;
    }

    @Override
    public void onAddressSelected(ExpressSelectAddressBean addressBean) {
        selectedAddress = addressBean;

        // The text is rebuilt and validity re-checked silently, so the submit button reflects the
        // new address at once.
        updateAddressText();
        checkValid(false);
    }


    @Override
    public void onEvent(EventBusBean eventBusBean) {
        // The event's position_id goes into the company field, then validity is checked again.
        view.setCompany(eventBusBean.position_id);
        checkValid(false);
    }

    private boolean checkExpressNumber(boolean showDialog) {
        boolean valid = StringUtils.isNotEmpty(view.getExpressNo());
        if (!valid && showDialog) {
            ToastUtils.showText("请输入快递编号");
        }
        return valid;
    }

    private boolean checkPhone(boolean showDialog) {
        // Only the length is checked. Any 11 characters pass, while "1380013800" (10 characters)
        // fails.
        boolean valid = StringUtils.isNotEmpty(view.getReceiverPhone())
                && view.getReceiverPhone().length() == 11;
        if (!valid && showDialog) {
            ToastUtils.showText("请输入正确的手机号");
        }
        return valid;
    }

    private boolean checkCompany(boolean showDialog) {
        boolean valid = StringUtils.isNotEmpty(view.getCompany());
        if (!valid && showDialog) {
            ToastUtils.showText("请选择快递公司");
        }
        return valid;
    }

    private boolean checkAddress(boolean showDialog) {
        // Validity depends on the address text in the view, which updateAddressText writes, not on
        // selectedAddress itself.
        boolean valid = StringUtils.isNotEmpty(view.getAddress());
        if (!valid && showDialog) {
            ToastUtils.showText(context.getString(R.string.express_input_address_hint));
        }
        return valid;
    }

    /**
     * Becomes true after a successful submit, is never reset, and is read by onPresenterStop.
     */
    private boolean expressPosted = false;

    private void showPostSuccessDialog() {
        ExpressInfoPostSuccessDialog successDialog =
                new ExpressInfoPostSuccessDialog(context, new ExpressInfoPostSuccessDialog.OnExpressInfoActionListener() {
                    @Override
                    public void onCancel(View v) {
                        view.backToMain();
                    }

                    @Override
                    public void onConfirm(View v) {
                        // Continuing opens a fresh input screen with the same postInfo, secret,
                        // company and send flag, then closes this one.
                        ExpressInputActivity.start(context, postInfo, secret,
                                false, view.getCompany(), sendMsg);
                        view.close();
                    }
                });
        successDialog.show();
    }

    private void queryExpressUserInfo() {
        view.showLoading();
        // The number is captured at request time so the reply can be compared with the field's
        // value when it arrives.
        final String phone = view.getReceiverPhone();
        model.requestUserInfo(view.getReceiverPhone(), new DataCallback<ExpressInputUserInfo.ResultBean>() {
            @Override
            public void onSuccess(ExpressInputUserInfo.ResultBean data) {
                view.hideLoading();
                // ignore stale answers for a number that was edited meanwhile
                if (data == null || !phone.equals(view.getReceiverPhone())
                        || (TextUtils.isEmpty(data.address) && TextUtils.isEmpty(data.user_name))) {
                    return;
                }

                // The looked-up user_name fills the receiver field; null becomes an empty string.
                view.setReceiver(StringUtils.orDefault(data.user_name, ""));
                // The reply object itself becomes the selected address, which compiles only
                // because ResultBean is an ExpressSelectAddressBean.
                selectedAddress = data;
                updateAddressText();
                checkValid(false);
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
            }
        });
    }

    private void setSendMsg(boolean sendMsg) {
        this.sendMsg = sendMsg;
        view.showSendMsg(sendMsg);
    }

    private boolean checkRequiredFields(boolean showDialog) {
        // Checks stop at the first failure, so at most one toast appears per call.
        if (!checkCompany(showDialog)) {
            return false;
        }

        if (!checkExpressNumber(showDialog)) {
            return false;
        }

        if (!checkPhone(showDialog)) {
            return false;
        }

        if (!checkAddress(showDialog)) {
            return false;
        }
        return true;
    }

    private void updateAddressText() {
        // Non-empty parts are joined with no separator, and empty ones are skipped. For example
        // community "A", building "B", unit empty and room "101" give "AB101".
        String addr = "";
        if (!TextUtils.isEmpty(selectedAddress.community_name)) {
            addr += selectedAddress.community_name;
        }
        if (!TextUtils.isEmpty(selectedAddress.building_name)) {
            addr += selectedAddress.building_name;
        }
        if (!TextUtils.isEmpty(selectedAddress.unit_name)) {
            addr += selectedAddress.unit_name;
        }
        if (!TextUtils.isEmpty(selectedAddress.room_name)) {
            addr += selectedAddress.room_name;
        }
        view.setAddress(StringUtils.orDefault(addr, ""));

    }
}
