/*
 * One page of equipment query results. data holds the EquipmentDetailBean rows that
 * View2.showEquipmentList takes, and totalCount is the int that View2.showPage takes.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class EquipmentQueryListHttpBean extends BaseHttpBean {

    public EQLHResultBean result;

    public static class EQLHResultBean extends BaseHttpResultBean{

        public int page;
        public int totalCount;
        public List<EquipmentDetailBean> data;

    }

}
