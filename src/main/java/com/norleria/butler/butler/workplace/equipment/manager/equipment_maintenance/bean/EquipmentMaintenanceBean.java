/*
 * Maps the paged maintenance-list response: result carries page, pageSize and total plus that
 * page's list of entries. MaintenanceListModel passes it on as success only when that list is
 * present, and the list presenter reads total.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class EquipmentMaintenanceBean extends BaseHttpBean{

    public ResultBean result;

    public static class ResultBean {

        public int page;
        public int pageSize;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public String equipmentCode;
            public long startTime;
            public long endTime;
            public int flag;
            public String id;
            public int status;
            public String equipmentName;
            public long actualTime;
        }
    }
}
