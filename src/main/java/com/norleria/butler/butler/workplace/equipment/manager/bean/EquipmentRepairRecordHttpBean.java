/*
 * Repair-record response. fetchRepairRecords delivers the ERRHResultBean, and its data list is
 * what EquipmentRepairRecordContract.View2.showRepairRecords takes.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class EquipmentRepairRecordHttpBean extends BaseHttpBean {

    public ERRHResultBean result;

    public static class ERRHResultBean extends BaseHttpResultBean {
        public List<ERRHDataBean> data;

    }

    /**
     * Declares the same fields and types as EquipmentInspectionBean's KeepWatchItemTaskListBean,
     * yet the two classes are distinct and not assignable to each other.
     */
    public static class ERRHDataBean extends BaseHttpResultBean{

        public int id;
        public int keepWatchPointTaskId;
        public int keepWatchLineTaskId;
        public String name;
        public String outsidePlatformNumber;
        public String unit;

    }

}
