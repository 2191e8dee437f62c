/*
 * Second-level data of the property address picker: each entry pairs an area address with a
 * building name, a string id and a unit that may be null. Entries are Serializable, so they can be
 * put into a Bundle or Intent.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 物业地址参数实体类(二级联动的第二级数据)
 */

public class PropertyBuildingAddressBean extends BaseHttpBean {

    public List<ResultBean> result;

    public static class ResultBean implements Serializable{
        /**
         * address : A区
         * buildingName : 1栋
         * id : 10005757565852672
         * unit : null
         */

        public String address;
        public String buildingName;
        /**
         * id is kept as a String even though its values are long numbers.
         */
        public String id;
        public String unit;
    }
}
