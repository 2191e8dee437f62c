/*
 * Deletes a group by id through group/remove, sending uid and the id as gids, and reports through
 * a callback bound to a pull-to-refresh view. It starts the refreshing state before sending, shows
 * a success or failure toast, and posts the grouping-refresh event for either outcome.
 */
package com.norleria.butler.butler.contact.group;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norleria.butler.R;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class GroupRemover extends BaseNetLoader<BasePostResultBean> {
    private Context context;
    private final PullToRefreshScrollView refreshView;
    /**
     * Kept as an int and converted to a string only when the parameters are built.
     */
    private int groupId;

    public GroupRemover(Context context, PullToRefreshScrollView refreshView) {
        this.context = context;
        this.refreshView = refreshView;
        setApiCallback(new RemoveGroupCallback(refreshView));
    }


    public void remove(int groupId) {
        this.groupId = groupId;
        loadData();
    }

    @Override
    protected void getNetData() {
        showRefreshing();
        // The single id is sent under the plural key gids; for example, id 12 becomes gids "12".
        HttpFacade.request(ApiUrls.housekeeperUrl() + "group/remove", null, buildParams(getButlerUserId(), String.valueOf(groupId)), null, BasePostResultBean.class, apiCallback);
    }

    private Map buildParams(String uid, String gids) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("gids", gids);
        return map;
    }


    private class RemoveGroupCallback extends BaseHttpCallback<BasePostResultBean> {

        public RemoveGroupCallback(PullToRefreshBase scrollView) {
            super(scrollView);
        }

        @Override
        public void onSuccess(BasePostResultBean data) {
            // A null body produces no toast and no refresh event.
            if(data == null) return;

            String message = data.result.isSuccess ? context.getString(R.string.delete_success) : context.getString(R.string.delete_failed);
            ToastUtils.showText(message);
            // The event is posted after both outcomes, so listeners reload the group list whatever
            // the result.
            EventBus.getDefault().post("EVENT_REFRESH_GROUPING");
        }
    }
}
