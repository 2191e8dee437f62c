/*
 * Declares the model contract for loading one customer analysis result: the flag picks which
 * backend query runs, and the callback receives the parsed bean or an error.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.model;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.MyCustomerAnalyzeBean;
import com.norleria.butler.common.http.request.HttpCallback;

public interface CustomerAnalyzeRequest extends MessageCallback {
    void loadCustomerAnalyze(boolean serviceCenterCheck, String id, HttpCallback<MyCustomerAnalyzeBean> pCallBack);
}
