/*
 * Shows deposit option strings as round buttons. The one at selectedPosition gets the main-button
 * color for text and border, and the rest use content text and divider colors.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.widget.RoundButton;

import java.util.List;

public class DepositAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    /**
     * The constructor sets -1, meaning no option is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition;


    public DepositAdapter(List data) {
        super(R.layout.item_deposit,data);
        selectedPosition = -1;
    }



    @Override
    protected void convert(BaseViewHolder helper, String s) {
        bindItem(helper,s);
    }

    /**
     * Only stores the position. The caller must refresh the adapter for the highlight to move,
     * because colors are applied only in bindItem.
     */
    public void setSelectedPosition(int i) {
        selectedPosition = i;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindItem(BaseViewHolder holder, String deposit) {
        RoundButton btn = (RoundButton)holder.getView(R.id.btn_deposit);
        btn.setText(deposit);
        // Both branches set text and border color, so a recycled holder never keeps the previous
        // row's highlight.
        if (holder.getAdapterPosition() == selectedPosition) {
            btn.setTextColor(ResourceHelper.getColor(R.color.color_btn_mainbtn_normal_bg));
            btn.setStrokeColor(ResourceHelper.getColor(R.color.color_btn_mainbtn_normal_bg));
        } else {
            btn.setTextColor(ResourceHelper.getColor(R.color.color_text_content));
            btn.setStrokeColor(ResourceHelper.getColor(R.color.color_divider_line));
        }

    }
}
