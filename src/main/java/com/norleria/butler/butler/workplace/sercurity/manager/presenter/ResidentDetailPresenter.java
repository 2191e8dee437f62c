/*
 * Loads one resident's detail when the screen starts and shows it. The resident id is read from
 * the view at start and handed to ResidentDetailSource. The callback sends a non-null result to
 * showResidentDetail and any failure text to showMsg.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.presenter;

import com.norleria.butler.butler.workplace.sercurity.manager.contract.ResidentDetailContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.model.ResidentDetailSource;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * 住户信息的Presenter
 */

public class ResidentDetailPresenter implements ResidentDetailContract.ResidentDetailPresenter {
    private ResidentDetailContract.ResidentDetailView view;

    private ResidentDetailContract.ResidentDetailModel model;

    public ResidentDetailPresenter(ResidentDetailContract.ResidentDetailView view) {
        this.view = view;
        // The model is built here rather than passed in, so each presenter owns its own
        // ResidentDetailSource.
        this.model = new ResidentDetailSource();
    }

    @Override
    public void onPresenterStart() {
        model.requestResidentDetail(view.getResidentId(), new DataCallback<ResidentDetailBean>() {
            @Override
            public void onSuccess(ResidentDetailBean response) {
                // A null result is ignored, so the view keeps what it showed and gets no message.
                if (response != null) {
                    view.showResidentDetail(response);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Only the message is shown; the error code is not used and the screen stays open.
                view.showMsg(errorMsg);
            }
        });
    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://getResidentQueryDetailData");
    }
}
