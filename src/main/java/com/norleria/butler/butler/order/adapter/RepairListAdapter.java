package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.butler.order.bean.RepairListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is bound by OrderItemBinder, using the mode from construction and the status from the
 * last setData call.
 */
public class RepairListAdapter extends BaseQuickAdapter<RepairListBean.ResultBean.RepairExternalResponseVOListBean, BaseViewHolder> {

    private List<RepairListBean.ResultBean.RepairExternalResponseVOListBean> items = new ArrayList<>();
    private int mode;
    /**
     * Holds the status passed to setData, not a row index; it is the same for every row and stays
     * 0 until setData is called.
     */
    private int position;

    @Override
    protected void convert(BaseViewHolder helper, RepairListBean.ResultBean.RepairExternalResponseVOListBean item) {
        bindItem(helper, item);
    }

    public RepairListAdapter(Context mContext, int mode, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
        this.mode = mode;
    }


    protected void bindItem(BaseViewHolder helper, RepairListBean.ResultBean.RepairExternalResponseVOListBean item) {
        OrderItemBinder.getInstance().dispatchItem(helper, item, position, mode);
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        super.setEmptyView(layoutResId, parent);
    }



    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are copied into this
     * adapter's own list, so later changes to the caller's list are not shown.
     */
    public void setData(List<RepairListBean.ResultBean.RepairExternalResponseVOListBean> data, int status) {

        if (data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        this.position = status;
        super.setNewData(items);
        // The first five items skip the load animation.
        super.setNotDoAnimationCount(5);

    }

}
