package com.norleria.butler.butler.workplace.house.service.housemanager.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoFollowBean.ResultBean.DataBean;

import java.util.List;

/**
 * Follow-up records of one house, in the order the server sends them: who wrote each, when, and
 * what.
 */
public class FollowAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public FollowAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    public void setData(List<DataBean> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        helper.setText(R.id.tv_follow_name, item.operator_name)
                .setText(R.id.tv_follow_time, item.create_time)
                .setText(R.id.tv_follow_content, item.content);
    }
}
