/*
 * Groups the view and presenter interfaces of an order screen. The presenter loads data, loads
 * hand-out staff for a given mid, hands an order to a receiver, and builds tab titles from three
 * counts. OrderView receives the order type name, the service centers and the hand-out staff list,
 * together with a flag for whether the order was handed out.
 */
package com.norleria.butler.butler.order.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.order.bean.ReportEventHandoutManListBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;

import java.util.List;

public interface OrderContract {

    interface OrderView {
        void showOrderTypeName(String typeName);

        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> data);

        void showEventHandoutMen(ReportEventHandoutManListBean data, boolean handedOut);
    }


    interface OrderDefaultView extends MessageCallback {

    }


    interface OrderPresenter extends PresenterLifecycle {
        void loadData();

        void loadHandoutMen(String mid);

        void handOutOrder(String userId, String orderId, String receiverId);

        String[] buildTabTitles(int count1, int count2, int count3);
    }
}
