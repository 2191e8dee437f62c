/*
 * Wraps two workplace endpoints for apartment-type pictures behind the ApartmentTypeModel
 * interface. Each method builds the service call, issues it through the shared HttpManager under a
 * fixed tag, and converts the HttpCallback reply into a DataCallback. A success needs apistatus 1
 * and a non-null result. A refusal that still has a result forwards the server message, and a
 * missing result becomes a fixed fallback message.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.model;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoApartmentTypePicHttpBean;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.ApartmentTypeContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ResourceHelper;

public class ApartmentTypeModelImpl extends BaseApiHelper implements ApartmentTypeContract.ApartmentTypeModel {

    @Override
    public void loadApartmentTypePics(String houseInfoId, final DataCallback<HouseInfoApartmentTypePicHttpBean.HIATPResult> callback){
        HttpManager.getInstance().request("TAG://getApartmentTypePics", 0, HttpManager.getInstance().createWorkplaceService().getApartmentTypePics(houseInfoId), new HttpCallback<HouseInfoApartmentTypePicHttpBean>() {
            @Override
            public void onSuccess(HouseInfoApartmentTypePicHttpBean data) {
                if (callback != null) {
                    if (data.apistatus == 1 && data.result != null) {
                        // Hands on only the inner result, not the response envelope around it.
                        callback.onSuccess(data.result);
                    } else if (data.result != null) {
                        callback.onError(data.responseCode, data.msg);
                    } else {
                        // A null result gets this fixed text instead of data.msg even when
                        // apistatus is 1; for example, apistatus 1 with a null result skips both
                        // earlier branches and lands here.
                        callback.onError(data.responseCode, "服务器开小差中...");
                    }
                }
            }

            @Override
            public void onError(int errorType, int errorCode, String errorMessage) {
                // Transport failures forward only the error code and message; errorType is
                // dropped.
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void postNewApartmentType(String houseInfoId, String pictureType, String businessType, String status, final DataCallback<BasePostResultBean> callback){
        HttpManager.getInstance().request("TAG://postNewApartmentType", 0, HttpManager.getInstance().createWorkplaceService().postNewApartmentType(houseInfoId,pictureType,businessType,status), new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean data) {
                if (callback != null) {
                    if (data.apistatus == 1 && data.result != null) {
                        // Unlike the load call, this passes the whole BasePostResultBean, so the
                        // caller also sees apistatus and msg.
                        callback.onSuccess(data);
                    } else if (data.result != null) {
                        callback.onError(data.responseCode, data.msg);
                    } else {
                        // Same fallback rule as the load call, but the text comes from a string
                        // resource instead of a literal.
                        callback.onError(data.responseCode, ResourceHelper.getString(R.string.http_server_error));
                    }
                }
            }

            @Override
            public void onError(int errorType, int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
}
