package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.butler.order.bean.ReportEventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is bound by OrderItemBinder, using the order type from construction and the item view
 * type from the last setData call.
 */
public class ReportEventAdapter extends BaseQuickAdapter<ReportEventBean.ResultBean.ReportExternalResponseVOListBean, BaseViewHolder> {

    private List<ReportEventBean.ResultBean.ReportExternalResponseVOListBean> items = new ArrayList<>();
    private int orderType;
    /**
     * Holds the item view type passed to setData; it is the same for every row and stays
     * 0 until setData is called.
     */
    private int itemViewType;

    @Override
    protected void convert(BaseViewHolder helper, ReportEventBean.ResultBean.ReportExternalResponseVOListBean item) {
        bindItem(helper, item);
    }

    public ReportEventAdapter(Context mContext, int orderType, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
        this.orderType = orderType;
    }


    protected void bindItem(BaseViewHolder helper, ReportEventBean.ResultBean.ReportExternalResponseVOListBean item) {
        OrderItemBinder.getInstance().dispatchItem(helper, item, itemViewType, orderType);
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        super.setEmptyView(layoutResId, parent);
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are copied into this
     * adapter's own list, and the first five skip the load animation.
     */
    public void setData(List<ReportEventBean.ResultBean.ReportExternalResponseVOListBean> data, int itemViewType) {
        if (data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        this.itemViewType = itemViewType;
        super.setNewData(items);
        super.setNotDoAnimationCount(5);
    }
}
