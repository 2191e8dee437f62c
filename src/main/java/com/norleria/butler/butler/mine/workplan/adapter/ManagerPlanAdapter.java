/*
 * Shows one row per manager plan entry. setData copies a non-null list into the adapter's own list
 * and hands it to the base adapter. Each row then shows either a placeholder view or the user name
 * with a shortened plan name.
 */
package com.norleria.butler.butler.mine.workplan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.workplan.bean.ManagerPlanUserBean;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerPlanAdapter extends BaseQuickAdapter {

    Context context;
    ArrayList<ManagerPlanUserBean.ResultBean.DataBean> dataList;

    public ManagerPlanAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setData(List<ManagerPlanUserBean.ResultBean.DataBean> data) {
        // A null list is ignored and the current rows stay.
        if (data == null) {
            return;
        }
        // The same list instance is cleared, refilled and passed to setNewData again each time.
        this.dataList.clear();
        dataList.addAll(data);
        super.setNewData(dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ManagerPlanUserBean.ResultBean.DataBean) item);
    }

    /**
     * A userName of "—" marks a row with no entry, so only empty_tv is visible; userName must be
     * non-null, since equals is called on it.
     */
    protected void bindItem(BaseViewHolder holder, ManagerPlanUserBean.ResultBean.DataBean bean) {
        if (bean.userName.equals("—")) {
            holder.setVisible(R.id.empty_tv, true);
            holder.setVisible(R.id.status_tv, false);
            holder.setVisible(R.id.date_tv, false);
        } else {
            holder.setText(R.id.status_tv, bean.userName);
            // Names over four characters go through StringUtils.ellipsize with 3; an empty name
            // shows nothing.
            String status = StringUtils.isNotEmpty(bean.name) ? bean.name.length() > 4 ? StringUtils.ellipsize(bean.name, 3) : bean.name : "";
            holder.setText(R.id.date_tv, status);
            holder.setVisible(R.id.empty_tv, false);
            holder.setVisible(R.id.status_tv, true);
            holder.setVisible(R.id.date_tv, true);
        }
    }
}
