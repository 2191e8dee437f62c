/*
 * Declares the three MVP roles for the apartment-type screen. The model loads a house's
 * apartment-type pictures and posts a new apartment type. The view only takes display state: an
 * adapter, a title, refresh state, tip text, a loading indicator and messages. The presenter adds
 * data loading, refresh, save and activity-result hooks to PresenterLifecycle. Model results come
 * back through DataCallback rather than as return values.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoApartmentTypePicHttpBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface ApartmentTypeContract {

    interface ApartmentTypeModel extends MessageCallback {
        void loadApartmentTypePics(String houseInfoId, DataCallback<HouseInfoApartmentTypePicHttpBean.HIATPResult> callback);

        void postNewApartmentType(String houseInfoId, String pictureType, String businessType, String status, DataCallback<BasePostResultBean> callback);
    }

    interface ApartmentTypeView {
        void setAdapter(RecyclerView.Adapter adapter);
        void setTitle(String title);
        void setRefreshing(boolean refreshing);

        void setTip(String tip);

        void hideLoading();
        void showLoading();

        void showMsg(String msg);
    }

    interface ApartmentTypePresenter extends PresenterLifecycle {
        void loadData();
        void init();
        void refresh();

        void save(PostEditOrAddHouseInfoBean infoBean);

        void onDestroy();

        /**
         * Receives results of activities the screen started, with the same three arguments
         * Android's Activity.onActivityResult passes.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
