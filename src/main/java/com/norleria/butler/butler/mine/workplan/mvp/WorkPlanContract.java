/*
 * Contract pairing the work plan screen with its presenter: the presenter needs only its lifecycle
 * plus loadData for retries, and the view adds showUsers to the base PresenterView methods.
 */
package com.norleria.butler.butler.mine.workplan.mvp;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.login.login.bean.UserMerchantVoBean;

import java.util.List;

public class WorkPlanContract {

    public interface WorkPlanPresenter extends PresenterLifecycle {
        void loadData();
    }

    public interface WorkPlanView extends PresenterView<WorkPlanPresenter> {
        void showUsers(List<UserMerchantVoBean> merchants);

        @Override
        void hideLoading();
    }
}
