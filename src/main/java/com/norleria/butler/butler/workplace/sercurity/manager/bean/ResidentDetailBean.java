/*
 * Holds one resident's record as public fields. Several values come in pairs, a numeric code with
 * a display string such as tenementType and tenementTypeString; ResidentAdapter reads only name,
 * tenementTypeString, phone and spaceDetail.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class ResidentDetailBean extends BaseHttpResultBean {
    public String id;
    public String name;
    public int tenementType;
    public String tenementTypeString;
    public String spaceDetail;
    public String tenementDetail;
    public int sex;
    public String sexString;
    public String phone;
    public String card;
    public String car;
    public String urgencyPhone;
    public String urgencyName;
    public String remark;
    public int tenementStatus;
    public String tenementStatusString;
    public String liveTime;
    public String groupId;
}
