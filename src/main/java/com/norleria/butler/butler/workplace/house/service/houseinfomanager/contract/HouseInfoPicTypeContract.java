/*
 * Declares the contract for choosing an interior picture type. The model fetches the list of
 * picture types, and the view shows them through a RecyclerView adapter with loading and message
 * feedback. The presenter is started by init, saves the edited house record and handles activity
 * results.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoInnerPicsTypeListHttpBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface HouseInfoPicTypeContract {

    interface HouseInfoPicTypeModel extends MessageCallback {
        /**
         * Takes no house id, so the same type list is requested for every house.
         */
        void getInnerPicTypeList(DataCallback<HouseInfoInnerPicsTypeListHttpBean.HIIPTLHResultBean> callback);
    }

    interface HouseInfoPicTypeView {
        void setAdapter(RecyclerView.Adapter adapter);
        void hideLoading();
        void showLoading();

        void showMsg(String msg);
    }

    interface HouseInfoPicTypePresenter extends PresenterLifecycle {
        void init();

        void save(PostEditOrAddHouseInfoBean infoBean);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
