/*
 * Lists the repair fee entries of one order. Each row binds its text fields and shows or hides the
 * action buttons according to orderTypeCode and the row's adapter position. Fees arrive as strings
 * in hundredths and are shown with a currency symbol and two decimals. All three buttons act on
 * the orderId given at construction, not on the row's own order id. Cancel and already-paid post
 * through OrderApi and pass their results to the constructor's callback, while repay opens
 * CommitOrderActivity.
 */
package com.norleria.butler.butler.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.api.OrderApi;
import com.norleria.butler.butler.order.bean.RepairOrderItemBean;
import com.norleria.butler.butler.order.ui.CommitOrderActivity;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/***********************************
 * @desc :订单详情维修费用
 ***********************************
 */

public class RepairOrderAdapter extends BaseQuickAdapter<RepairOrderItemBean.ResultBean.DataBean, BaseViewHolder> {
    private ArrayList<RepairOrderItemBean.ResultBean.DataBean> items = new ArrayList<>();
    /**
     * Order that every button in every row acts on.
     */
    String orderId;
    /**
     * Passed unchanged to CommitOrderActivity when repay is tapped.
     */
    private final boolean canCommit;
    /**
     * Receives the success or error of the cancel and already-paid requests.
     */
    private final HttpCallback callback;

    @Override
    protected void convert(BaseViewHolder helper, RepairOrderItemBean.ResultBean.DataBean item) {
        bindItem(helper, item);
    }

    public RepairOrderAdapter(Context mContext, int resId, String orderId, boolean canCommit, HttpCallback callback) {
        super(resId);
        this.mContext = mContext;
        this.orderId = orderId;
        this.canCommit = canCommit;
        this.callback = callback;
    }

    protected void bindItem(final BaseViewHolder helper, final RepairOrderItemBean.ResultBean.DataBean item) {
        // Always prints two decimals and at least one integer digit, so 0.5 becomes "0.50".
        DecimalFormat dfl = new DecimalFormat("######0.00");
        helper.setText(R.id.tv_order_status_p, StringUtils.orEmpty(item.orderType))
                .setText(R.id.tv_pay_way_p, StringUtils.orEmpty(item.payType))
                .setText(R.id.tv_time_money_p, formatFee(dfl, item.workingHoursFee))
                .setText(R.id.tv_material_money_p, formatFee(dfl, item.materialsFee))
                .setText(R.id.tv_repair_all_money, formatFee(dfl, item.repairFee))
                .setText(R.id.tv_order_no_p, StringUtils.orEmpty(item.orderId))
                .setText(R.id.tv_order_time, StringUtils.orEmpty(item.orderTime));
        //显示不同的按钮
        if (item.orderTypeCode == 2) {
            // In the library's setGone, true means visible and false means gone. Code 2 turns the
            // status green and hides the button bar.
            helper.setTextColor(R.id.tv_order_status_p, ResourceHelper.getColor(R.color.color_green));
            helper.setGone(R.id.rl_btn_line, false);
        } else if (item.orderTypeCode == 1) {
            // Code 1 shows the bar with cancel and already-paid, and hides repay.
            helper.setGone(R.id.rl_btn_line, true);
            helper.setGone(R.id.btn_cancel, true).setGone(R.id.btn_had_pay, true).setGone(R.id.btn_re_pay, false);
        } else {
            // Any other code hides cancel and already-paid, and only position 0 reveals repay and
            // the bar.
            helper.setGone(R.id.btn_cancel, false).setGone(R.id.btn_had_pay, false);
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.btn_re_pay, true).setGone(R.id.rl_btn_line, true);
            }
        }
        //只有一个订单第一项显示按钮
        if(helper.getAdapterPosition()!=0){
            // Only the first row may keep the bar, whatever its code. This also undoes a bar left
            // visible by an earlier bind of a recycled holder.
            helper.setGone(R.id.rl_btn_line, false);
        }

        // Listeners are set again on every bind so that a recycled row captures its current item.
        final Button btnCancel = helper.getView(R.id.btn_cancel);
        final Button btnRepay = helper.getView(R.id.btn_re_pay);
        final Button btnHadPay = helper.getView(R.id.btn_had_pay);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is read at click time, not at bind time.
                OrderApi.getInstance().postOrderShut(AccountManager.getInstance().getButlerUserId(), orderId, new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean object) {
                        callback.onSuccess(object);
                    }

                    @Override
                    public void onError(int requestCode, int httpCode, String message) {
                        callback.onError(requestCode, httpCode, message);
                    }
                });
            }
        });

        btnHadPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends this row's raw fee strings, not the formatted text, together with the
                // adapter-wide orderId.
                OrderApi.getInstance().postOrderUpdate(AccountManager.getInstance().getButlerUserId(), orderId, item.materialsFee, item.workingHoursFee, new HttpCallback<BaseHttpBean>() {

                    @Override
                    public void onSuccess(BaseHttpBean object) {
                        callback.onSuccess(object);
                    }

                    @Override
                    public void onError(int requestCode, int httpCode, String message) {
                        callback.onError(requestCode, httpCode, message);
                    }
                });
            }
        });
        btnRepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be an Activity, or this cast throws ClassCastException.
                CommitOrderActivity.start((Activity) mContext, orderId, canCommit);
            }
        });

    }

    /**
     * Returns "" for null or blank input. Otherwise it parses the string as a double and divides
     * by 100, so "12345" gives the symbol followed by "123.45". Non-numeric text throws
     * NumberFormatException.
     */
    private String formatFee(DecimalFormat dfl, String fee) {
        if (fee == null || fee.trim().isEmpty()) {
            return "";
        }
        return (PriceFormatter.CURRENCY_SYMBOL) + dfl.format(Double.valueOf(fee).doubleValue() / 100.00);
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        super.setEmptyView(layoutResId, parent);
    }

    /**
     * A null list is ignored and the current rows stay. Copying into the internal list keeps later
     * changes to the caller's list out of the adapter.
     */
    public void setData(ArrayList<RepairOrderItemBean.ResultBean.DataBean> data) {
        if (data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        super.setNewData(items);
        super.setNotDoAnimationCount(5);
    }
}
