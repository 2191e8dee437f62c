package com.norleria.butler.butler.order.presenter;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.bean.ReportEventHandoutManListBean;
import com.norleria.butler.butler.order.contract.OrderContract;
import com.norleria.butler.butler.order.model.OrderRemoteSource;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.butler.order.ui.OrderTypeGetter;

public class OrderListPresenter implements OrderContract.OrderPresenter {
    private OrderRemoteSource orderSource = new OrderRemoteSource();
    private OrderContract.OrderView view;
    /**
     * Public and not final, and every method reads it at call time. Changing it therefore switches
     * the endpoints, tab layout, type name and cancel code of later calls.
     */
    public int orderType;
    private ServiceCenterModel serviceCenterModel;

    /**
     * view must not be null, since every callback below calls it without a check.
     */
    public OrderListPresenter(OrderContract.OrderView view, int orderType) {
        serviceCenterModel = new ServiceCenterModelImpl();
        this.view = view;
        this.orderType = orderType;
    }

    @Override
    public void onPresenterStart() {
        // 报事工单
        if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            AccountManager.getInstance().isSpecialUser();
        }
        loadServiceCenters();
    }

    private void loadServiceCenters() {

            serviceCenterModel.getServiceCenterList(orderType, new DataCallback<ServiceCenterListBean>() {
                @Override
                public void onSuccess(ServiceCenterListBean data) {
                    // A null result, null data or an empty list leaves the view as it was, and no
                    // empty state is shown.
                    if (data.result != null && data.result.data != null && data.result.data.size() > 0) {
                        view.showServiceCenters(data.result.data);
                    }
                }

                @Override
                public void onError(int errorCode, String cause) {

                }
            });

    }

    @Override
    public void onPresenterStop() {
        serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid", orderType);
    }

    @Override
    public String[] buildTabTitles(int count1, int count2, int count3) {
        // See getStatusTabs for which tab shows which count.
        return orderSource.getStatusTabs(orderType, count1, count2, count3);
    }

    @Override
    public void loadData() {
        // Shows the order type name. Unknown types pass an empty string.
        String typeName = orderSource.getOrderTypeName(orderType);
        view.showOrderTypeName(typeName);
    }

    @Override
    public void loadHandoutMen(String mid) {
        // Event orders (82) use the event endpoint. Errors are shown in a toast.
        orderSource.requestHandoutMen(mid, orderType == OrderTypeGetter.TYPE_EVENT_ORDER, new HttpCallback<ReportEventHandoutManListBean>() {
            @Override
            public void onSuccess(ReportEventHandoutManListBean data) {
                // false here, against true with a null list after a handout succeeds, lets the
                // view tell the two results apart.
                view.showEventHandoutMen(data, false);
            }

            @Override
            public void onError(int requestCode, int responseCode, String cause) {
                ToastUtils.showText(cause);
            }
        });
    }

    @Override
    public void handOutOrder(String userId, String orderId, String receiverId) {
        // userId is parsed as an integer in handOutOrder of the source, so it must be numeric.
        // The view receives (null, true) on success; a failure is shown in a toast.
        orderSource.handOutOrder(userId, orderId, receiverId, orderType == OrderTypeGetter.TYPE_EVENT_ORDER, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                view.showEventHandoutMen(null, true);
            }

            @Override
            public void onError(int requestCode, int responseCode, String cause) {
                ToastUtils.showText(cause);
            }
        });
    }
}
