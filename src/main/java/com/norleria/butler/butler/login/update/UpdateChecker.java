/*
 * Asks the upgrade endpoint whether a newer build exists. If the reply has a result, it asks for
 * storage permission and then shows an update dialog. A forced update gets a dialog whose only
 * action starts the download; an optional one also offers cancel, which saves an update deadline.
 * Confirming starts DownloadService with the download URL. Progress is reported through
 * UpdateListener, and the request can be cancelled with the tag passed to checkUpdate.
 */
package com.norleria.butler.butler.login.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.norleria.butler.R;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.login.update.bean.UpdateRequestBean;
import com.norleria.butler.butler.login.update.bean.UpdateResponseBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class UpdateChecker {

    private static final String TAG = "a";

    /**
     * onRequestFinished fires only for a successful reply, before the dialog decision. Failures,
     * empty replies and refused permission report onUpdateUnavailable.
     */
    public interface UpdateListener {
        void onUpdateFound(boolean forceUpdate);

        void onRequestFinished();

        void onUpdateUnavailable();
    }

    /**
     * Replaced on every checkUpdate call, so only the latest caller is notified.
     */
    private UpdateListener listener;

    public void checkUpdate(final Context context, String tag, UpdateListener listener) {
        this.listener = listener;
        requestUpdateInfo(context, tag);
    }

    private void requestUpdateInfo(final Context context, String tag) {
        UpdateRequestBean bean = new UpdateRequestBean();

        // The request carries the version name 2.3.8.
        bean.version.name = "2.3.8";

        // Sent under the caller's tag, which must later be passed to cancelRequest to stop it.
        HttpManager.getInstance().request(tag,
                0,
                HttpManager.getInstance().createCustomService(ApiUrls.upgradeUrl()).checkUpgrade(bean),
                new HttpCallback<UpdateResponseBean>() {
                    @Override
                    public void onSuccess(UpdateResponseBean data) {

                        // Finished is reported before the result is checked, so callers hear it
                        // even when no update follows.
                        if (listener != null) {
                            listener.onRequestFinished();
                        }

                        if (data != null && data.result != null) {
                            showUpdateDialog(context, data.result);
                        } else {
                            if (listener != null) {
                                listener.onUpdateUnavailable();
                            }
                        }
                    }

                    @Override
                    public void onError(int httpStatusCode, int errorCode, String msg) {
                        if (listener != null) {
                            listener.onUpdateUnavailable();
                        }
                    }
                });
    }

    private void showUpdateDialog(final Context context, final UpdateResponseBean.ResultBean result) {
        List<PermissionItem> permissions = new ArrayList<>();

        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ResourceHelper.getString(R.string.permission_write_external_storage),
                R.drawable.permission_ic_storage));

        // Storage permission is asked before any dialog is shown.
        PermissionManager.with(context)
                .items(permissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {

                        // A forced update wins over the upgrade flag: the dialog gets no cancel
                        // text or cancel action, only a confirm listener that starts the download.
                        if (result.upgradeInfo != null && result.upgradeInfo.force) {
                            if (listener != null) {
                                listener.onUpdateFound(true);
                            }

                            Dialogs.showUpdateDialog(false,
                                    "",
                                    result.upgradeInfo.content,
                                    true,
                                    "",
                                    null,
                                    new ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            startDownloadService(context, result.upgradeInfo.downloadUrl);
                                        }
                                    });
                        } else if (result.upgrade) {

                            // Optional update: the caller hears false, cancel saves an update
                            // deadline, and confirm downloads only when upgradeInfo is present.
                            // When neither force nor upgrade is set, no listener method is called
                            // at all.
                            if (listener != null) {
                                listener.onUpdateFound(false);
                            }

                            // Falls back to a default prompt when upgradeInfo or its content is
                            // missing or empty.
                            Dialogs.showUpdateDialog(true,
                                    "",
                                    result.upgradeInfo != null && !StringUtils.isEmpty(result.upgradeInfo.content) ? result.upgradeInfo.content : "检测到新版本，是否更新？",
                                    false,
                                    ResourceHelper.getString(R.string.cancel),
                                    new ActionListener() {
                                        @Override
                                        public void onAction() {
                                            SettingManager.getInstance().saveUpdateDeadLine();
                                        }
                                    },
                                    new ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (result.upgradeInfo != null) {
                                                startDownloadService(context, result.upgradeInfo.downloadUrl);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDenied(String permission, int requestCode) {
                        // Refusing or closing the permission prompt reports unavailable and shows
                        // a toast asking for the permission.
                        if (listener != null) {
                            listener.onUpdateUnavailable();
                        }

                        ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
                    }

                    @Override
                    public void onClosed() {
                        if (listener != null) {
                            listener.onUpdateUnavailable();
                        }

                        ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
                    }
                });
    }

    private void startDownloadService(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        // The extra key url must match the key that DownloadService reads.
        intent.putExtra("url", url);

        context.startService(intent);
    }

    public void cancelRequest(String tag) {
        // Cancels every request sent with this tag, including the update check.
        HttpManager.getInstance().cancelRequests(tag);
    }
}
