/*
 * Groups the model, view and presenter interfaces for a housing's area list, fetched by city and
 * housing ID, and for a look-house-times result. The model returns areas through a DataCallback
 * and inherits cancelRequest from MessageCallback.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.clue.publish.LookHouseTimesBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseAreaBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface HouseAreaContract {

    interface HouseAreaModel extends MessageCallback {

        /**
         * HouseAreaModelImpl passes only the result list on success.
         */
        void getHouseAreas(String cityId, String housingId, DataCallback<List<HouseAreaBean.ResultBean>> callback);

    }

    interface HouseAreaView {

        void showAreas(List<HouseAreaBean.ResultBean> data);
        void showLookTimes(LookHouseTimesBean result);
    }

    interface HouseAreaPresenter extends PresenterLifecycle {

        void loadAreas(String cityId, String housingId);
        void loadLookTimes();
    }
}
