/*
 * Builds the grouped workplace menu. Each outer row is one group, with a title, a nested
 * four-column grid of its permission entries and a divider. Each bind creates a new
 * WorkPlaceSubAdapter from the group's permissionList.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceConfigBean;
import com.norleria.butler.common.utils.StringUtils;

import java.util.List;

public class WorkPlaceGroupAdapter extends BaseQuickAdapter {

    private WorkPlaceSubAdapter subAdapter;

    public WorkPlaceGroupAdapter(List list) {
        super(R.layout.item_workplace_first, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every list item must be a WorkPlaceDataBean, or this cast throws ClassCastException.
        WorkPlaceConfigBean.WorkPlaceDataBean bean = (WorkPlaceConfigBean.WorkPlaceDataBean) o;
        bindGroup(baseViewHolder, bean);
    }

    protected void bindGroup(BaseViewHolder helper, WorkPlaceConfigBean.WorkPlaceDataBean bean) {
        TextView tvFatherName = helper.getView(R.id.tv_father_name);
        RecyclerView rvSubContainer = helper.getView(R.id.rv_sub_container);
        TextView tvLine = helper.getView(R.id.tv_line);

        subAdapter = new WorkPlaceSubAdapter(bean.permissionList);
        // A recycled row already has an adapter from its earlier bind. The layout manager and
        // spacing decoration are therefore added only once per inner RecyclerView, and decorations
        // do not pile up.
        if (rvSubContainer.getAdapter() == null) {
            // Vertical scrolling is switched off so the grid does not scroll inside the outer
            // list.
            rvSubContainer.setLayoutManager(new GridLayoutManager(mContext,4){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return super.canScrollHorizontally();
                }
            });
            rvSubContainer.addItemDecoration(new SpacingItemDecoration());
        }
        tvFatherName.setText(StringUtils.orDefault(bean.bigClassName, ""));
        rvSubContainer.setAdapter(subAdapter);

        // The last group hides its divider. INVISIBLE keeps its space, which GONE would not.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            tvLine.setVisibility(View.INVISIBLE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
    }
}
