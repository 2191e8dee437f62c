/*
 * Loads the renovation detail for the view's order id when the presenter starts, and either shows
 * it or puts up a short toast.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.presenter;

import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRenovationBean;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.DetailContract;
import com.norleria.butler.butler.workplace.house.service.housemanager.model.RenovationDetailModelImpl;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ToastUtils;

public class DetailPresenterImpl implements DetailContract.DetailPresenter{
    private final DetailContract.DetailView view;
    private final RenovationDetailModelImpl model;

    public DetailPresenterImpl(DetailContract.DetailView view){
        this.view=view;
        // The model is created and held here; onPresenterStop is empty, so nothing started on
        // start is cancelled by it.
        model=new RenovationDetailModelImpl();
    }
    @Override
    public void onPresenterStart() {
        model.loadDetail(view.getOrderId(), new HttpCallback<HouseManageDetailRenovationBean>() {
            @Override
            public void onSuccess(HouseManageDetailRenovationBean bean) {
                // The model calls onSuccess only when result is present, so this check repeats
                // that guard; a bean without a result would show toast "1" instead of the detail.
                if (bean!=null && bean.result!=null){
                    view.showDetail(bean);
                }else {
                    ToastUtils.showShortText("1");
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                // Every error path in the model, including a null reply and apistatus 0, ends here
                // as toast "2".
                ToastUtils.showShortText("2");
            }
        });
    }

    @Override
    public void onPresenterStop() {

    }
}
