/*
 * Sends a filled SubmitHouseBean, together with the view's trade type, through
 * SubmitHouseModelImpl and reports the outcome to the view as a success flag plus a message. The
 * loading indicator stays up for the whole request. Success carries a fixed follow-up text, and
 * failure carries the message from the error callback.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.presenter;

import android.content.Context;

import com.norleria.butler.butler.workplace.bean.clue.publish.SubmitHouseBean;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.SubmitHouseContract;
import com.norleria.butler.butler.workplace.house.service.clue.publish.model.SubmitHouseModelImpl;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;

public class SubmitHousePresenter implements SubmitHouseContract.SubmitHousePresenter {

    private String logTag = "PublishTradePresenterImpl";
    private Context context;
    private SubmitHouseContract.SubmitHouseView view;
    private SubmitHouseModelImpl houseModel;

    public SubmitHousePresenter(SubmitHouseContract.SubmitHouseView view) {
        this.view = view;
        houseModel = new SubmitHouseModelImpl();
        // The view must itself be a Context, or this cast throws ClassCastException.
        context = (Context) this.view;
    }

    @Override
    public void onPresenterStart() {

    }


    @Override
    public void onPresenterStop() {

    }

    public void submitHouse(SubmitHouseBean bean) {
        view.showLoading();
        // The contents of the result bean are not inspected; any success callback counts as a
        // completed submission.
        houseModel.submitHouse(bean, view.getTradeType(), new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean resultBean) {
                view.hideLoading();
                view.onSubmitResult(true, "物业房屋管家会尽快跟进房源信息");
            }

            @Override
            public void onError(int statusCode, int errorCode, String message) {
                view.hideLoading();
                view.onSubmitResult(false, message);
            }
        });
    }
}
