/*
 * Serializable profile of a user account, with counters, privacy switches and nested extra, index
 * and phone data. Each nested class also implements Serializable, because Java requires this of
 * every object reachable from a serialized field; without it, writing the outer object throws
 * NotSerializableException. Several values appear under both camelCase and snake_case names, such
 * as followersCount and followers_count. These are separate fields, and which one holds a value
 * depends on the key the payload uses.
 */
package com.norleria.butler.butler.login.login.bean;

import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class NorleriaUserBean extends BaseHttpResultBean implements java.io.Serializable {
    /**
     * Fixed stream version id. Without it, Java derives one from the class shape, so any field
     * edit would make earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public String uid;
    public String nickname;
    public String phone;
    public int avatar;
    public int iconver;
    public int region;
    public int grade;
    public String level;
    public String gender;
    public int followersCount;
    public int biFollowersCount;
    public int friendsCount;
    public int statusesCount;
    public String created_at;
    public String description;
    public String phone_number;
    public ExtraBean extra;
    public int type;
    public int bi_followers_count;
    public String contactId;
    public String interests;
    public String school;
    public String company;
    public String career;
    public String localCityName;
    public boolean rec_stranger_dm;
    public boolean rec_stranger_activity_group_chat;
    public boolean geo_enabled;
    public int followers_count;
    public int friends_count;
    public int statuses_count;
    public boolean allow_weibo_friend_match;
    public boolean allow_search_me_by_weibo;
    public boolean allow_weibo_friend_auto_add;
    public boolean forbid_stranger_follow;
    public boolean allow_address_book_match;
    public boolean allow_search_me_by_address_book;
    public boolean allow_address_book_auto_add;
    public boolean allow_search_me_by_dalmelia;
    public boolean followMe;
    public boolean following;
    public boolean show_weibo;
    public UserIdxBean userIdx;
    public boolean reply_auto_add_friend;
    public boolean add_friend_verify;
    public String regTime;

    /**
     * follow_me is a field distinct from followMe, and this class does not keep the two in sync.
     */
    public boolean follow_me;

    public static class ExtraBean implements java.io.Serializable {

        public String vgirlBind;
        public boolean hasLogin;
        public String blogUrl;
        public boolean hasFake;
        public String career;
        public String company;
        public String school;
        public String interests;
        public String annotations;
        public int bkImageConver;
        public int serverUid;
        public String whitePriv;
        public String slotSharerUid;
        public String slotShareFirstLogin;
        public String slotWinDate;
        public String slotWinWelfare;
        public String language;
        public String vgirl;
    }

    public static class UserIdxBean implements java.io.Serializable {

        public int uid;
        public String username;
        public PhoneBean phone;
        public int clientId;
        public String appUserId;
        public int weiboUid;
    }

    public static class PhoneBean implements java.io.Serializable {

        public String number;
        public String code;
    }
}
