/*
 * Fetches the butler's groups from group/query into a GroupListBean through BaseNetLoader.
 * loadGroups stores the callback in the inherited apiCallback field and calls loadData. getNetData
 * appends the logged-in butler id as the uid query parameter and sends nothing else.
 */
package com.norleria.butler.butler.mine.userinfo.presenter;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.userinfo.bean.GroupListBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;

import java.util.HashMap;

public class GroupListRequest extends BaseNetLoader<GroupListBean> {

    public void loadGroups(BaseHttpCallback<GroupListBean> apiCallback) {
        this.apiCallback = apiCallback;
        loadData();
    }

    @Override
    protected void getNetData() {
        String url = ApiUrls.housekeeperUrl() + "group/query";
        url += "?uid=" + AccountManager.getInstance().getButlerUserId();
        HttpFacade.request(url, (HashMap<String, String>) null, GroupListBean.class, apiCallback);
    }
}
