/*
 * Lists building addresses, one row each, showing the address text with a divider that is hidden
 * on the last row; every item uses the same layout and holder.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.BaseRecyclerViewHolder;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingAddressBean;

import java.util.List;

public class PropertyBuildingAdapter extends BaseRecyclerAdapter<PropertyBuildingAddressBean.ResultBean> {
    public PropertyBuildingAdapter(List<PropertyBuildingAddressBean.ResultBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder<PropertyBuildingAddressBean.ResultBean> newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_property_building;
    }

    /**
     * Bound by PropertyBuildingAdapter$ViewHolder_ViewBinding, which fills these two fields.
     */
    class ViewHolder extends BaseRecyclerViewHolder<PropertyBuildingAddressBean.ResultBean> {
        @BindView(R.id.tv_building_info)
        TextView tvBuildingInfo;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(PropertyBuildingAddressBean.ResultBean resultBean, int position) {
            tvBuildingInfo.setText(resultBean.address);

            // Visibility is set in both branches because holders are recycled. GONE also removes
            // the divider's space, so a list of 5 shows dividers under rows 0 to 3 only.
            if (position == getItemCount() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
