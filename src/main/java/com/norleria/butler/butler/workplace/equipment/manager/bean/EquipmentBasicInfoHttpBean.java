/*
 * Response holder for an equipment's basic information. result wraps two parts: equipmentBase with
 * the shared EquipmentDetailBean fields, and equipmentParam with technical and date values.
 * EquipmentDetailContract's Model delivers this whole bean, and its View2 receives the two parts
 * separately.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class EquipmentBasicInfoHttpBean extends BaseHttpBean {

    public EquipmentBasicInfoBean result;

    public static class EquipmentBasicInfoBean extends BaseHttpResultBean{

        public EquipmentDetailBean equipmentBase;
        public EquipmentParamBean equipmentParam;

    }


    /**
     * Every field is a String, power, voltage and the dates included, so nothing here parses
     * numbers or times, and an absent value stays null.
     */
    public static class EquipmentParamBean{

        public String equipmentId;
        public String manufacturer;
        public String factoryCode;
        public String model;
        public String power;
        public String amp;
        public String voltage;
        public String supplier;
        public String cycle;
        public String outTime;
        public String installTime;
        public String checkTime;
        public String payTime;
        public String startTime;
        public String endTime;

    }

}
