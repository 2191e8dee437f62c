/*
 * Fetches the list of interior picture types from the workplace service and hands its result to a
 * DataCallback. The request goes through the HttpManager singleton under a fixed tag. A reply
 * counts as success only when apistatus is 1 and result is non-null, and any other reply reports
 * the server's responseCode and msg. Transport failures forward just their code and message, and a
 * null callback makes the call fire without reporting anything.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.model;

import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoInnerPicsTypeListHttpBean;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoPicTypeContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class HouseInfoPicTypeModelImpl extends BaseApiHelper implements HouseInfoPicTypeContract.HouseInfoPicTypeModel {
    @Override
    public void getInnerPicTypeList(final DataCallback<HouseInfoInnerPicsTypeListHttpBean.HIIPTLHResultBean> callback) {
        HttpManager.getInstance().request("TAG://getHouseInfoInnerPicTypeList", 0, HttpManager.getInstance().createWorkplaceService().getHouseInfoInnerPicTypeList(), new HttpCallback<HouseInfoInnerPicsTypeListHttpBean>() {
            @Override
            public void onSuccess(HouseInfoInnerPicsTypeListHttpBean data) {
                if (callback != null) {
                    if (data.apistatus == 1 && data.result != null) {
                        callback.onSuccess(data.result);
                    } else {
                        callback.onError(data.responseCode, data.msg);
                    }
                }
            }

            @Override
            public void onError(int errorType, int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }
}
