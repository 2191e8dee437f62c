/*
 * Response for a page of inspection point tasks: result carries count and pointTaskList, and each
 * point task carries its own keepWatchItemTaskList. EquipmentInspectionCompleteBean and
 * EquipmentInspectionDetailBean reuse the nested PointTaskListBean and KeepWatchItemTaskListBean,
 * so a field change here alters all three responses.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import android.annotation.SuppressLint;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Suppresses Android lint's ParcelCreator check, which reports Parcelable classes that declare no
 * CREATOR field; none is declared here.
 */
@SuppressLint("ParcelCreator")
public class EquipmentInspectionBean extends BaseHttpBean {
    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {
        public int count;
        public List<PointTaskListBean> pointTaskList;

        /**
         * Serializable, so a point task can be written whole to a Bundle or Intent extra. Its item
         * list is serialized with it, which is why KeepWatchItemTaskListBean is Serializable too;
         * otherwise writing a point that has items throws NotSerializableException.
         */
        public static class PointTaskListBean implements Serializable {
            public int id;
            public int type;
            public int villageId;
            public String villageName;
            public int serviceId;
            public int keepWatchLineTaskId;
            public String lineName;
            public int number;
            public String name;
            public String code;
            public String outsidePlatformNumber;
            public int repaired;
            public int channelId;
            public String position;
            public String chargePerson;
            public String telephone;
            public String remark;
            public int status;
            public int flag;
            public String path;
            public int userId;
            public String startTime;
            public String endTime;

            public String actualTime;
            public String address;
            /**
             * qrCode (String) and id (int) have the types that
             * EquipmentInspectionListContract.View2.scanTaskPoint takes.
             */
            public String qrCode;
            public String userName;
            public String userPhone;
            public List<KeepWatchItemTaskListBean> keepWatchItemTaskList;

            public static class KeepWatchItemTaskListBean implements Serializable {
                public int id;
                public int keepWatchLineTaskId;
                public int keepWatchPointTaskId;
                public String name;
                public String unit;
                public String outsidePlatformNumber;
            }
        }
    }
}
