package com.norleria.butler.butler.order.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.order.bean.ReportEventHandoutManListBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;

import java.util.List;

/**
 * Groups the view and presenter interfaces of the order screen.
 */
public interface OrderContract {

    interface OrderView {
        void showError(String msg);

        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> data);

        void showEventHandoutMen(ReportEventHandoutManListBean data, boolean staffFlag);
    }


    /**
     * Adds nothing to MessageCallback; a view that only shows messages implements this.
     */
    interface OrderDefaultView extends MessageCallback {

    }


    /**
     * Lifecycle calls come from PresenterLifecycle; the methods here start loads or build data.
     */
    interface OrderPresenter extends PresenterLifecycle {
        void loadData();

        void loadOrder(String userId);

        void reportEvent(String eventContent, String orderId, String eventType);

        String[] buildTimeSlots(int startHour, int endHour, int gap);
    }
}
