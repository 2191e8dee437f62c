/*
 * Fetches the viewing-time options and the house-area list through HouseAreaModelImpl and passes
 * each result to the HouseAreaView. Both loads are asynchronous, so the view gets data only from
 * the callbacks. A failed area load reaches the view as a null list rather than as a separate
 * error call.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.presenter;

import com.norleria.butler.butler.workplace.bean.clue.publish.LookHouseTimesBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseAreaBean;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.HouseAreaContract;
import com.norleria.butler.butler.workplace.house.service.clue.publish.model.HouseAreaModelImpl;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;

import java.util.List;

public class LookHousePresenter implements HouseAreaContract.HouseAreaPresenter {


    private String logTag = "PublishTradePresenterImpl";
    private HouseAreaContract.HouseAreaView view;
    /**
     * Created once in the constructor and shared by both loads for the presenter's lifetime.
     */
    private HouseAreaModelImpl model;

    public LookHousePresenter(HouseAreaContract.HouseAreaView view) {
        this.view = view;
        model = new HouseAreaModelImpl();
    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {

    }

    @Override
    public void loadLookTimes() {
        // The bean goes to the view unchanged on success; the error callback makes no view call,
        // so the view keeps what it already shows.
        model.getLookHouseTimes(new HttpCallback<LookHouseTimesBean>() {
            @Override
            public void onSuccess(LookHouseTimesBean bean) {
                view.showLookTimes(bean);
            }

            @Override
            public void onError(int statusCode, int errorCode, String message) {

            }
        });
    }

    @Override
    public void loadAreas(String serviceCenterId, String groupId) {
        model.getHouseAreas(serviceCenterId, groupId, new DataCallback<List<HouseAreaBean.ResultBean>>() {
            @Override
            public void onSuccess(List<HouseAreaBean.ResultBean> data) {
                view.showAreas(data);
            }

            @Override
            public void onError(int statusCode, String message) {
                // The view must treat null as "no areas" as well as an empty list, since failure
                // arrives the same way as data.
                view.showAreas(null);
            }
        });
    }
}
