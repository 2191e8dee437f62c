/*
 * Plain name and value pair for one device parameter, filled through its constructor and not tied
 * to an HTTP response type.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

/**
 * Description: 设备参数列表实体类
 */

public class EquipmentParamListBean {

    public String paramName;
    public String paramValue;

    public EquipmentParamListBean(String paramName, String paramValue) {
        this.paramName = paramName;
        this.paramValue = paramValue;
    }
}
