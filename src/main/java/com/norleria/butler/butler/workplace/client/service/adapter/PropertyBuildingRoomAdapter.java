/*
 * Lists the rooms of a building, each row a RoundButton labeled with the room's name. There are no
 * dividers and no position-based styling, so every row binds the same way.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.BaseRecyclerViewHolder;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingRoomBean;
import com.norleria.butler.common.widget.RoundButton;

import java.util.List;

public class PropertyBuildingRoomAdapter extends BaseRecyclerAdapter<PropertyBuildingRoomBean.ResultBean> {
    public PropertyBuildingRoomAdapter(List<PropertyBuildingRoomBean.ResultBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder<PropertyBuildingRoomBean.ResultBean> newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_property_building_room;
    }

    class ViewHolder extends BaseRecyclerViewHolder<PropertyBuildingRoomBean.ResultBean> {

        @BindView(R.id.tv_property_room_menu)
        RoundButton tvPropertyRoomMenu;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(PropertyBuildingRoomBean.ResultBean resultBean, int position) {
            // No color or state is set here, so rows differ only by their text.
            tvPropertyRoomMenu.setText(resultBean.name);
        }
    }
}
