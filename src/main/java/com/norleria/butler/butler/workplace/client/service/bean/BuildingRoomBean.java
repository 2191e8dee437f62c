/*
 * Response model for a room address list: result.data holds one record per room with building,
 * floor, unit, area, tenant, time and status fields. The fields number, roomUseStatus and
 * createTime are typed Object, so their JSON shape is not fixed by this model.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * Description: 房间地址列表数据实体类
 */

public class BuildingRoomBean extends BaseHttpBean {

    public BuildingRoomResultBean result;

    public static class BuildingRoomResultBean {
        public List<BuildingRoomDataBean> data;
    }

    public static class BuildingRoomDataBean {
        public int id;
        public String name;
        public int floor;
        public String unit;
        public Object number;
        public int groupId;
        public int buildingId;
        public int category;
        public String buildArea;
        public String sequence;
        public int projectId;
        public Object roomUseStatus;
        public String car;
        public int spaceStatus;
        public String usableArea;
        public String tenementName;
        public String tenementPhone;
        public String type;
        public int tenementId;
        public String right;
        public int status;
        /**
         * startTime is a long while endTime is an int, so the two time fields do not share a
         * numeric type.
         */
        public long startTime;
        public String buildingName;
        public int endTime;
        /**
         * createTime is private and has no accessor, so only reflection-based parsing can fill or
         * read it.
         */
        private Object createTime;
    }
}
