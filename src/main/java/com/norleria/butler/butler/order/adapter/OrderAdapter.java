package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.butler.order.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is bound by OrderItemBinder, using the order type from construction and the item view
 * type from the last setData call.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {


    private List<OrderBean> items = new ArrayList<>();
    private int orderType;
    /**
     * Holds the item view type passed to setData; it stays 0 until setData is called.
     */
    private int itemViewType;

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        bindItem(helper, item);
    }

    public OrderAdapter(Context mContext, int orderType, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
        this.orderType = orderType;
    }


    protected void bindItem(BaseViewHolder helper, OrderBean item) {
        OrderItemBinder.getInstance().dispatchItem(helper, item, itemViewType, orderType);
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        super.setEmptyView(layoutResId, parent);
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are copied in, and the
     * first five skip the load animation.
     */
    public void setData(List<OrderBean> data, int itemViewType) {
        if (data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        this.itemViewType = itemViewType;
        super.setNewData(items);
        super.setNotDoAnimationCount(5);
    }

    /**
     * Empties the rows but keeps the stored item view type.
     */
    public void clearData() {
        items.clear();
        super.setNewData(items);
        super.setNotDoAnimationCount(5);
    }


}
