/*
 * Third-level data of the property address picker: each Serializable entry holds a room name and a
 * numeric id.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:物业房间参数实体类(二级联动的第三级数据)
 */

public class PropertyBuildingRoomBean extends BaseHttpBean {

    public List<ResultBean> result ;

    public static class ResultBean implements Serializable{
        /**
         * name : 101
         * id : 10005757568999424
         */

        public String name;
        /**
         * id is a long, matching the long room_id field in ExpressSelectAddressBean.
         */
        public long id;
    }
}
