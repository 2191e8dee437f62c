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
         * Checks a code against a phone number. The callback gets only the ResultBean.
         */
        void checkCode(String phone,String code,DataCallback<ExpressCheckCodeBean.ResultBean>callback);

        /**
         * Submits by idCard, expressNo and phone. The code checked in checkCode is not passed
         * here.
         */
        void submitCode(String idCard,String expressNo,String phone,DataCallback<BaseHttpBean>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        void verifyCode(String code);

        void startCountdown();
    }

    interface View2 extends PresenterView<Presenter>
    {
        void setHint(String hint);

        void setCode(String expressNo);

        void setPickupCode(String code);

        void setCompany(String company);

        void setPhone(String phone);

        void setExpressNo(String trackingNo);

        /**
         * Countdown progress reaches the view as ready-made text, not as a number.
         */
        void showCountdown(String text);

        void resetCountdown();

        void clearInput();
    }
}
