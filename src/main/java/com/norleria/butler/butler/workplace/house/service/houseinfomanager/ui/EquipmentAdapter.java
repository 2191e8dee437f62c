/*
 * Shows equipment options as round buttons whose text and border colors follow each bean's select
 * flag; changing the flag and refreshing the row updates its look.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoEquipmentMatchingBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.widget.RoundButton;

import java.util.List;

public class EquipmentAdapter extends BaseQuickAdapter<HouseInfoEquipmentMatchingBean,BaseViewHolder>{

    public EquipmentAdapter(List data) {
        super(R.layout.item_house_info_equipment_matching,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseInfoEquipmentMatchingBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, HouseInfoEquipmentMatchingBean bean) {
        RoundButton btn = (RoundButton) holder.getView(R.id.rb_select);
        btn.setText(bean.name);
        // Both branches set text and border color, so a recycled row never keeps the look of a
        // previously bound bean. The text color comes from ResourceHelper and the border color
        // from the adapter's context resources.
        if (bean.select){
            btn.setTextColor(ResourceHelper.getColor(R.color.color_btn_mainbtn_normal_bg));
            btn.setStrokeColor(mContext.getResources().getColor(R.color.color_btn_mainbtn_normal_bg));
        }else {
            btn.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
            btn.setStrokeColor(mContext.getResources().getColor(R.color.color_divider_line));
        }
    }
}
