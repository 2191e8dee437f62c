/*
 * Contract for the phone authentication-code flow. The view supplies the number and the code and
 * shows results. The model requests and verifies codes over HTTP and remembers when a code was
 * last sent. The step listener reports start, success, failure and finish.
 */
package com.norleria.butler.common.mobile.auth.contract;

import com.norleria.butler.common.http.bean.BaseHttpResultBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.mobile.auth.bean.CheckModifyPwdAuthCodeBean;

public interface AuthContract {

    interface AuthStepListener {

        void onStart();

        void onSuccess();

        void onFailure();

        void onFinish();
    }

    interface AuthView {
        void showResult(BaseHttpResultBean baseHttpResultBean, boolean started);

        void showError(boolean started, String message);

        void setMobile(String mobile);

        void setSendEnabled(boolean enabled);

        String getMobile();

        String getAuthCode();

        void clearAuthCode();

        boolean isCodeValid(boolean started);

        boolean isCountingDown(boolean started);
    }

    interface AuthModel {

        /**
         * Milliseconds value paired with setLastSendTime; the repository stores it per logged-in
         * mobile number.
         */
        long getLastSendTime();

        void setLastSendTime(long currentTimeMillis);

        void cancelRequest(String tag);

        void requestAuthCode(String mobile, DataCallback<BasePostResultBean> dataCallback);

        void verifyAuthCode(String mobile, String authCode, DataCallback<CheckModifyPwdAuthCodeBean.CMPACResultBean> dataCallback);
    }
}
