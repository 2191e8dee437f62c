/*
 * Drives the express order detail page. On start it reads the order id, order mid, task number and
 * type from the hosting Activity's intent, loads the detail, fills the view and shows the action
 * buttons for that type. Each action is a chain of requests and dialogs. Reassign fetches times,
 * then couriers, then shows a dialog and submits. The success dialog branches either to sign
 * reasons and finishOrder with the task number, or to self-pickup reasons and extractToSelfPickUp
 * with the order id. The fetched lists are kept in fields so that dialog callbacks can index them
 * by the selected position. Every successful action closes the page and posts a refresh event.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.client.service.adapter.ExpressDetailAdapter;
import com.norleria.butler.butler.workplace.client.service.adapter.ExpressGoodsAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressDetailBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressDetailContract;
import com.norleria.butler.butler.workplace.client.service.dialog.ExpressSuccessDialog;
import com.norleria.butler.butler.workplace.client.service.dialog.SelectShelfNumberDialog;
import com.norleria.butler.butler.workplace.client.service.impl.ExpressDetailImpl;
import com.norleria.butler.butler.workplace.tab.bean.DeliverymanBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressSelfPickUpReasonBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressTimeBean;
import com.norleria.butler.butler.workplace.tab.bean.SignReasonBean;
import com.norleria.butler.butler.workplace.tab.dialog.ReassignDeliveryDialog;
import com.norleria.butler.butler.workplace.tab.express.ExpressContract;
import com.norleria.butler.butler.workplace.tab.repository.DeliveryRepository;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.EventBusUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.ArrayList;
import java.util.List;

public class ExpressDetailPresenter implements ExpressDetailContract.Presenter {

    private ExpressDetailBean.ResultBean detailBean;
    private ExpressDetailAdapter detailAdapter;
    private ExpressDetailContract.Model model;
    private ExpressDetailContract.View2 view;
    private Context context;
    private ExpressContract.ExpressModel tabModel;
    private String orderId;
    private String orderMid;
    private String taskNo;
    private List<ExpressTimeBean.ResultBean> expressTimes;
    private List<DeliverymanBean.ResultBean> deliverymen;
    private List<String> pickUpReasonNames;
    private List<ExpressSelfPickUpReasonBean.ResultBean> pickUpReasons;
    private List<SignReasonBean.ResultBean> signReasons;
    private int expressType;

    public ExpressDetailPresenter(ExpressDetailContract.View2 view) {
        this.model = new ExpressDetailImpl();
        this.view = view;
        // The view must be an Activity, because onPresenterStart casts this context to Activity to
        // read the intent.
        this.context = (Context) this.view;
        this.tabModel = new DeliveryRepository();
    }

    @Override
    public void onPresenterStart() {
        // A missing extra leaves that id null, and a missing type defaults to 0, which shows no
        // action buttons.
        orderId = ((Activity) context).getIntent().getStringExtra("intent://param_id");
        orderMid = ((Activity) context).getIntent().getStringExtra("intent://param_mid");
        taskNo = ((Activity) context).getIntent().getStringExtra("intent://param_task_no");
        expressType = ((Activity) context).getIntent().getIntExtra("intent://param_type", 0);
        loadDetail();
    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://express_detail");
        tabModel.cancelRequest("TAG://reassignDelivery");
        tabModel.cancelRequest("TAG://getDeliverymen");
        tabModel.cancelRequest("TAG://expressTimeSelect");
        tabModel.cancelRequest("TAG://finishOrder");
        tabModel.cancelRequest("TAG://takeDelivery");
        tabModel.cancelRequest("TAG://getPositionList");
        tabModel.cancelRequest("TAG://getSelfPickUpReason");
        tabModel.cancelRequest("TAG://extractToSelfPickUp");
        tabModel.cancelRequest("TAG://getRemarkTags");
    }

    @Override
    public void callReceiver() {
        // Nothing happens until the detail has loaded and has a non-empty phone.
        if (detailBean != null && !StringUtils.isEmpty(detailBean.phone)) {
            Dialogs.showCallDialog(detailBean.phone);
        }
    }

    @Override
    public void loadDetail() {
        view.showLoading();
        model.requestDetail(orderId, new DataCallback<ExpressDetailBean.ResultBean>() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(ExpressDetailBean.ResultBean resultBeans) {
                view.hideLoading();
                view.showContentState();
                // detailBean is stored before showDetail, which dereferences it. callReceiver also
                // relies on it.
                detailBean = resultBeans;
                showDetail();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                // Code 610 switches to the retry state without showing content. Code -1 suppresses
                // the message.
                if (code == 610) {
                    view.showRetryState();
                    return;
                }
                if (code != -1) {
                    view.showMsg(msg);
                }
                view.showContentState();
            }
        });
    }

    @Override
    public void takeDelivery() {
        view.showLoading();
        tabModel.takeDelivery(orderId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean tabBeans) {
                view.hideLoading();
                // On success the page closes. On error it stays open with the message.
                notifyExpressRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });
    }

    @Override
    public void reassign() {
        view.showLoading();
        // The loading indicator stays up on success here. It is hidden only when the courier
        // request finishes or when this request fails.
        tabModel.getExpressTimes(orderMid, new DataCallback<List<ExpressTimeBean.ResultBean>>() {
            @Override
            public void onSuccess(List<ExpressTimeBean.ResultBean> resultBeans) {
                // The times are kept so the reassign dialog built in loadDeliverymen can offer
                // them.
                expressTimes = resultBeans;
                loadDeliverymen();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });
    }

    @Override
    public void showSuccessDialog() {
        ExpressSuccessDialog dialog = new ExpressSuccessDialog(context);
        // "Success" leads to the sign-reason flow, and "self lifting" leads to the
        // self-pickup-reason flow.
        dialog.setOnExpressSuccessListener(new ExpressSuccessDialog.OnExpressSuccessListener() {
            @Override
            public void onSuccess() {
                loadSignReasons();
            }

            @Override
            public void onSelfLifting() {
                loadPickUpReasons();
            }
        });
        dialog.show();
    }

    /**
     * 显示详情
     */
    private void showDetail() {
        // 有商品明细时显示商品列表
        if (detailBean.goods_detail != null && detailBean.goods_detail.size() > 0) {
            view.showOrderNo(StringUtils.orEmpty(detailBean.express_sn));
            ExpressGoodsAdapter adapter = new ExpressGoodsAdapter(detailBean.goods_detail);
            view.setGoodsAdapter(adapter);
        } else {
            view.showCompany(StringUtils.orEmpty(detailBean.express));
            view.showExpressNo(StringUtils.orEmpty(detailBean.express_sn));
        }

        // The appointment time is appended to a localized label.
        view.showAppointTime(context.getString(R.string.express_goods_time) + StringUtils.orEmpty(detailBean.appoint_time));
        view.showAddress(StringUtils.orEmpty(detailBean.address));
        // The receiver and phone are joined with two spaces into one line.
        view.showReceiver(StringUtils.orDefault(detailBean.receiver, "用户") + "  " + StringUtils.orEmpty(detailBean.phone));
        // The delivery history adapter is set only when the list is non-empty, so an empty or null
        // list leaves it unset.
        if (detailBean.delivery_list != null && detailBean.delivery_list.size() > 0) {
            detailAdapter = new ExpressDetailAdapter(detailBean.delivery_list);
            view.setAdapter(detailAdapter);
        }

        // Type 1 shows the take button and type 2 shows reassign and success. Any other type
        // shows neither.
        switch (expressType) {
            case 1:
                view.setTakeVisible(true);
                break;
            case 2:
                view.setReassignVisible(true);
                view.setSuccessVisible(true);
                break;
        }
    }

    /**
     * 获取快递员列表并弹出改派对话框
     */
    private void loadDeliverymen() {
        tabModel.getDeliverymen(orderMid, new DataCallback<List<DeliverymanBean.ResultBean>>() {
            @Override
            public void onSuccess(List<DeliverymanBean.ResultBean> resultBeans) {
                view.hideLoading();
                deliverymen = resultBeans;
                // Both fetched lists go into the dialog, and its callback hands back the chosen
                // time and courier id.
                new ReassignDeliveryDialog((Activity) context, expressTimes, deliverymen, (appointTime, deliverymanId) ->
                        onReassign(appointTime, deliverymanId)).show();
            }

            private void onReassign(String appointTime, String deliverymanId) {
                // The dialog passes (appointTime, deliverymanId). They are swapped here to match
                // reassignDelivery's (deliverymanId, appointTime) order.
                reassignDelivery(deliverymanId, appointTime);
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });
    }

    /**
     * 改派快递员
     */
    private void reassignDelivery(String deliverymanId, String appointTime) {
        view.showLoading();
        // The order id is sent together with the chosen time and courier.
        tabModel.reassignDelivery(orderId, appointTime, deliverymanId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean requestBean) {
                view.hideLoading();
                view.showMsg("改派成功");
                notifyExpressRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });
    }

    /**
     * 弹出自提原因选择框
     */
    private void showPickUpReasonDialog() {
        // The shelf-number dialog is reused as a reason picker, with a bottom bar and submit
        // listener.
        SelectShelfNumberDialog dialog = new SelectShelfNumberDialog(context);
        dialog.setTitle(ResourceHelper.getString(R.string.select_express_reason_dialog_title));
        dialog.showBottomBar();
        // The names were built in the same order as pickUpReasons, so the submitted index maps
        // straight back to a reason.
        dialog.setItems(pickUpReasonNames);
        dialog.setSubmitListener(selected -> pickUpByReason(selected));
        dialog.show();
    }

    /**
     * 确定自提原因
     */
    private void pickUpByReason(int selected) {
        // The reason id is turned into a String by concatenation, so an id of 3 is sent as "3".
        updateRemark("" + pickUpReasons.get(selected).id);
    }

    /**
     * 根据选中的签收标签id提交
     */
    private void extractToSelfPickUp(String tagId) {
        view.showLoading();
        // This request uses the task number, not the order id, together with the chosen sign tag
        // id.
        tabModel.finishOrder(taskNo, tagId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean requestBean) {
                view.hideLoading();
                notifyExpressRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });
    }

    /**
     * 获取签收标签
     */
    private void loadSignReasons() {
        view.showLoading();
        tabModel.getSignReasons(orderMid, new DataCallback<List<SignReasonBean.ResultBean>>() {
            @Override
            public void onSuccess(List<SignReasonBean.ResultBean> resultBeans) {
                view.hideLoading();
                signReasons = resultBeans;
                // The names are collected in list order so that the dialog position indexes
                // signReasons.
                List<String> signNames = new ArrayList<>();
                for (SignReasonBean.ResultBean reasonBean : signReasons) {
                    signNames.add(reasonBean.name);
                }
                showSignReasonDialog(signNames);
            }

            @Override
            public void onError(int code, String msg) {
                // Unlike the other requests, a failure here only hides loading and shows no
                // message.
                view.hideLoading();
            }
        });
    }

    /**
     * 弹出签收原因选择框
     */
    private void showSignReasonDialog(List<String> signReasons) {
        SelectShelfNumberDialog dialog = new SelectShelfNumberDialog(context);
        dialog.setTitle(ResourceHelper.getString(R.string.express_input_remark));
        // A position of -1 leaves no item preselected, so any tap counts as a change.
        dialog.setSelectedPosition(-1);
        dialog.setItems(signReasons);
        dialog.setPositionListener(new SelectShelfNumberDialog.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                // Picking an item submits at once. The qualified name reaches the field because
                // the method parameter of the same name holds only the names.
                extractToSelfPickUp(ExpressDetailPresenter.this.signReasons.get(position).id);
            }
        });
        dialog.show();
    }

    /**
     * 提交选中的自提原因
     */
    private void updateRemark(String reason) {
        view.showLoading();
        // The selected reason id is sent together with the order id.
        tabModel.extractToSelfPickUp(orderId, reason, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean requestBean) {
                view.hideLoading();
                notifyExpressRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });
    }

    /**
     * 发出快递刷新通知
     */
    private void notifyExpressRefresh() {
        // The page closes before the refresh event is posted.
        view.close();
        EventBusUtils.postEvent("EVENT_EXPRESS_REFRESH");
    }

    /**
     * 获取自提原因列表
     */
    private void loadPickUpReasons() {
        view.showLoading();
        tabModel.getSelfPickUpReasons(new DataCallback<List<ExpressSelfPickUpReasonBean.ResultBean>>() {
            @Override
            public void onSuccess(List<ExpressSelfPickUpReasonBean.ResultBean> resultBeans) {
                view.hideLoading();
                pickUpReasons = resultBeans;
                // A new names list is built on each load so it stays parallel to the pickUpReasons
                // just received.
                pickUpReasonNames = new ArrayList<>();
                for (ExpressSelfPickUpReasonBean.ResultBean reasonBean : pickUpReasons) {
                    pickUpReasonNames.add(reasonBean.name);
                }
                showPickUpReasonDialog();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });
    }

}
