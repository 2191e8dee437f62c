/*
 * Shows the people an order can be handed out to, grouped by user type; each group row holds a
 * nested three-column grid of names. Tapping a name stores the group position, the person position
 * and that person's user id. It then redraws the whole list, so every nested grid repaints and
 * only the matching person is highlighted. The nested adapter reads the outer selection fields
 * directly, and getSelectedUserId returns the stored id, which is null until the first tap.
 */
package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.bean.ReportEventHandoutManListBean;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HandoutManAdapter extends BaseQuickAdapter<ReportEventHandoutManListBean.ResultBean.DataBean, BaseViewHolder> {
    /**
     * Both positions stay -1 until the first tap; the nested adapter treats either one being -1 as
     * no selection.
     */
    private int selectedGroupPosition = -1;
    private int selectedUserPosition = -1;
    private String selectedUserId;
    private List<ReportEventHandoutManListBean.ResultBean.DataBean> dataList
            = new ArrayList<>();
    private Context context;
    /**
     * Replaced on every bind, so it refers to the nested adapter of the row bound last.
     */
    private HandoutSubAdapter subAdapter;

    @Override
    protected void convert(BaseViewHolder helper, ReportEventHandoutManListBean.ResultBean.DataBean item) {
        bindGroup(helper, item);
    }

    public HandoutManAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    protected void bindGroup(BaseViewHolder holder, ReportEventHandoutManListBean.ResultBean.DataBean group) {
        holder.setText(R.id.tv_father_name, StringUtils.orDefault(group.userTypeName, ""));
        RecyclerView rvContainer = holder.getView(R.id.rv_sub_container);
        // A recycled row keeps its nested list, so the grid, click listener and spacing are set up
        // only the first time a view is bound. Later binds reuse that adapter and just swap its
        // data.
        if (rvContainer.getAdapter() == null) {
            subAdapter = new HandoutSubAdapter(context, group, R.layout.item_handout_sub);
            rvContainer.setLayoutManager(new GridLayoutManager(context, 3));
            subAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedUserPosition = position;
                    // Read at tap time, so a recycled holder reports the group it shows now, not
                    // the one it was created for.
                    selectedGroupPosition = holder.getAdapterPosition();
                    // Indexes dataList, the copy made by setData, with the tapped group and person
                    // positions.
                    selectedUserId = HandoutManAdapter.this.dataList.get(selectedGroupPosition).userAllotList.get(selectedUserPosition).userId;
                    HandoutManAdapter.this.notifyDataSetChanged();
                }
            });
            rvContainer.addItemDecoration(new ItemSpaceDecoration());
            rvContainer.setAdapter(subAdapter);
        } else {
            subAdapter = (HandoutSubAdapter) rvContainer.getAdapter();
            rvContainer.getAdapter().notifyDataSetChanged();
        }
        subAdapter.setNewData(group.userAllotList);
    }

    private class HandoutSubAdapter extends
            BaseQuickAdapter<ReportEventHandoutManListBean.ResultBean.DataBean.UserAllotListBean, BaseViewHolder> {
        private Context context;
        private ReportEventHandoutManListBean.ResultBean.DataBean group;

        private HandoutSubAdapter(Context context, ReportEventHandoutManListBean.ResultBean.DataBean group, int layoutResId) {
            super(layoutResId);
            this.context = context;
            this.group = group;
        }

        @Override
        protected void convert(BaseViewHolder helper,
                               ReportEventHandoutManListBean.ResultBean.DataBean.UserAllotListBean item) {
            bindSubItem(helper, item);
        }

        protected void bindSubItem(BaseViewHolder helper, ReportEventHandoutManListBean.ResultBean.DataBean.UserAllotListBean user) {
            // Compares the selected person bean with this one through equals. With no selection,
            // every name is drawn in the grey style.
            if (selectedGroupPosition == -1 || selectedUserPosition == -1 || !dataList.get(selectedGroupPosition).
                    userAllotList.get(selectedUserPosition).equals(user)) {
                helper.setBackgroundRes(R.id.rl_item_sub, R.drawable.bg_grey_5r);
                helper.setTextColor(R.id.tv_child_name, context.getResources().getColor(R.color.color_text_title));
            } else {
                helper.setBackgroundRes(R.id.rl_item_sub, R.drawable.bg_red_round_4r);
                helper.setTextColor(R.id.tv_child_name, context.getResources().getColor(R.color.color_btn_mainbtn_normal_bg));
            }
            String userName = StringUtils.orDefault(user.userName, "");
            // Names longer than three characters are cut to three plus an ellipsis, so "Alexander"
            // becomes "Ale...".
            helper.setText(R.id.tv_child_name, userName.length() > 3 ? userName.substring(0, 3) + "..." : userName);
        }
    }

    /**
     * A null list is ignored. Otherwise the groups are copied into dataList, which the tap handler
     * indexes, and the rows are shown from that copy.
     */
    public void setData(List<ReportEventHandoutManListBean.ResultBean.DataBean> data) {
        if (data == null) return;
        dataList.clear();
        dataList.addAll(data);
        super.setNewData(dataList);
    }

    public String getSelectedUserId() {
        return selectedUserId;
    }
}
