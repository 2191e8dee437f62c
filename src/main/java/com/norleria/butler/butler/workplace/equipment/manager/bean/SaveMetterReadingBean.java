/*
 * Request body for MeterReadingContract's saveMeterReading. groupId and mid are ints here, and
 * each ListRequestVOsBean carries the feeId that the query's entries also hold.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import java.util.List;

public class SaveMetterReadingBean {

    public int userId;
    public int groupId;
    public String month;
    public int spaceId;
    public int mid;
    public List<ListRequestVOsBean> listRequestVOs;

    public static class ListRequestVOsBean {
        public String thisReading;
        public int feeId;
    }

}
