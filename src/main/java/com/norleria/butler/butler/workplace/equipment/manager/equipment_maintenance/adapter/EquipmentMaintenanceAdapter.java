/*
 * Binds equipment maintenance records into list rows through BaseQuickAdapter. setMaintenanceData
 * stores the list type and refills the backing list, then hands that list to the base adapter. The
 * base class calls convert for each row, which casts the item and passes it to bindItem. bindItem
 * fills in the name, the planned date and the code, then sets the status buttons according to the
 * stored list type.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean.EquipmentMaintenanceBean;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EquipmentMaintenanceAdapter extends BaseQuickAdapter {

    /**
     * This stays the one list instance given to setNewData, because setMaintenanceData clears and
     * refills it instead of replacing it.
     */
    private List<EquipmentMaintenanceBean.ResultBean.DataBean> items = new ArrayList<>();
    //1未完成,2已维保,3漏维保
    private int listType;

    public EquipmentMaintenanceAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (EquipmentMaintenanceBean.ResultBean.DataBean) o);
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        super.setEmptyView(layoutResId, viewGroup);
    }

    protected void bindItem(BaseViewHolder helper, EquipmentMaintenanceBean.ResultBean.DataBean data) {
        helper.setText(R.id.tv_title, StringUtils.orEmpty(data.equipmentName));
        helper.setText(R.id.tv_content, "计划维保日期:" + DateUtils.formatDateMillis("yyyy-MM-dd", data.startTime));
        helper.setText(R.id.tv_equipment_no, StringUtils.orEmpty(data.equipmentCode));
        // Only types 1, 2 and 3 change the buttons. In type 1, flag 0 shows the not-started button
        // with the _n icon and registers no click; any other flag shows btn_go_patrol and
        // registers it as a child click with the base adapter.
        switch (listType) {
            case 1:
                if (data.flag == 0) {
                    helper.setVisible(R.id.btn_go_patrol, false);
                    helper.setVisible(R.id.btn_not_begain, true);
                    helper.setBackgroundRes(R.id.iv_electronic_patrol, R.drawable.equipment_maintenance_icon_n);
                } else {
                    helper.addOnClickListener(R.id.btn_go_patrol);
                    helper.setVisible(R.id.btn_go_patrol, true);
                    helper.setVisible(R.id.btn_not_begain, false);
                    helper.setBackgroundRes(R.id.iv_electronic_patrol, R.drawable.equipment_maintenance_icon);
                }
                break;
            case 2:
                helper.setVisible(R.id.btn_not_begain, true);
                helper.setText(R.id.btn_not_begain, "已维保");
                helper.setVisible(R.id.btn_go_patrol, false);
                break;
            case 3:
                helper.setVisible(R.id.btn_not_begain, true);
                helper.setText(R.id.btn_not_begain, "漏维保");
                helper.setVisible(R.id.btn_go_patrol, false);
                break;
        }
    }


    public void setMaintenanceData(List<EquipmentMaintenanceBean.ResultBean.DataBean> data, int type) {
        if (data == null) return;
        items.clear();
        items.addAll(data);
        // Binding reads listType, so it is set before setNewData triggers the rebind. Null data
        // returns early and keeps the previous rows and type.
        listType = type;
        super.setNewData(items);
        super.setNotDoAnimationCount(5);
    }
}
