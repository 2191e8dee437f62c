/*
 * Response for the inspection setup of one piece of equipment: result holds one KeepWatchPointBean
 * and two item lists, kwItemList and cbItemList. EquipmentInspectionDetailContract's Model
 * delivers only the inner EIHResultBean, and its View2 shows that same object.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class EquipmentInspectionHttpBean extends BaseHttpBean {

    public EIHResultBean result;

    public static class EIHResultBean extends BaseHttpResultBean {

        public KeepWatchPointBean keepWatchPoint;
        public List<KwItemListBean> kwItemList;
        public List<CbItemListBean> cbItemList;

    }

    /**
     * serviceId, villageId and equipmentId are Strings here, while PointTaskListBean holds
     * serviceId and villageId as ints. cycle is an int here but a String in
     * EquipmentBasicInfoHttpBean.EquipmentParamBean.
     */
    public static class KeepWatchPointBean {

        public int id;
        public String name;
        public int cycle;
        public String frequency;
        public String intervalTime;
        public String serviceId;
        public String villageId;
        public String villageName;
        public String keepWatchLineId;
        public String address;
        public String channelId;
        public String firstCategoryName;
        public String secondCategoryName;
        public String equipmentId;
        public String effectiveDate;
        public String orderNumber;
        public int status;

    }

    /**
     * KwItemListBean and CbItemListBean declare the same fields with the same types, but they are
     * separate classes, so a list of one cannot be assigned to the other.
     */
    public static class KwItemListBean {

        public int id;
        public int keepWatchPointId;
        public String name;
        public int number;
        public String unit;
        public int status;
        public int createTime;
        public int type;
        public String remark;

    }

    public static class CbItemListBean {

        public int id;
        public int keepWatchPointId;
        public String name;
        public int number;
        public String unit;
        public int status;
        public int createTime;
        public int type;
        public String remark;

    }

}
