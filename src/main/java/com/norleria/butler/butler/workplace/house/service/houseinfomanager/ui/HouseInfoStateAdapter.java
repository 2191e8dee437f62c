/*
 * Binds status filter chips that show a name plus its count. The chip whose type equals
 * selectedType gets the red border and highlight text; every other chip gets the gray border and
 * title text color.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoStateItemBean;
import com.norleria.butler.common.utils.ResourceHelper;

/**
 *
 * 房源状态列表适配器
 *
 */

public class HouseInfoStateAdapter extends BaseQuickAdapter<HouseInfoStateItemBean,BaseViewHolder> {
    /**
     * Defaults to 0, so a chip whose type is 0 is highlighted until another type is set.
     */
    private int selectedType = 0;

    public HouseInfoStateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseInfoStateItemBean item) {
        bindItem(helper,item);
    }

    public void setSelectedType(int type) {
        selectedType = type;
    }

    protected void bindItem(BaseViewHolder holder, HouseInfoStateItemBean item) {
        // Example: count 3 shows the name followed by (3); count 0 shows the name alone.
        holder.setText(R.id.tv_state_name, item.name + (item.count == 0 ? "" : "(" + item.count + ")"));
        holder.setBackgroundRes(R.id.tv_state_name,
                item.type != selectedType ? R.drawable.bg_stroke_gray_r5_white : R.drawable.bg_stroke_red_r5_white);
        holder.setTextColor(R.id.tv_state_name,
                ResourceHelper.getColor(item.type != selectedType ? R.color.color_text_title : R.color.color_highlight));
    }

    /**
     * Same effect as setSelectedType: either one only stores the value, so the list must be
     * refreshed for the chips to restyle.
     */
    public void setCurrentType(int type) {
        selectedType = type;
    }
}
