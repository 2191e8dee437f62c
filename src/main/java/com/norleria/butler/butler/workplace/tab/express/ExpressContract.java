/*
 * Declares the express screen's MVP contract. The presenter loads and refreshes the express list,
 * and the view receives a RecyclerView adapter and three status counts. The model exposes the
 * requests the presenter can issue. Model methods return nothing and answer through a DataCallback
 * typed by what they deliver: lists of reasons, times or deliverymen for lookups, and a
 * BaseHttpBean for actions.
 */
package com.norleria.butler.butler.workplace.tab.express;

import android.support.v7.widget.RecyclerView;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.tab.bean.DeliverymanBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressSelfPickUpReasonBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressTimeBean;
import com.norleria.butler.butler.workplace.tab.bean.SignReasonBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface ExpressContract {

  interface ExpressPresenter extends PresenterLifecycle {

    void loadExpressList();

    /**
     * Unlike loadExpressList, this takes an express type and a mid to filter by.
     */
    void refreshExpressList(int expressType, String mid);
  }

  interface ExpressView extends PresenterView<ExpressPresenter> {

    void setExpressAdapter(RecyclerView.Adapter adapter);

    /**
     * The counts are matched by position only, in the order waiting, delivering, completed,
     * because all three are ints.
     */
    void showStatusCounts(int waiting, int delivering, int completed);
  }

  interface ExpressModel extends MessageCallback {

    /**
     * Paging uses both lastDeliveryId and page with pageSize. All five leading arguments are ints
     * or Strings, so their order is checked only by position.
     */
    void getExpressList(int status, String mid, int lastDeliveryId, int page, int pageSize, DataCallback<ExpressBean.ResultBean> callback);

    void getSelfPickUpReasons(DataCallback<List<ExpressSelfPickUpReasonBean.ResultBean>> callback);

    void takeDelivery(String singleId, DataCallback<BaseHttpBean> callback);

    /**
     * Both arguments are Strings, so swapping taskNo and signReason would still compile.
     */
    void finishOrder(String taskNo, String signReason, DataCallback<BaseHttpBean> callback);

    /**
     * All three arguments are Strings, so the order singleId, appointTime, deliverymanId is only
     * checked at runtime.
     */
    void reassignDelivery(String singleId, String appointTime, String deliverymanId, DataCallback<BaseHttpBean> callback);

    void getDeliverymen(String mid, DataCallback<List<DeliverymanBean.ResultBean>> callback);

    void extractToSelfPickUp(String singleId, String reason, DataCallback<BaseHttpBean> callback);

    void getExpressTimes(String mid, DataCallback<List<ExpressTimeBean.ResultBean>> dataCallback);

    void getSignReasons(String mid, DataCallback<List<SignReasonBean.ResultBean>> callback);
  }
}
