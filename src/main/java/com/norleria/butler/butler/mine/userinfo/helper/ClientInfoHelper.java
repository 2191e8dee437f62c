/*
 * Serves a client's profile screen. It opens the tabbed client info screen, fetches a contact from
 * ContactInfoApi and turns the contact's comma-separated tags into inflated tag views, and wires a
 * remark-name editor. Both load methods show a loading dialog, hand it to BaseHttpCallback, and
 * route the result through showTags. showTags first gives the bean to
 * UserInfoLayoutListener.onResult and then feeds it tag views. A confirmed rename is sent to the
 * server; on success it is written to the on-screen name, the contact database and the chat
 * database.
 */
package com.norleria.butler.butler.mine.userinfo.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.contact.ContactDbManager;
import com.norleria.butler.butler.mine.userinfo.ClientTabInfoActivity;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.listener.UserInfoLayoutListener;
import com.norleria.butler.butler.mine.userinfo.presenter.ContactInfoApi;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.RemarkNameDialog;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.tabview.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ClientInfoHelper {

    /**
     * Created on the first getInstance call and then shared; the helper keeps no other state.
     */
    private static ClientInfoHelper instance;


    private ClientInfoHelper() {
    }

    public static ClientInfoHelper getInstance() {
        if (instance == null) {
            instance = new ClientInfoHelper();
        }
        return instance;
    }

    /**
     * Does nothing for a null bean. The bean and tab index travel as the "ClientInfoBean" and
     * "tab_type" extras, and context must be an Activity because it is cast before startActivity.
     */
    public void openClientTabInfo(final Context context, final int currentTab, ClientInfoBean clientInfoBean) {
        if (clientInfoBean == null) return;
        Intent clientInfo = new Intent(context, ClientTabInfoActivity.class);
        clientInfo.putExtra("tab_type", currentTab);
        clientInfo.putExtra("ClientInfoBean", clientInfoBean);
        ((Activity) context).startActivity(clientInfo);
    }

    /**
     * Queries the contact by norleriaUid, and here super.onSuccess runs before showTags.
     */
    public void loadClientInfo(final Context context, final FlowLayout layout, long norleriaUid, final UserInfoLayoutListener listener) {
        final BaseDialog dialog = Dialogs.showLoadingIn(context, false);
        ContactInfoApi.getInstance().queryContact(norleriaUid, new BaseHttpCallback(dialog) {
            @Override
            public void onSuccess(Object appData) {
                super.onSuccess(appData);
                showTags(context, layout, appData, listener);
            }
        });
    }

    /**
     * contactId identifies the contact on the server, while norleriaUid keys the local contact and
     * chat records.
     */
    public void bindNameEditor(final Context context, RelativeLayout editor, final TextView contactName, final int contactId, final int norleriaUid) {
        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RemarkNameDialog remarkNameDialog = new RemarkNameDialog(context, R.style.style_dialog);
                remarkNameDialog.setCanceledOnTouchOutside(false);
                remarkNameDialog.setRemarkListener(new RemarkNameDialog.RemarkListener() {
                    @Override
                    public void onRemarkResult(View v, RemarkNameDialog.RemarkButtonType type, final String newName) {
                        if (type == RemarkNameDialog.RemarkButtonType.CONFIRM) {
                            ContactInfoApi.getInstance().modifyRemarkName(contactId, newName, new BaseHttpCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    BasePostResultBean result = (BasePostResultBean) o;
                                    // The name changes locally only when the server reports
                                    // success; the chat database is keyed by norleriaUid as a
                                    // decimal string, so 1024 becomes "1024".
                                    if (result.result.isSuccess) {
                                        contactName.setText(newName);
                                        //update contact database
                                        ContactDbManager.getInstance().updateRemarkName(norleriaUid, newName);
                                        //update chat database
                                        ChatDBHelper.getInstance().updateNameByPeerId(norleriaUid + "", newName);
                                    }
                                }
                            });
                        } else {
                            // Any button other than CONFIRM closes the dialog without sending a
                            // request.
                            remarkNameDialog.dismiss();
                        }
                    }
                });
                remarkNameDialog.show();
            }
        });
    }

    /**
     * Uses a different query, keyed by norleriaUid, with a cancellable loading dialog.
     * super.onSuccess is not called here.
     */
    public void loadClientInfoSilently(final Context context, final FlowLayout layout, long norleriaUid, final UserInfoLayoutListener listener) {
        final BaseDialog dialog = Dialogs.showLoading(true);
        ContactInfoApi.getInstance().queryContactByNorleRiaUid(norleriaUid, new BaseHttpCallback(dialog) {
            @Override
            public void onSuccess(Object appData) {
                showTags(context, layout, appData, listener);
            }
        });
    }

    /**
     * A bean counts as usable only if it is non-null with a nonzero apistatus; anything else shows
     * an error toast and never reaches the listener. context must be an Activity. The listener
     * gets the bean even when tags or layout are null, and then no tag views are built.
     */
    private void showTags(Context context, final FlowLayout layout, Object appData, final UserInfoLayoutListener listener) {
        ClientInfoBean bean = (ClientInfoBean) appData;
        if (bean != null && bean.apistatus != 0) {
            ButlerApplication application = (ButlerApplication) ((Activity) context).getApplication();
            listener.onResult(bean);
            //标签（去重）
            List<String> keyContainer = new ArrayList<String>();
            ArrayList<LinearLayout> allTagsView = new ArrayList<LinearLayout>();
            if (bean.result.tags != null && layout != null) {
                // Tags are split on commas, trimmed and kept in first-seen order with duplicates
                // dropped, so "vip, new,vip" gives views for "vip" and "new". An empty tags string
                // still yields one view with empty text.
                String[] pairs = bean.result.tags.split(",");
                for (int i = 0; i < pairs.length; i++) {
                    if (!keyContainer.contains(pairs[i].trim())) {
                        keyContainer.add(pairs[i].trim());
                        LinearLayout viewNew = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_tags_layout, layout, false);
                        TextView tv = (TextView) viewNew.findViewById(R.id.test_tv);
                        tv.setText(pairs[i].trim());
                        allTagsView.add(viewNew);
                        // Called after every new tag with the same growing list, so for two
                        // distinct tags the listener first sees a one-item list, then a two-item
                        // list.
                        listener.showTagLayouts(allTagsView);
                    }
                }

            }
        } else {
            ToastUtils.showText("数据获取错误");
        }
    }

    public void clear(Context context) {
    }
}
