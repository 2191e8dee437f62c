/*
 * Holds group-message extra data, with the sender in uinfo and the group in ginfo.
 */
package com.norleria.butler.butler.msg.bean;

public class MsgGroupExtraBean {

    public class UinfoBean {
        public String id;
        public int userSex;
        public String nickname;
        public String avatar;
    }
    /**
     * Like UinfoBean, a non-static inner class, so an instance needs an enclosing
     * MsgGroupExtraBean.
     */
    public class GinfoBean{
        public String id;
        public int userSex;
        public String name;
        public String avatar;
    }
    /**
     * A long here, while MsgExtraBean.tag is a String, so the two tags can't be assigned to each
     * other directly.
     */
    public long tag;//消息TAG
    public String message_iden;//客户端随机数, 只用于群聊
    public UinfoBean uinfo;
    public GinfoBean ginfo;
    public boolean isButler;
}
