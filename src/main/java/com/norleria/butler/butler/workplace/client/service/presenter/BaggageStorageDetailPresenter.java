/*
 * Presenter for one stored-baggage record. It shows a loading indicator, asks BaggageStorageImpl
 * for the record's detail or to mark it received, and hands the answer's inner result to the view.
 * A failure only hides the indicator, and no message reaches the view.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageQueryDetailBean;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageReceiveBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageContract;
import com.norleria.butler.butler.workplace.client.service.impl.BaggageStorageImpl;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * <p>描述：寄存查询详情 Presenter</p>
 */
public class BaggageStorageDetailPresenter implements BaggageStorageContract.Presenter {

    private static final String TAG = "b";
    
    private BaggageStorageContract.View2 view;
    private BaggageStorageContract.Model model;

    /**
     * The model is created here, so each presenter owns its own BaggageStorageImpl.
     */
    public BaggageStorageDetailPresenter(BaggageStorageContract.View2 view) {
        this.view = view;
        model = new BaggageStorageImpl();
    }

    @Override
    public void onPresenterStart() {

    }

    /**
     * Only the request under the detail tag is cancelled; no tag for the receive call is named
     * here.
     */
    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://getBaggageStorageQueryDetail");
    }

    @Override
    public void loadDetail(String id) {
        view.showLoading();
        model.requestDetail(id, new DataCallback<BaggageStorageQueryDetailBean>() {
            @Override
            public void onSuccess(BaggageStorageQueryDetailBean result) {
                view.hideLoading();
                // The view gets the inner result field, not the whole response bean.
                view.showDetail(result.result);
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void receiveBaggage(String id) {
        view.showLoading();
        model.requestReceive(id, new DataCallback<BaggageStorageReceiveBean>() {
            @Override
            public void onSuccess(BaggageStorageReceiveBean result) {
                view.hideLoading();
                view.showReceive(result.result);
            }
            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
            }
        });
    }
}
