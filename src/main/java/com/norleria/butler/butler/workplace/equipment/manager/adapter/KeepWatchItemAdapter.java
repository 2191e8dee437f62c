/*
 * Binds read-only keep-watch item rows: the title, and a tv_data marker that is shown only when
 * outsidePlatformNumber is non-empty and not "0".
 */
package com.norleria.butler.butler.workplace.equipment.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.common.utils.StringUtils;

public class KeepWatchItemAdapter extends BaseQuickAdapter<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean, BaseViewHolder> {

    public KeepWatchItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean o) {
        baseViewHolder.setText(R.id.tv_title, o.name);

        // 异常
        if (!StringUtils.isEmpty(o.outsidePlatformNumber) && !o.outsidePlatformNumber.equals("0")) {
            baseViewHolder.setVisible(R.id.tv_data, true);
        } else {
            // Setting it hidden explicitly matters because holders are recycled; otherwise a
            // marker shown for an earlier item would stay.
            baseViewHolder.setVisible(R.id.tv_data, false);
        }
    }
}
