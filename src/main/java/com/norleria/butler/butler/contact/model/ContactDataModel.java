/*
 * Fetches the current user's contacts and groups in one request through HttpManager and reports
 * the outcome to a DataCallback. The request is tagged so that it can be cancelled by that tag.
 * Only an apistatus of 1 counts as success, and any other status is sent down the error path.
 */
package com.norleria.butler.butler.contact.model;

import com.norleria.butler.butler.contact.bean.ContactAndGroupBean;
import com.norleria.butler.butler.contact.contract.ContactContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class ContactDataModel extends BaseApiHelper implements ContactContract.ContactModel {

    @Override
    public void loadContactsAndGroups(final DataCallback<ContactAndGroupBean> callback) {
        // ContactPresenter passes this same tag string to cancelRequest, so the two must stay
        // identical.
        HttpManager.getInstance().request("TAG://getContactsAndGroupData", 0,
                HttpManager.getInstance().getApiService().getContactsAndGroups(getUserId()),
                new HttpCallback<ContactAndGroupBean>() {
                    @Override
                    public void onSuccess(ContactAndGroupBean response) {
                        // With a null callback every outcome is dropped, errors included.
                        if (callback != null) {
                            // Any status other than 1, for example 0, is reported as an error even
                            // though the HTTP call itself succeeded.
                            if (response.apistatus == 1 ) {
                                callback.onSuccess(response);
                            }else {
                                // Calls this HttpCallback's own onError. requestCode lands in the
                                // what parameter and responseCode lands in requestCode, so the
                                // DataCallback finally receives responseCode. The message is the
                                // server's error_zh_CN when a result exists, and a fixed fallback
                                // text otherwise.
                                onError(response.requestCode, response.responseCode, response.result != null ? response.result.error_zh_CN : "获取用户联系人数据失败，请稍后再试...");
                            }
                        }
                    }

                    @Override
                    public void onError(int what,int requestCode, String message) {
                        if (callback != null) {
                            // The what argument is not passed on; the DataCallback only gets the
                            // second code and the message.
                            callback.onError(requestCode, message);
                        }
                    }
                });
    }
}
