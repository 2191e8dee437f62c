/*
 * Declares the parts of the pick-up code check. The Model first checks a code at a station mid and
 * then submits the pick-up of a singleId with that code. The Presenter's verifyCode and
 * submitPickUp take less than those requests need, so the presenter keeps the missing values
 * between the two calls. The View2 gets one setter per shown field, plus calls to hide the result
 * and clear the input.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCheckCodeBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * 校验取件码
 */

public interface ExpressCheckCodeContract {
    interface Model extends MessageCallback
    {
        /**
         * Checks a pick-up code at the station mid. The callback gets only the ResultBean.
         */
        void checkCode(String code,String mid,DataCallback<ExpressCheckCodeBean.ResultBean>callback);

        /**
         * Submits the pick-up of singleId with the code checked in checkCode.
         */
        void submitCode(String code,String mid,String singleId,DataCallback<BaseHttpBean>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        /**
         * Takes only the code; the mid that checkCode also needs must already be held by the
         * presenter.
         */
        void verifyCode(String code);

        /**
         * Takes no arguments, so the code, mid and singleId that submitCode needs come from state
         * the presenter keeps.
         */
        void submitPickUp();
    }

    interface View2 extends PresenterView<Presenter>
    {
        void setSource(String source);

        void setPickUpTime(String pickUpTime);

        void setUserName(String userName);

        void setOrderInfo(String orderInfo);

        void setPickUpNo(String pickUpNo);

        void setPhoneNumber(String phoneNumber);

        void setOrderNo(String orderNo);

        void hideResult();

        void clearInput();
    }
}
