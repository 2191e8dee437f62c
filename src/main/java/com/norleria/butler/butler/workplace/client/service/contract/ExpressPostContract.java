/*
 * Declares the presenter and input view of the parcel entry form. The Presenter reacts to events,
 * to address picks and to user actions such as voice input, receiver lookup and submit. It checks
 * the input with checkValid. The Model looks up a receiver by mobile number and posts the finished
 * PostExpressInfoBean. InputView exposes getters and setters for the form fields, together with
 * loading, message and navigation calls.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressSelectAddressBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostExpressInfoBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostExpressInfoResponseBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressInputUserInfo;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * 快递登楼
 */

public interface ExpressPostContract {
    interface Model extends MessageCallback
    {
        void requestUserInfo(String mobile,DataCallback<ExpressInputUserInfo.ResultBean>callback);

        /**
         * Replies with the whole PostExpressInfoResponseBean, while requestUserInfo replies with
         * only the nested ResultBean.
         */
        void postExpressInfo(PostExpressInfoBean postInfo,DataCallback<PostExpressInfoResponseBean>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        void onEvent(EventBusBean event);

        void onAddressSelected(ExpressSelectAddressBean address);

        void toggleSendMsg();

        void confirmExit();

        void startVoiceInput();

        void lookUpReceiver();

        void pickAddress();

        void submit();

        /**
         * 校验输入是否有效并展示提示信息
         */
        boolean checkValid(boolean isShowTip);
    }

    /**
     * Unlike most views in these contracts, it does not extend PresenterView and declares its own
     * showLoading, hideLoading and showMsg.
     */
    interface InputView
    {
        String getExpressNo();

        void setName(String name);

        /**
         * The submit button's style and the send-message mark are set apart from the field
         * values.
         */
        void setSubmitEnabled(boolean enabled);

        String getCompany();

        void setCompany(String company);

        void showSendMsg(boolean sendMsg);

        /**
         * Company, receiver, receiver phone and address have both a getter and a setter. The
         * express number and remark are only read, and the name is only set.
         */
        String getReceiver();

        void setReceiver(String receiver);

        String getReceiverPhone();

        void setReceiverPhone(String receiverPhone);

        String getRemark();

        void setAddress(String address);

        String getAddress();

        void backToMain();

        void close();

        void hideLoading();

        void showLoading();

        void showMsg(String msg);
    }
}
