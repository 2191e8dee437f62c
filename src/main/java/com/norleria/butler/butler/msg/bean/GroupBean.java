/*
 * Holds a group reply: an apistatus code and a result with the group's id, name, creator, counts,
 * levels, categories and status.
 */
package com.norleria.butler.butler.msg.bean;

public class GroupBean {

    public int apistatus;
    public ResultBean result;

    public static class ResultBean {

        public SubtagInfoBean subtag_info;
        public GeoBean geo;
        /**
         * A String rather than a nested object, so reading single settings needs a separate parse.
         */
        public String settings;
        public int gid;
        /**
         * Kept as text, not as a parsed time.
         */
        public String creadate;
        public int role;
        public int creatorId;
        public int maxMembers;
        public int members;
        public int level;
        public int status;
        public int cat3;
        public int cat2;
        public int cat1;
        public String name;
        public int recommendDegree;
        public int needPay;
        public PropsBean props;
        public int feedCount;
        public String group_remind;
        /**
         * An int here, while GroupMemberInfoBean.RolesBean.activetime is a String.
         */
        public int activetime;
    }

    public static class SubtagInfoBean {

        public String subtag_name;
        public int subtag_gid;
        public boolean can_show;
    }

    /**
     * Has no fields, so it carries no geo data.
     */
    public static class GeoBean {
    }

    public static class PropsBean {

        public int auto_upgrade;
        public int app_id;
    }
}
