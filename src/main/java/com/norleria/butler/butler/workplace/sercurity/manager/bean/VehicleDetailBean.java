/*
 * Holds one vehicle record with both owner and visitor details as public fields. VehicleAdapter
 * shows plateNo and tenementDetail and picks the phone by carportType.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class VehicleDetailBean extends BaseHttpResultBean {
    public String id;
    public String plateNo;
    public String ownerName;
    public int sex;
    public String sexString;
    public String ownerPhone;
    public String tenementDetail;
    public String visitName;
    public String visitPhone;
    public String christenTime;
    public String startTime;
    public String endTime;
    public String carNO;
    public String carport;
    public String carportCarNO;
    /**
     * 1 selects ownerPhone for the call button in VehicleAdapter; any other value selects
     * visitPhone.
     */
    public int carportType;
    public int visitMotive;
    public String visitMotiveString;
    public int visitStatus;
    public String visitStatusString;
}
