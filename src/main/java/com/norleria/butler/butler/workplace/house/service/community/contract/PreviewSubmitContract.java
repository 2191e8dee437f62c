package com.norleria.butler.butler.workplace.house.service.community.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityPreviewSubmitBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

/**
 * Contract for previewing a house listing before submitting it.
 */
public interface PreviewSubmitContract {
    /**
     * This view is not a PresenterView, so it declares its own message and loading methods.
     */
    interface PreviewSubmitView {

        void setCommunityName(String name);

        void showPictures(List<CommunityPicBean> pictures);

        void setOwnerName(String name);

        void setContactName(String name);

        /**
         * Counts, area and price arrive as strings and are shown unchanged.
         */
        void setRoomNum(String roomNum);

        void setHallNum(String hallNum);

        void setToiletNum(String toiletNum);

        void setHouseArea(String houseArea);

        void setHousePrice(String housePrice);

        void setHouseTitle(String houseTitle);

        void setHouseDescription(String description);

        void setContactPhone(String phoneNum);

        void setAddress(String address);

        void showMsg(String msg);

        void showLoading();

        void hideLoading();

        void showLocation(double latitude, double longitude, String address);

        void setRemark(String remark);

        void openPicker();
    }

    interface PreviewSubmitPresenter extends PresenterLifecycle {
        void loadPreview();

        void deletePicture(int position);
    }

    interface PreviewSubmitModel extends MessageCallback {
        /**
         * The response is a bare BaseHttpBean, so only the outcome comes back.
         */
        void submitPreview(String dealNum, CommunityPreviewSubmitBean bean, DataCallback<BaseHttpBean> listener);
    }
}
