/*
 * Drives the customer analysis screen. It asks the view for the customer id and lookup flag, loads
 * the analysis through CustomerAnalyzeRequestImpl, and turns the result into a total-count string
 * plus six pie slices. Loading is shown before the request and hidden in both outcomes; a missing
 * result or an error leaves the view in its empty state. onPresenterStop cancels the request by
 * tag and drops the model, so start and refresh are meant to be called only before stop.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.presenter;

import android.graphics.Color;

import com.norleria.butler.butler.mine.wallet.bean.PieChartBean;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.contract.PieChartContract;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.MyCustomerAnalyzeBean;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.model.CustomerAnalyzeRequest;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.model.CustomerAnalyzeRequestImpl;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerAnalyzePresenter implements PieChartContract.Presenter {

    private PieChartContract.View2 view;
    private CustomerAnalyzeRequest request;

    public CustomerAnalyzePresenter(PieChartContract.View2 pView) {
        this.view = pView;
        request = new CustomerAnalyzeRequestImpl();
    }

    @Override
    public void onPresenterStart() {
        view.showLoading();
        // isServiceCenterCheck and getCustomerId are read at call time, so the view must already
        // hold its launch values when this runs.
        request.loadCustomerAnalyze(view.isServiceCenterCheck(), view.getCustomerId(), new HttpCallback<MyCustomerAnalyzeBean>() {
            @Override
            public void onSuccess(MyCustomerAnalyzeBean myCustomerAnalyzeBean) {
                view.hideLoading();
                if (myCustomerAnalyzeBean.result != null) {
                    view.showUserCount(ParseUtils.intToString(myCustomerAnalyzeBean.result.total));
                    view.showPieChart(buildPieChartData(myCustomerAnalyzeBean.result));
                } else {
                    // A success without a result is shown the same way as a failure, through the
                    // view's empty state.
                    view.showEmpty();
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String errorMessage) {
                view.hideLoading();
                // The message is shown first and then the empty state, so a failure produces both.
                view.showError(errorMessage);
                view.showEmpty();
            }
        });
    }

    //绘制饼状图数据
    private List<PieChartBean> buildPieChartData(MyCustomerAnalyzeBean.MyCustomerAnalyzeResultBean pBean) {
        // Slices are built from level 5 down to level 0, each with its own colour and an empty
        // name. Every slice carries the same overall total alongside its own count.
        List<PieChartBean> tempList = new ArrayList<>();
        tempList.add(createPieChartBean("", Color.parseColor("#FACD01"), String.valueOf(pBean.rfm5), pBean.total, 5));
        tempList.add(createPieChartBean("", Color.rgb(0x43, 0xA0, 0x47), String.valueOf(pBean.rfm4), pBean.total, 4));
        tempList.add(createPieChartBean("", Color.rgb(0x1E, 0x88, 0xE5), String.valueOf(pBean.rfm3), pBean.total, 3));
        tempList.add(createPieChartBean("", Color.rgb(0x8E, 0x24, 0xAA), String.valueOf(pBean.rfm2), pBean.total, 2));
        tempList.add(createPieChartBean("", Color.rgb(0xF4, 0x51, 0x1E), String.valueOf(pBean.rfm1), pBean.total, 1));
        // Level 0 has no field of its own and is derived as the remainder of total.
        tempList.add(createPieChartBean("", Color.GRAY, String.valueOf(calculateLevelZeroCount(pBean)), pBean.total, 0));
        return tempList;
    }

    /**
     * Example: total 100 with rfm1 to rfm5 of 10, 20, 15, 5 and 30 gives 100 - 80 = 20. If the
     * five levels sum above total, the result is negative and is passed on unchanged.
     */
    private int calculateLevelZeroCount(MyCustomerAnalyzeBean.MyCustomerAnalyzeResultBean pBean) {
        return  pBean.total - pBean.rfm1 - pBean.rfm2 - pBean.rfm3 - pBean.rfm4- pBean.rfm5;
    }

    /**
     * pTotal is a double, so an int total of 100 is stored as the string "100.0", while value
     * keeps the integer form, such as "20".
     */
    private PieChartBean createPieChartBean(String pName, int pColorInt, String pValue, double pTotal, int userLevel) {
        PieChartBean tempBean = new PieChartBean();
        tempBean.name = pName;
        tempBean.color = pColorInt;
        tempBean.value = pValue;
        tempBean.total = String.valueOf(pTotal);
        tempBean.userLevel = userLevel;
        return tempBean;
    }

    @Override
    public void onPresenterStop() {
        if (null!=request) {
            // This tag must equal the one used in CustomerAnalyzeRequestImpl so that the cancel
            // refers to the same request.
            request.cancelRequest("TAG://getCustomerAnalyzeDetailData");
            request = null;
        }
    }

    public void refresh() {
        // Re-runs the full load, including showLoading, with the view's current id and flag.
        onPresenterStart();
    }
}
