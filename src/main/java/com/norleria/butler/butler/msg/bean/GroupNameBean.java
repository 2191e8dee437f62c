package com.norleria.butler.butler.msg.bean;

/**
 * Its result mirrors part of GroupBean.ResultBean but uses separate types, so values must be
 * copied field by field between them.
 */
public class GroupNameBean {


    /**
     * apistatus : 200
     * result : {"geo":{},"settings":"{\"disable_public\": false, \"show_public_members\": true, \"invite_permission\": 1, \"disable_follow\": false, \"reply_need_auth\": false, \"default_user_perm\": 0, \"msg_no_push\": false, \"disable_msg\": false, \"create_event_need_auth\": true, \"reply_confirm\": 1, \"disable_kick\": false, \"disable_atall\": false, \"disable_quit\": false}","gid":2808996,"creadate":"2014-11-12T06:28:26Z","name":"Testing7","needPay":0,"maxMembers":500,"members":547,"level":0,"status":0,"cat3":0,"cat2":0,"cat1":4097,"recommendDegree":0,"props":{"auto_upgrade":1,"app_id":0}}
     */

    public int apistatus;
    public ResultBean result;

    public static class ResultBean {
        /**
         * geo : {}
         * settings : {"disable_public": false, "show_public_members": true, "invite_permission": 1, "disable_follow": false, "reply_need_auth": false, "default_user_perm": 0, "msg_no_push": false, "disable_msg": false, "create_event_need_auth": true, "reply_confirm": 1, "disable_kick": false, "disable_atall": false, "disable_quit": false}
         * gid : 2808996
         * creadate : 2014-11-12T06:28:26Z
         * name : Testing7
         * needPay : 0
         * maxMembers : 500
         * members : 547
         * level : 0
         * status : 0
         * cat3 : 0
         * cat2 : 0
         * cat1 : 4097
         * recommendDegree : 0
         * props : {"auto_upgrade":1,"app_id":0}
         */

        public GeoBean geo;
        /**
         * settings holds JSON text, as the sample shows. Parse it to read flags such as
         * disable_quit.
         */
        public String settings;
        public int gid;
        /**
         * creadate is an ISO-8601 UTC string and is kept unparsed.
         */
        public String creadate;
        public String name;
        public int needPay;
        public int maxMembers;
        /**
         * members can exceed maxMembers: the sample has 547 against 500. Do not treat maxMembers
         * as a hard cap.
         */
        public int members;
        public int level;
        public int status;
        public int cat3;
        public int cat2;
        public int cat1;
        public int recommendDegree;
        public PropsBean props;
    }

    /**
     * GeoBean has no fields. The sample's geo is an empty object.
     */
    public static class GeoBean {
    }

    public static class PropsBean {
        /**
         * auto_upgrade : 1
         * app_id : 0
         */

        public int auto_upgrade;
        public int app_id;
    }
}
