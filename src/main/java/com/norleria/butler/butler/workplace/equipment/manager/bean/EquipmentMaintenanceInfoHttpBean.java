/*
 * Maintenance information for one piece of equipment, delivered as the inner EMIResultBean by
 * EquipmentMaintenanceContract's Model and passed unchanged to its View2. Every value except
 * status is a String, times and dates included, so nothing here parses them. createTime is a
 * String here but an int in EquipmentInspectionHttpBean's item beans.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class EquipmentMaintenanceInfoHttpBean extends BaseHttpBean {

    public EMIResultBean result;

    public static class EMIResultBean extends BaseHttpResultBean {

        public String firstTime;
        public String cycle;
        public String warnDate;
        public String maintenanceWay;
        public String company;
        public String contacts;
        public String telephone;
        public String startTime;
        public String endTime;
        public String remark;
        public String createId;
        public String createTime;
        public String updateId;
        public String updateTime;
        public String equipmentId;
        public int status;

    }

}
