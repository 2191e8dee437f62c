/*
 * Pairs an empty Presenter, which only inherits PresenterLifecycle, with the View2 callbacks a pie
 * chart screen implements: loading and empty states, errors, a user count, the chart entries, and
 * two queries.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.contract;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.mine.wallet.bean.PieChartBean;

import java.util.List;

public class PieChartContract {
    public interface Presenter extends PresenterLifecycle {
    }

    public interface View2 {
        void hideLoading();

        void showLoading();

        void showEmpty();

        void showUserCount(String count);

        void showPieChart(List<PieChartBean> pieChartBeans);

        boolean isServiceCenterCheck();

        void showError(String message);

        String getCustomerId();
    }
}
