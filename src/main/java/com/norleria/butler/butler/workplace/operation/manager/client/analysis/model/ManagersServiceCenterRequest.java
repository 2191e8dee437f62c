/*
 * Declares the model contract for loading the current user's service centers with their customers;
 * callers receive the parsed bean or an error through the callback.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.model;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.ManagersServiceCenterAndCustomerBean;
import com.norleria.butler.common.http.request.HttpCallback;

public interface ManagersServiceCenterRequest extends MessageCallback {
    void loadManagersServiceCenterAndCustomerList(HttpCallback<ManagersServiceCenterAndCustomerBean> pCallBack);
}
