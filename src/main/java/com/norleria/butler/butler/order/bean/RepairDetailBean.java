/*
 * Holds the detail of one repair record: the request, its appointment, area and group, and two
 * flow lists. managerRepairFlows reuses OrderFlowsBean with its key-value lines and pictures.
 * otherRepairFlows uses the lighter nested OtherRepairFlowsBean, which has only a status and a
 * display value.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean  {

        public List<OrderFlowsBean> managerRepairFlows;

        /**
         * repairId is a long here, but the list item type holds it as a string, so matching across
         * the two needs conversion.
         */
        public long repairId;
        public String sno;

        public int status;
        public String acceptanceName;
        public String appointmentDay;
        public String appointmentTime;

        public int workerId;

        public long repairTime;

        public String category;

        public String content;

        public String userIcon;

        public String userId;

        public int repairArea;

        public String repairAreaName;

        public String voiceLen;

        public String phone;

        public String voice;

        public ArrayList<String> pictureList;

        public int hasChanged;

        public List<OtherRepairFlowsBean> otherRepairFlows;

        public String repairNote;

        public String spaceInfo;
        public String orderType;
        public String cancelReason;
        public String source;
        public ArrayList<String> repairNotePictureList;


        public int groupId;
        public String groupName;
        public int orderTypeCode;


        public static class OtherRepairFlowsBean {
            public int statusId;
            public String statusStr;
            public int displayEffect;
        }
    }
}
