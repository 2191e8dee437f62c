/*
 * Compound view that inflates a progress-list layout into itself, binds its views with
 * ButterKnife, and fills them through bindTaskLog with an order-type icon, a formatted task number
 * and a list of task log entries. The inflated root is kept in contentView so that a detach can
 * drop the children and the next attach can put the same already-bound root back. bindTaskLog
 * relies on init having inflated and bound the views first.
 */
package com.norleria.butler.butler.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.butler.order.adapter.OrderProgressStateAdapter;
import com.norleria.butler.butler.order.bean.OrderDetailBean;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.MeasureListView;
import com.norleria.butler.common.widget.SimpleLinearLayout;

import java.util.List;

public class OrderTaskLogListView extends SimpleLinearLayout {
    @BindView(R.id.img_order_type_icon)
    ImageView imgOrderTypeIcon;
    @BindView(R.id.lv_order_progress_list)
    MeasureListView lvOrderProgressList;
    @BindView(R.id.ll_order_detail_order_progress_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_task_no)
    TextView tvTaskNo;

    /**
     * Created on the first call that has log entries and reused by later calls, so the list view
     * keeps one adapter.
     */
    private OrderProgressStateAdapter progressAdapter = null;

    public OrderTaskLogListView(Context context) {
        super(context);
    }

    public OrderTaskLogListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // Inflating with this as root attaches the layout, so child 0 is its root; keeping it lets
        // onAttachedToWindow restore it.
        inflate(context, R.layout.include_order_detail_progress_list, this);
        contentView = getChildAt(0);
        // Binding must follow inflation, or the @BindView ids would not be found among the
        // children.
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Puts back the content that the last detach took off, still bound and filled.
        if (getChildCount() == 0) {
            addView(contentView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the inflated children on detach; the bound fields still refer to them, and the
        // next attach adds them back.
        removeAllViews();
    }

    public void bindTaskLog(String orderType, String taskNo, List<OrderDetailBean.TaskLogVosBean> taskLogVos) {
        refreshContent(orderType, taskNo, taskLogVos);
    }

    private void refreshContent(String orderType, String taskNo, List<OrderDetailBean.TaskLogVosBean> taskLogVos) {
        // A null list and an empty list both count as having no logs.
        boolean isHaveTaskLogs = taskLogVos != null && (taskLogVos.size() > 0);

        // With no logs the progress layout is hidden; the icon and task number are still set
        // below.
        ViewUtils.setViewsHidden(!isHaveTaskLogs, llLayout);

        setOrderTypeIcon(orderType, imgOrderTypeIcon);
        tvTaskNo.setText(String.format(context.getString(R.string.format_taskno), taskNo));

        if (isHaveTaskLogs) {
            // When a later call has no logs, this branch is skipped and the list keeps its earlier
            // rows, hidden together with the layout.
            lvOrderProgressList.setAdapter(progressAdapter = progressAdapter == null ? new OrderProgressStateAdapter(context) : progressAdapter);
            progressAdapter.setList(taskLogVos);
        }
    }

    private void setOrderTypeIcon(String orderType, ImageView imgOrderTypeIcon) {
        // The type string is parsed as an integer, so a non-numeric or null value throws
        // NumberFormatException. For example "5" picks the day-fresh icon, while a type such as
        // "3" matches no case and leaves the background as it was.
        switch (Integer.valueOf(orderType)) {
            case 1:
                imgOrderTypeIcon.setBackgroundResource(R.drawable.icon_hour_arrival);
                break;
            case 2:
                imgOrderTypeIcon.setBackgroundResource(R.drawable.icon_sh_post);
                break;
            case 5:
                imgOrderTypeIcon.setBackgroundResource(R.drawable.icon_day_fresh);
                break;
            case 6:
                imgOrderTypeIcon.setBackgroundResource(R.drawable.icon_special_sale);
                break;
        }
    }
}
