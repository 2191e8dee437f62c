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

/**
 * MVP contract for the express tab, split into presenter, view and model roles.
 */
public interface ExpressContract {

  interface ExpressPresenter extends PresenterLifecycle {

    void loadExpressList();

    void selectSelfPickUpReason(int typePosition, String remark);
  }

  interface ExpressView extends PresenterView<ExpressPresenter> {

    void setExpressAdapter(RecyclerView.Adapter adapter);

    void showTimeSlot(int type, int id, int position);
  }

  /**
   * Model calls return nothing. Each result or failure arrives later through the DataCallback
   * passed in.
   */
  interface ExpressModel extends MessageCallback {

    void getExpressList(int maxItems, String parkId, int beginTs, int endTs, int type, DataCallback<ExpressBean.ResultBean> callback);

    void getSelfPickUpReasons(DataCallback<List<ExpressSelfPickUpReasonBean.ResultBean>> callback);

    void signExpress(String expressType, DataCallback<BaseHttpBean> callback);

    /**
     * This has the same signature as reassignDeliveryman. Both take expressId before parkId, and
     * swapping these two Strings would still compile.
     */
    void assignDeliveryman(String expressId, String parkId, DataCallback<BaseHttpBean> callback);

    /**
     * All three arguments are Strings, so the order describe, expressId, type is only checked at
     * runtime.
     */
    void submitSelfPickUp(String describe, String expressId, String type, DataCallback<BaseHttpBean> callback);

    void getDeliverymen(String parkId, DataCallback<List<DeliverymanBean.ResultBean>> callback);

    void reassignDeliveryman(String expressId, String parkId, DataCallback<BaseHttpBean> callback);

    /**
     * This lookup is keyed by communityId, unlike the other model calls, which take a parkId.
     */
    void getExpressTimes(String communityId, DataCallback<List<ExpressTimeBean.ResultBean>> dataCallback);

    void getSignReasons(String parkId, DataCallback<List<SignReasonBean.ResultBean>> callback);
  }
}
