/*
 * Equipment record shared by the basic-info response (equipmentBase) and the query list (data).
 * Ids are Strings, and status is the only int, so it stays 0 unless set.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

public class EquipmentDetailBean {
    public String id;
    public String villageId;
    public String villageName;
    public String code;
    public String channelId;
    public String name;
    public String serviceId;
    public String chargePerson;
    public String telephone;
    public int status;
    public String remark;
    public String categoryName;
    public String position;
    public String picPath;
}
