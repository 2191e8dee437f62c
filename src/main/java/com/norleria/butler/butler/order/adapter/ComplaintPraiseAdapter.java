/*
 * Lists complaint and praise result beans and hands each row to a shared binder. The binder gets
 * the view type set by setItems and the order type fixed at construction. Callers load rows
 * through setItems, which also picks the view type for every row.
 */
package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.butler.order.bean.ComplaintPraiseDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is drawn by OrderItemBinder, based on itemViewType and orderType.
 */
public class ComplaintPraiseAdapter extends BaseQuickAdapter<ComplaintPraiseDetailBean.ResultBean, BaseViewHolder> {
    private int itemViewType;
    private int orderType;
    private List<ComplaintPraiseDetailBean.ResultBean> items = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, ComplaintPraiseDetailBean.ResultBean item) {
        bindItem(helper, item);
    }

    public ComplaintPraiseAdapter(Context mContext, int orderType, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
        this.orderType = orderType;
    }

    protected void bindItem(BaseViewHolder helper, ComplaintPraiseDetailBean.ResultBean item) {
        // itemViewType is 0 until setItems has been called.
        OrderItemBinder.getInstance().dispatchItem(helper, item, itemViewType, orderType);
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        super.setEmptyView(layoutResId, viewGroup);
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are copied into the
     * adapter's own list, so later changes to the caller's list do not show.
     */
    public void setItems(List<ComplaintPraiseDetailBean.ResultBean> newItems, int itemViewType) {
        if (newItems == null) return;
        items.clear();
        items.addAll(newItems);
        // Set before setNewData so that rows redrawn by that refresh use the new type.
        this.itemViewType = itemViewType;
        super.setNewData(items);
        super.setNotDoAnimationCount(5);
    }
}
