/*
 * Saves changes to an existing group by sending uid, gid, the new name and the contact-id string
 * to group/modify, after checking the name. The callback shows a success or failure toast from R
 * strings, and only a successful result posts the grouping-refresh event; a transport failure also
 * shows the failure toast.
 */
package com.norleria.butler.butler.contact.group;

import com.norleria.butler.R;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpError;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class GroupModifier extends BaseNetLoader<BasePostResultBean> {
    private static final String TAG = "f";

    private String groupName, groupId, contactIds;

    public GroupModifier() {
        setApiCallback(new ModifyGroupCallback());
    }

    public void modify(String groupId, String groupName, String contactIds) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.contactIds = contactIds;

        // The request goes out only if validateNotEmpty accepts the name; the group id and
        // contactIds are passed on without checks.
        if (StringUtils.validateNotEmpty(this.groupName, "组名不能为空")) {
            loadData();
        }
    }

    @Override
    protected void getNetData() {
        // As with group/save, the parameters are the third argument, with null in the other
        // optional slots.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "group/modify", null, buildParams(), null, BasePostResultBean.class, apiCallback);
    }

    private Map buildParams() {
        Map map = new HashMap();
        map.put("uid", getButlerUserId());
        map.put("gid", groupId);
        map.put("name", groupName);
        map.put("contactIds", contactIds);
        return map;
    }

    private class ModifyGroupCallback extends BaseHttpCallback<BasePostResultBean> {

        @Override
        public void onSuccess(BasePostResultBean data) {
            // A null body is treated as a failure and gets the same toast as a failure reported by
            // the server.
            if (data == null) {
                ToastUtils.showText(StringUtils.getAppString(R.string.edit_msg_failed));
                return;
            }

            if (data.result.isSuccess) {
                ToastUtils.showText(StringUtils.getAppString(R.string.edit_msg_success));
                // Only success posts the refresh event; unlike group creation, this callback does
                // not close any screen.
                EventBus.getDefault().post("EVENT_REFRESH_GROUPING");
            } else {
                ToastUtils.showText(StringUtils.getAppString(R.string.edit_msg_failed));
            }
        }

        @Override
        public void onFailure(HttpError e) {
            // Network and HTTP errors reuse the failure message, so the user sees the same text
            // for every kind of failure.
            ToastUtils.showText(StringUtils.getAppString(R.string.edit_msg_failed));
        }
    }

}
