/*
 * Draws an order's progress as a list of steps, each row holding a nested list drawn by a fresh
 * OrderContentAdapter. bindFlow builds the nested list from a title entry, the step's own entries
 * and up to two picture entries. On the first row, while the order is neither finished nor closed,
 * it also adds a button entry. Every entry is stamped with the row's position. A global layout
 * listener then sizes the row's vertical line to the nested list's height.
 */
package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.bean.OrderFlowsBean;
import com.norleria.butler.butler.order.ui.OrderDetailActivity;
import com.norleria.butler.butler.order.utils.OrderStatusMapper;
import com.norleria.butler.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFlowAdapter extends BaseQuickAdapter<OrderFlowsBean, BaseViewHolder> {

    private Context context;
    List<OrderFlowsBean> flows = new ArrayList<>();
    /**
     * Fixed at construction from the order status: false for finished or closed orders, true
     * otherwise.
     */
    boolean showActions;
    OrderDetailActivity.ProgressActionHandler listener;

    @Override
    protected void convert(BaseViewHolder helper, OrderFlowsBean item) {
        bindFlow(helper, item);
    }

    public OrderFlowAdapter(Context context, int layoutResId, int status,
                            OrderDetailActivity.ProgressActionHandler listener) {
        super(layoutResId);
        this.context = context;
        if (status == OrderStatusMapper.ORDER_STATUS_FINISH || status == OrderStatusMapper.ORDER_STATUS_CLOSE) {
            showActions = false;
        } else {
            showActions = true;
        }
        this.listener = listener;
    }

    protected void bindFlow(BaseViewHolder helper, OrderFlowsBean flow) {
        RecyclerView rvInner = helper.getView(R.id.rv_inner_progress);
        View line = helper.getView(R.id.line);


        // A new nested adapter is made on every bind, so a recycled row never keeps contents from
        // the step it showed before.
        OrderContentAdapter contentAdapter = new OrderContentAdapter(context,
                R.layout.activity_order_detail_progress_inner_item, listener);

        rvInner.setLayoutManager(new LinearLayoutManager(context));
        rvInner.setAdapter(contentAdapter);

        // Title entry, placed at index 0 so the content adapter draws it as the step heading; its
        // value holds the row position as text.
        OrderFlowsBean.ContentVOsBean moreContent = new OrderFlowsBean.ContentVOsBean();
        moreContent.key = flow.statusStr;
        moreContent.value = helper.getAdapterPosition() + "";
        // Copies the list but not its beans, so the outPosition stamps below also change the beans
        // inside flow.contentVOs.
        ArrayList<OrderFlowsBean.ContentVOsBean> contents = new ArrayList<>(flow.contentVOs);
        contents.add(0, moreContent);

        // Repair pictures become one "img" entry holding at most the first three urls joined by
        // commas: five pictures give "u1,u2,u3".
        if (flow.repairNotePictureList != null && flow.repairNotePictureList.size() > 0) {
            OrderFlowsBean.ContentVOsBean imgContent = new OrderFlowsBean.ContentVOsBean();
            String urls = "";
            if (flow.repairNotePictureList.size() == 1) {
                urls = flow.repairNotePictureList.get(0);
            } else if (flow.repairNotePictureList.size() == 2) {
                urls = flow.repairNotePictureList.get(0) + "," +
                        flow.repairNotePictureList.get(1);
            } else if (flow.repairNotePictureList.size() >= 3) {
                urls = flow.repairNotePictureList.get(0) + "," +
                        flow.repairNotePictureList.get(1) + "," +
                        flow.repairNotePictureList.get(2);
            }
            imgContent.key = "img";
            imgContent.value = urls;
            contents.add(contents.size(), imgContent);
        }
        // Solution pictures get their own "img" entry after the repair one, capped the same way.
        if (flow.solutionPictureList != null && flow.solutionPictureList.size() > 0) {
            OrderFlowsBean.ContentVOsBean imgContent = new OrderFlowsBean.ContentVOsBean();
            String urls = "";
            if (flow.solutionPictureList.size() == 1) {
                urls = flow.solutionPictureList.get(0);
            } else if (flow.solutionPictureList.size() == 2) {
                urls = flow.solutionPictureList.get(0) + "," +
                        flow.solutionPictureList.get(1);
            } else if (flow.solutionPictureList.size() >= 3) {
                urls = flow.solutionPictureList.get(0) + "," +
                        flow.solutionPictureList.get(1) + "," +
                        flow.solutionPictureList.get(2);
            }
            imgContent.key = "img";
            imgContent.value = urls;
            contents.add(contents.size(), imgContent);
        }
        // Only the step at position 0 can get the button entry. It is added last because the
        // content adapter looks for it only in the last position.
        if (helper.getAdapterPosition() == 0&&showActions) {
            OrderFlowsBean.ContentVOsBean btnContent = new OrderFlowsBean.ContentVOsBean();
            btnContent.key = "btn";
            btnContent.value = "";
            contents.add(contents.size(), btnContent);
        }
        // outPosition tells the content adapter whether to draw the entry highlighted (0) or
        // greyed.
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).outPosition = helper.getAdapterPosition();
        }
        contentAdapter.setContents(contents);
        // The previous listener is kept in the view's tag and removed first. Otherwise a recycled
        // row would pile up listeners that size its line for an old step.
        ViewTreeObserver.OnGlobalLayoutListener oldListener =
                (ViewTreeObserver.OnGlobalLayoutListener) rvInner.getTag(R.id.rv_inner_progress);
        if (oldListener != null) {
            rvInner.getViewTreeObserver().removeOnGlobalLayoutListener(oldListener);
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line.getLayoutParams();
                int height;
                // On the first row the line stops 19dp short of the list's bottom; other rows span
                // the full height.
                if (helper.getAdapterPosition() == 0) {
                    height = rvInner.getHeight() - DisplayUtils.dpToPx(19.0F);
                } else {
                    height = rvInner.getHeight();
                }
                // Each new height asks for a layout, which calls this again: set it only when it changes.
                if (params.height != height) {
                    params.height = height;
                    line.setLayoutParams(params);
                }
            }
        };
        rvInner.setTag(R.id.rv_inner_progress, layoutListener);
        rvInner.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * A null list is ignored. flows collects every list passed in, while the rows are shown from
     * the list given.
     */
    public void setFlows(List<OrderFlowsBean> flows) {
        if (flows == null) return;
        this.flows.addAll(flows);
        super.setNewData(flows);
    }
}
