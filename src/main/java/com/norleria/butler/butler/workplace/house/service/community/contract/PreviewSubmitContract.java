/*
 * View, presenter and model for a screen that previews a community's details and submits them. The
 * view is filled with text fields, pictures, a map location and a picture counter, shows loading
 * and closes via finishAfterSave. The presenter submits and turns a picture position into the
 * counter. The model sends the community id with a CommunityPreviewSubmitBean and reports through
 * a DataCallback of BaseHttpBean.
 */
package com.norleria.butler.butler.workplace.house.service.community.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityPreviewSubmitBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface PreviewSubmitContract {
    interface PreviewSubmitView {

        void setCommunityName(String name);

        void showPictures(List<CommunityPicBean> pictures);

        void setIntroduction(String introduction);

        void setParkingSpace(String parkingSpace);

        /**
         * Price, rates, costs and counts arrive as strings and are shown unchanged.
         */
        void setPrice(String price);

        void setAddress(String address);

        void setCommunityType(String communityType);

        void setCompletionTime(String completionTime);

        void setGreeningRate(String greeningRate);

        void setPropertyCosts(String propertyCosts);

        void setTotalHouses(String totalHouses);

        void setDevelopers(String developers);

        void setPropertyCompany(String propertyCompany);

        void showMsg(String msg);

        void showLoading();

        void hideLoading();

        /**
         * Coordinates arrive as doubles together with the address text to show at that location.
         */
        void showLocation(double latitude, double longitude, String address);

        /**
         * The view gets the counter as a finished string; the presenter's showPictureCounter is
         * the one that takes the int position.
         */
        void setPictureCounter(String counter);

        void finishAfterSave();
    }

    interface PreviewSubmitPresenter extends PresenterLifecycle {
        void submitPreview();

        void showPictureCounter(int position);
    }

    interface PreviewSubmitModel extends MessageCallback {
        /**
         * The community id is passed apart from the bean rather than read from it.
         */
        void submitPreview(String communityId, CommunityPreviewSubmitBean bean, DataCallback<BaseHttpBean> listener);
    }
}
