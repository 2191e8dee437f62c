/*
 * Maps the response for one maintenance record: result holds its equipment, people, contact,
 * place, timing and status values as plain public fields. It extends BaseHttpBean, which supplies
 * the apistatus, requestCode, responseCode and msg fields that MaintenanceListModel checks on the
 * list bean.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

public class EquipmentMaintenanceDetailBean extends BaseHttpBean{

    public ResultBean result;


    public static class ResultBean {

        public String userId;
        public String position;
        public String equipmentCode;
        public long startTime;
        public String id;
        public String userName;
        public long endTime;
        public String villageName;
        public String confirmPhone;
        public String telephone;
        public String maintenanceName;
        public int serviceId;
        public String company;
        public int status;
        public String equipmentMaintenanceId;
        public long actualTime;
        public int equipmentStatus;
        public String path;
        public String remark;
        public String equipmentName;
        public int villageId;
    }
}
