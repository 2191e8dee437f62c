/*
 * Presenter for the service-center list. On start it reads the centers from the model's
 * fetchCenters and hands result.data to the view. refresh and loadCenters do nothing, and stop
 * cancels two request tags on the model.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import android.content.Context;

import com.norleria.butler.butler.workplace.client.service.contract.ExpressManContract;
import com.norleria.butler.butler.workplace.client.service.impl.ExpressManServiceCenterImpl;

public class ServiceCenterListPresenterImpl implements ExpressManContract.Presenter {
    private static final String TAG = "g";
    private ExpressManContract.Model model;
    private ExpressManContract.View2 view;
    private Context context;

    public ServiceCenterListPresenterImpl(ExpressManContract.View2 view) {
        model = new ExpressManServiceCenterImpl();
        context = (Context) view;
        this.view = view;
    }

    @Override
    public void onPresenterStart() {
        view.showLoading();
        showCenterList(true);
    }

    private void showCenterList(boolean refresh) {
        view.hideLoading();
        // fetchCenters returns its value directly with no callback, so loading is hidden before
        // the result is read.
        view.showCenters(model.fetchCenters().result.data);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadCenters() {

    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://myExpressList");
        model.cancelRequest("TAG://getServiceCenterListData");
    }
}
