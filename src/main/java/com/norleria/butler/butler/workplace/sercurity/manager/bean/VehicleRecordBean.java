/*
 * Plain vehicle record with no HTTP base class. It repeats most VehicleDetailBean fields, but id
 * is an int and there is no carportCarNO.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.bean;

public class VehicleRecordBean {

    public int id;
    public String plateNo;
    public String ownerName;
    public int sex;
    public String sexString;
    public String ownerPhone;
    public String tenementDetail;
    public String visitName;
    public String christenTime;
    public String visitPhone;
    public String startTime;
    public String endTime;
    public String carNO;
    public String carport;
    public int carportType;
    public int visitMotive;
    public int visitMotiveString;
    public int visitStatus;
    public String visitStatusString;

}
