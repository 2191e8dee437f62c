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
        void requestUserInfo(String userId,DataCallback<ExpressInputUserInfo.ResultBean>callback);

        void postExpressInfo(PostExpressInfoBean postInfo,DataCallback<PostExpressInfoResponseBean>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        /**
         * Entry point for EventBusBean events, separate from the direct pick and submit calls.
         */
        void onEvent(EventBusBean event);

        void onAddressSelected(ExpressSelectAddressBean address);

        void pickTime();

        void pickCommunity();

        void pickRoom();

        void pickCompany();

        void scanCode();

        void submit();

        /**
         * 校验输入是否有效并展示提示信息
         */
        boolean checkValid(boolean isShowTip);
    }

    /**
     * Does not extend PresenterView, so no presenter type is bound to this view here.
     */
    interface InputView
    {
        String getName();

        void setName(String name);

        /**
         * Name and phone can each be enabled or disabled apart from setting their values.
         */
        void setNameEnabled(boolean enabled);

        String getPhone();

        void setPhone(String phone);

        void setPhoneEnabled(boolean enabled);

        String getAddress();

        /**
         * Sets the address field, although the parameter is named community. setCommunity is a
         * separate field.
         */
        void setAddress(String community);

        String getCompany();

        void setCompany(String company);

        String getCommunity();

        void setCommunity(String community);

        /**
         * Room has a getter here but no setter.
         */
        String getRoom();

        void clearForm();

        void checkInput();

        void hideLoading();

        void showLoading();

        void showMsg(String msg);
    }
}
