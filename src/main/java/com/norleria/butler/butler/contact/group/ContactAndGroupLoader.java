/*
 * Loads the contacts-and-groups bean for the current butler user with a GET whose path ends in
 * that user's id, and hands the parsed result to a callback the caller supplies.
 */
package com.norleria.butler.butler.contact.group;

import com.norleria.butler.butler.contact.bean.ContactAndGroupBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpClient;

public class ContactAndGroupLoader extends BaseNetLoader<ContactAndGroupBean> {

    public void load(BaseHttpCallback<ContactAndGroupBean> callback) {
        // The callback has to be assigned before loadData, because the request built in getNetData
        // reads apiCallback.
        apiCallback = callback;
        loadData();
    }

    @Override
    protected void getNetData() {
        String urlStr = "contact/contactAndGroup/" + getButlerUserId();
        HttpClient.get(ApiUrls.housekeeperUrl() + urlStr, null, ContactAndGroupBean.class, apiCallback);
    }
}
