/*
 * Holds a repair list response, with three counts beside the list of items; each item extends
 * BaseHttpBean and so also carries that base's fields.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class RepairListBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public int submitCount;

        public int beingProcessedCount;

        public int pendingCount;

        public List<RepairExternalResponseVOListBean> repairExternalResponseVOList;

        public static class RepairExternalResponseVOListBean  extends BaseHttpBean{
           /**
            * mid and repairId are strings here, unlike the long repairId in the repair detail
            * holder.
            */
           public String mid;

            public String repairId;

            public String category;
            public String spaceInfo;
            public String appointmentTime;

            public String appointmentDay;

            public long repairTime;

            public int spaceId;

            public int status;
            public String groupName;
            public int repairArea;
            public int groupId;
            public int hasChanged;
            /**
             * hasChanged and hasTimedOut are ints, while hasUnPay is a boolean.
             */
            public int hasTimedOut;


            public boolean hasUnPay;
            public String source;


        }
    }
}
