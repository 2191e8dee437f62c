package com.norleria.butler.butler.workplace.common.model;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.io.File;

/**
 * The service centres of the current user with their communities, which the workplace screens
 * filter by. The request code tells a page's requests apart; cancelRequest takes the same one.
 */
public interface ServiceCenterModel extends MessageCallback {

    /** Centres the user belongs to (tag "TAG://getServiceCenterListByUid"). */
    void getServiceCenterList(int requestCode, DataCallback<ServiceCenterListBean> callback);

    /** Centres with the house business opened (tag "TAG://getManagementCommunityList"). */
    void getManagementCommunityList(int requestCode, DataCallback<ServiceCenterListBean> callback);

    /** Uploads one picture; the request is tagged with the file's name. */
    void uploadFile(File file, DataCallback<UploadFileBean> callback);
}
