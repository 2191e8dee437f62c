/*
 * Holds a member-list reply. The result's roles list has one RolesBean per member. Each RolesBean
 * carries profile counts, contact fields, relation and privacy flags, a subtag and group-user
 * props. Nothing here computes values; readers take the fields as assigned.
 */
package com.norleria.butler.butler.msg.bean;

import java.util.List;

public class GroupMemberInfoBean {

    public int apistatus;
    public ResultBean result;

    public static class ResultBean {
        /**
         * Null until assigned, so an absent list must be checked before iterating.
         */
        public List<RolesBean> roles;
    }

    public static class RolesBean {

        public String avatar;
        public String nickname;
        public int followers_count;
        public int friends_count;
        public String created_at;
        public int statuses_count;
        public String gender;
        /**
         * A long, next to the String phone_number field below, so the number can appear in either
         * form.
         */
        public long phone;
        public String jointime;
        /**
         * A String here, while GroupBean.ResultBean uses an int gid.
         */
        public String id;
        public int role;
        public String activetime;
        public SubtagInfoBean subtag_info;
        public String description;
        public String phone_number;
        /**
         * An int, while level below is a String, so the two are not directly comparable.
         */
        public int grade;
        public boolean following;
        public boolean follow_me;
        public boolean geo_enabled;
        public String type;
        public int region;
        public int bi_followers_count;
        public boolean show_weibo;
        public boolean forbid_stranger_follow;
        public boolean add_friend_verify;
        public boolean reply_auto_add_friend;
        public boolean allow_search_me_by_address_book;
        public boolean allow_address_book_auto_add;
        public boolean allow_address_book_match;
        public boolean allow_weibo_friend_match;
        public boolean allow_weibo_friend_auto_add;
        public boolean allow_search_me_by_weibo;
        public boolean rec_stranger_dm;
        public boolean rec_stranger_activity_group_chat;
        public boolean allow_search_me_by_dalmelia;
        public String level;
        public GroupuserPropsBean groupuser_props;
    }

    /**
     * Same fields as GroupBean.SubtagInfoBean but a separate type, so values move between them
     * only by copying each field.
     */
    public static class SubtagInfoBean {

        public String subtag_name;
        public int subtag_gid;
        public boolean can_show;
    }

    /**
     * Carries per-group user settings: a show_mark flag and a remind text.
     */
    public static class GroupuserPropsBean {

        public boolean show_mark;
        public String remind;
    }
}
