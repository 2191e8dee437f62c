/*
 * Implements SendNotifyContract.SendNotifyModel on top of BaseApiHelper, taking a notice id and a
 * DataCallback of BasePostResultBean for delete, publish and detail requests.
 */
package com.norleria.butler.butler.workplace.community.manager.model;

import com.norleria.butler.butler.workplace.community.manager.contract.SendNotifyContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

public class SendNotifyModelImpl extends BaseApiHelper implements SendNotifyContract.SendNotifyModel {
    @Override
    public void deleteNotify(final String noticeId,final DataCallback<BasePostResultBean> dataCallback) {
    }

    @Override
    public void publishNotify(String noticeId, DataCallback<BasePostResultBean> dataCallback) {
    }

    @Override
    public void requestNotifyDetail(String noticeId, DataCallback<BasePostResultBean> dataCallback) {
    }
}
