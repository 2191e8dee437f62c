/*
 * Declares the view, presenter and model roles for submitting a decoration clue. The presenter
 * fills the view's community list, reads the form from the view, checks it, hands it to the
 * model's post call and reports the outcome through onPostResult. Loading is shown before each
 * request and hidden in its callbacks.
 */
package com.norleria.butler.butler.workplace.house.service.clue.decoration.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.clue.DecorationClueDataInfo;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface DecorationClueContract {
    interface DecorationClueView {

         DecorationClueDataInfo getClueDataInfo();

         /**
          * The decoration presenter calls this with true and sends nothing when it returns false.
          */
         boolean checkDataValid(boolean isAllCommunityData);

         /**
          * Receives null when the community list could not be loaded or the reply held no result.
          */
         void setCommunityList(List<ServiceCenterListBean.SCLDataBean> data);

         void onPostResult(boolean postSuccess, String msg);

         void showLoading();

         void hideLoading();
    }

    interface DecorationCluePresenter extends PresenterLifecycle {
        void getCommunityList();

        void submitClueData();
    }

    interface DecorationClueModel extends MessageCallback {
        void postDecorationClueData(DecorationClueDataInfo dataInfo, DataCallback<BasePostResultBean> callback);
    }
}
