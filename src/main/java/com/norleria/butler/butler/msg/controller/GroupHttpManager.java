/*
 * Wraps the group-chat server calls (create a group, add or remove members, fetch info or members,
 * rename, dissolve) around the shared RequestManager. Each call builds its parameters in a map,
 * joins them with HttpFacade and sends them with the same timeout. Creating a group is a chain of
 * two requests: createGroup posts the group, initCreateGroup parses the reply, and on success
 * addGroupMembers posts the chosen contacts, after which the chat screen opens. The other
 * operations pass the reply to an EmptyHttpCallback, sending success through onCancel and failure
 * through onError. The only state is the lazily created instance and the endpoint paths.
 */
package com.norleria.butler.butler.msg.controller;

import android.app.Activity;
import android.content.Context;

import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.activity.GroupChatActivity;
import com.norleria.butler.butler.msg.bean.GroupBean;
import com.norleria.butler.butler.msg.bean.GroupExceptionBean;
import com.norleria.butler.butler.msg.bean.GroupMemberBean;
import com.norleria.butler.common.http.core.EmptyHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.sdk.request.Callbacks;
import com.norleria.butler.common.sdk.request.RequestManager;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import matrix.sdk.RequestType;
import matrix.sdk.message.DalmeliaNotice;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupHttpManager {

    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each create an
     * instance.
     */
    private static GroupHttpManager controller = null;

    /**
     * Timeout value passed unchanged as the fourth argument of every sendRequest call in this
     * class.
     */
    private int TIME_OUT = 60;

    /**
     * Relative endpoint paths, one per operation, passed as the first argument of sendRequest.
     */
    private String createGroupUrl = "/group/create";
    private String addGroupMemberUrl = "/groupuser/add";
    private String delGroupMemberUrl = "/groupuser/del_batch";
    private String getGroupInfoUrl = "/group/show";
    private String groupMembersUrl = "/groupuser/list";
    private String changeGroupNameUrl = "/group/update_basic";
    private String dissolvedGroupUrl = "/group/del";

    public static synchronized GroupHttpManager getInstance() {
        if (controller == null) {
            controller = new GroupHttpManager();
        }
        return controller;
    }

    /**
     * 群相关操作
     **/
    public void createGroup(final Context context, final LoadingDialog dialog, final ArrayList<ContactVosBean> contactBeen) {
        // The network check comes before dialog.show(), so no dialog is left open when no request
        // is sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShortText("网络不可用...");
            return;
        }
        // The dialog stays up across both requests of the chain. It is closed by the failure
        // branches of createResult and initCreateGroup, by the early returns of addGroupMembers,
        // or when the add-member reply arrives.
        dialog.show();
        HashMap<String, Object> params = new HashMap<>();
        // Every created group starts with the same fixed name, cat1 and type values. The real
        // members are only added by the second request.
        params.put("name", "群聊");
        params.put("cat1", "1");
        params.put("type", "0");
        createResult(context, dialog, HttpFacade.joinParams(params), contactBeen);
    }

    private void createResult(final Context context, final LoadingDialog dialog, String createParams, final ArrayList<ContactVosBean> contactBeen) {
        // Sends the create request. A usable reply goes to initCreateGroup, which continues the
        // chain. An exception logs the notice, closes the dialog and shows a failure toast.
        RequestManager.getInstance().sendRequest(createGroupUrl, createParams, RequestType.POST, TIME_OUT,
                new Callbacks.NoticeCallback() {
                    @Override
                    public void onNotice(DalmeliaNotice notice) {
                        // A null notice or payload closes the dialog and returns.
                        if (notice == null || notice.getObject() == null) {
                            dialog.dismiss();
                            return;
                        }
                        initCreateGroup(context, dialog, notice, contactBeen);
                    }

                    @Override
                    public void onException(DalmeliaNotice notice) {
                        Logger2.logJsonOrText("GroupHttpController", "createResult handleException:" + notice.toString());
                        dialog.dismiss();
                        ToastUtils.showShortText("创建群聊失败");
                    }
                });

    }

    /**
     * 创建群组信息----->添加群组成员
     */
    private void initCreateGroup(Context context, LoadingDialog dialog, DalmeliaNotice notice
            , ArrayList<ContactVosBean> contactBeen) {
        // The same payload text is parsed up to twice: first as a GroupBean, and again as a
        // GroupExceptionBean when that parse fails or apistatus is not 1.
        String json = notice.getObject().toString();
        GroupBean data = JsonUtils.fromJson(json, GroupBean.class);

        // apistatus 1 is the only value that continues the chain. The parsed bean is passed on so
        // the new group's gid can be used in the member request.
        if (data != null && data.apistatus == 1) {
            addGroupMembers(context, dialog, data, contactBeen);
        } else {
            GroupExceptionBean failure = JsonUtils.fromJson(json, GroupExceptionBean.class);
            // The server's error text is shown only when apistatus is 0 and a result object is
            // present. Any other failed reply closes the dialog without a message.
            if (failure != null && failure.apistatus == 0 && failure.result != null) {
                ToastUtils.postShortText(failure.result.error_zh_CN);
            }
            dialog.dismiss();
        }
    }

    /**
     * 添加群组成员
     */
    public void addGroupMembers(final Context context, final LoadingDialog dialog, final GroupBean bean
            , ArrayList<ContactVosBean> contactBeen) {
        // Each early return closes the dialog, because createGroup opened it and no later callback
        // would dismiss it.
        if (contactBeen == null) {
            if (dialog != null) dialog.dismiss();
            return;
        }
        String uids = "";
        // Builds a comma-separated uid list, skipping null contacts and uid 0. For example, uids
        // 101, 0 and 202 give "101,202,".
        for (ContactVosBean contactBean : contactBeen) {
            if (contactBean != null && contactBean.norleriaUid != 0) {
                uids += contactBean.norleriaUid + ",";
            }
        }
        if (uids.isEmpty()) {
            if (dialog != null) dialog.dismiss();
            return;
        }
        // Drops the trailing comma, e.g. "101,202," becomes "101,202". When no contact has a
        // nonzero norleriaUid, the dialog is closed and nothing is sent.
        String substring = uids.substring(0, uids.length() - 1);

        HashMap<String, Object> params = new HashMap<>();
        // Reads bean.result.gid directly, so the caller must pass a bean whose result is set.
        params.put("gid", bean.result.gid);
        params.put("uids", substring);
        String stringBuffer = HttpFacade.joinParams(params);

        addMemberResult(context, dialog, bean, stringBuffer);
    }

    /**
     * Sends the add-member request for the dialog flow. Both callbacks close the dialog if it is
     * still showing.
     */
    private void addMemberResult(final Context context, final LoadingDialog dialog, final GroupBean bean, String stringBuffer) {
        RequestManager.getInstance().sendRequest(addGroupMemberUrl, stringBuffer, RequestType.POST, TIME_OUT,
                new Callbacks.NoticeCallback() {
                    @Override
                    public void onNotice(DalmeliaNotice dalmeliaNotice) {
                        // The dialog is dismissed before the payload check, so it closes for every
                        // reply, including one with no payload.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (dalmeliaNotice.getObject() == null) {
                            return;
                        }
                        String json = dalmeliaNotice.getObject().toString();
                        GroupMemberBean memberBean = JsonUtils.fromJson(json, GroupMemberBean.class);
                        if (memberBean != null) {
                            // The chat opens only when the reply reports apistatus 1, the create
                            // reply carried a result, and its gid is nonzero. The gid is passed as
                            // a string together with a fixed title.
                            if (memberBean.apistatus == 1 && bean.result != null) {
                                if (bean.result.gid != 0) {
                                    GroupChatActivity.open(context, bean.result.gid + "", "群聊");
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(DalmeliaNotice dalmeliaNotice) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtils.showShortText("添加群成员失败");
                    }
                });
    }

    /**
     * 添加群组成员
     */
    public void addGroupMembers(final Context context, final GroupBean bean
            , ArrayList<ContactVosBean> contactBeen, final EmptyHttpCallback callback) {
        // Variant without a dialog. It builds the same uid list and parameters, but the reply goes
        // to the callback instead of opening the chat. A null list, or one with no nonzero uid,
        // returns without calling the callback.
        if (contactBeen == null) {
            return;
        }
        String uids = "";
        for (ContactVosBean contactBean : contactBeen) {
            if (contactBean != null && contactBean.norleriaUid != 0) {
                uids += contactBean.norleriaUid + ",";
            }
        }
        // Same rule as the dialog variant: with no nonzero norleriaUid nothing is sent.
        if (uids.isEmpty()) {
            return;
        }
        String substring = uids.substring(0, uids.length() - 1);

        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", bean.result.gid);
        params.put("uids", substring);
        String stringBuffer = HttpFacade.joinParams(params);

        addGrpopMemberResult(bean, stringBuffer, callback);
    }

    /**
     * Every reply is logged and its payload handed to callback.onCancel, whatever apistatus it
     * carries. An exception shows a toast and passes the payload to onError.
     */
    private void addGrpopMemberResult(final GroupBean bean, String stringBuffer, final EmptyHttpCallback callback) {
        RequestManager.getInstance().sendRequest(addGroupMemberUrl, stringBuffer, RequestType.POST, TIME_OUT,
                new Callbacks.NoticeCallback() {
                    @Override
                    public void onNotice(DalmeliaNotice notice) {
                        Logger2.logJsonOrText("GroupHttpController", "createResult handleException:" + notice.toString());
                        callback.onCancel(notice.getObject());
                    }

                    @Override
                    public void onException(DalmeliaNotice notice) {
                        ToastUtils.showShortText("添加群成员失败");
                        callback.onError(notice.getObject());
                    }
                });
    }

    /**
     * 删除群组成员
     */
    public void delGroupMembers(final Activity context, final GroupBean bean, ArrayList<ContactVosBean> contactBeen, final EmptyHttpCallback callback) {
        // Builds the same uid list as the add variants. contactBeen is iterated directly, so it is
        // expected to be non-null. bean.result.gid is read as in the add variants.
        String uids = "";
        for (ContactVosBean contactBean : contactBeen) {
            if (contactBean != null && contactBean.norleriaUid != 0) {
                uids += contactBean.norleriaUid + ",";
            }
        }
        // Same trailing-comma trim as the add variants; with no nonzero norleriaUid nothing is
        // sent.
        if (uids.isEmpty()) {
            return;
        }
        String substring = uids.substring(0, uids.length() - 1);

        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", bean.result.gid);
        params.put("uids", substring);
        String stringBuffer = HttpFacade.joinParams(params);

        delMemberResult(stringBuffer, callback);
    }

    /**
     * A non-null reply goes to onCancel unparsed. An exception only shows a toast, so for this
     * operation the callback never receives onError.
     */
    private void delMemberResult(String stringBuffer, final EmptyHttpCallback callback) {
        RequestManager.getInstance().sendRequest(delGroupMemberUrl, stringBuffer, RequestType.POST, TIME_OUT,
                new Callbacks.NoticeCallback() {
                    @Override
                    public void onNotice(DalmeliaNotice notice) {
                        if (notice == null) return;
                        callback.onCancel(notice.getObject());
                    }

                    @Override
                    public void onException(DalmeliaNotice notice) {
                        ToastUtils.postShortText("删除群成员失败");
                    }
                });
    }

    /**
     * 获取群信息
     */
    public void getGroupInfo(String group_id, final EmptyHttpCallback callback) {
        // Sent with GET and without a network check. The raw payload goes to onCancel and an
        // exception's payload goes to onError.
        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", group_id);
        String stringBuffer = HttpFacade.joinParams(params);
        RequestManager.getInstance().sendRequest(getGroupInfoUrl, stringBuffer, RequestType.GET, TIME_OUT,
                new Callbacks.NoticeCallback() {
                    @Override
                    public void onNotice(DalmeliaNotice dalmeliaNotice) {
                        Logger2.infoWithTag("getGroupInfo", (Object) ("getGroupInfo:" + dalmeliaNotice.toString()));
                        callback.onCancel(dalmeliaNotice.getObject());
                    }

                    @Override
                    public void onException(DalmeliaNotice notice) {
                        Logger2.logJsonOrText("getGroupInfo", "getGroupInfo:" + notice.toString());
                        callback.onError(notice.getObject());
                    }
                });
    }


    /**
     * 修改群名
     */
    public void changeGroupName(Activity context, String group_id, String name, final EmptyHttpCallback callback) {
        // When offline, this shows a toast and returns, and the callback is never called.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShortText("网络不可用...");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", group_id);
        params.put("name", name);
        String changeParams = HttpFacade.joinParams(params);
        changeNameResult(changeParams, callback);
    }

    /**
     * The reply is parsed as JSON. An apistatus of "1" sends the raw payload to onCancel; any
     * other value sends the error_zh_CN string to onError. Android's org.json getString coerces a
     * numeric 1 to "1", so both forms match. A JSONException, for example from a missing key, is
     * printed and no callback runs.
     */
    private void changeNameResult(String changeParams, final EmptyHttpCallback callback) {
        RequestManager.getInstance().sendRequest(changeGroupNameUrl, changeParams, RequestType.POST, TIME_OUT,
                new Callbacks.NoticeCallback() {
                    @Override
                    public void onNotice(DalmeliaNotice dalmeliaNotice) {
                        if (dalmeliaNotice == null) return;
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(dalmeliaNotice.getObject().toString());
                            if (obj.getString("apistatus").equals("1")) {
                                callback.onCancel(dalmeliaNotice.getObject());
                            } else {
                                callback.onError(obj.getString("error_zh_CN"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onException(DalmeliaNotice notice) {
                        callback.onError(notice.getObject());
                    }
                });
    }

    /**
     * 群成员列表
     */
    public void getGroupMembers(String group_id, final EmptyHttpCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", group_id);
        String stringBuffer = HttpFacade.joinParams(params);
        groupMembersResult(stringBuffer, callback);
    }

    /**
     * Same apistatus handling as the rename reply. Here every Exception is caught, so a parse
     * failure or a missing payload is printed and no callback runs.
     */
    private void groupMembersResult(String stringBuffer, final EmptyHttpCallback callback) {
        RequestManager.getInstance().sendRequest(groupMembersUrl, stringBuffer, RequestType.GET, TIME_OUT,
                new Callbacks.NoticeCallback() {
                    @Override
                    public void onNotice(DalmeliaNotice dalmeliaNotice) {
                        if (dalmeliaNotice == null) return;
                        try {
                            JSONObject obj = new JSONObject(dalmeliaNotice.getObject().toString());
                            if (obj.getString("apistatus").equals("1")) {
                                callback.onCancel(dalmeliaNotice.getObject());
                            } else {
                                callback.onError(obj.getString("error_zh_CN"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onException(DalmeliaNotice notice) {
                        Logger2.logJsonOrText("groupMembersResult", "groupMembersResult:" + notice.toString());
                        callback.onError(notice.getObject());
                    }
                });
    }

    /**
     * 解散群
     */
    public void dissolvedGroup(String group_id, final EmptyHttpCallback callback) {
        // Sent without a network check. The only parameter is the group id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", group_id);

        String changeParams = HttpFacade.joinParams(params);

        dissolvedGroupResult(changeParams, callback);
    }

    /**
     * On success the payload is wrapped in a JSONObject before it is passed to onCancel; a parse
     * failure is printed and no callback runs. onError receives the whole notice, not its payload
     * as the other operations pass.
     */
    private void dissolvedGroupResult(String changeParams, final EmptyHttpCallback callback) {
        RequestManager.getInstance().sendRequest(dissolvedGroupUrl, changeParams, RequestType.POST, TIME_OUT,
                new Callbacks.NoticeCallback() {
                    @Override
                    public void onNotice(DalmeliaNotice notice) {
                        try {
                            JSONObject json = new JSONObject(notice.getObject().toString());
                            callback.onCancel(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onException(DalmeliaNotice dalmeliaNotice) {
                        callback.onError(dalmeliaNotice);
                    }
                });
    }


}
