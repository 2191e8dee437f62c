/*
 * Loads one rent-or-sale order's detail and hands it to the view. onPresenterStart asks the model
 * for the record matching the view's order type and id, and the HttpCallback chooses between
 * showing the detail and showing a short toast. The view must be able to answer getOrderType and
 * getOrderId when onPresenterStart is called, because both are read at that moment.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.presenter;

import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRentSaleBean;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.RentSaleDetailContract;
import com.norleria.butler.butler.workplace.house.service.housemanager.model.RentSaleDetailModelImpl;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ToastUtils;

public class HouseManageRentSalePresenter implements RentSaleDetailContract.RentSaleDetailPresenter{
    private final RentSaleDetailContract.RentSaleDetailView view;
    private final RentSaleDetailModelImpl model;

    public HouseManageRentSalePresenter(RentSaleDetailContract.RentSaleDetailView view){
        this.view = view;
        model = new RentSaleDetailModelImpl();
    }

    @Override
    public void onPresenterStart() {
        // The request is asynchronous, so the anonymous callback keeps a reference to the view
        // until the model answers, on success or on error.
        model.loadDetail(view.getOrderType(), view.getOrderId(), new HttpCallback<HouseManageDetailRentSaleBean>() {
            @Override
            public void onSuccess(HouseManageDetailRentSaleBean houseManageDetailRentSaleData) {
                // Both the bean and its result must be non-null before the view is called, so
                // showDetail can read detail.result without checking it again; any other reply
                // falls back to a short toast.
                if (houseManageDetailRentSaleData != null&&houseManageDetailRentSaleData.result!=null) {
                    view.showDetail(houseManageDetailRentSaleData);
                } else {
                    ToastUtils.showShortText("1");
                }
            }

            @Override
            public void onError(int httpStatus, int responseCode, String msg) {
                // HTTP failures and error response codes end in the same fixed toast, whatever
                // httpStatus, responseCode or msg hold.
                ToastUtils.showShortText("2");
            }
        });
    }

    @Override
    public void onPresenterStop() {

    }
}
