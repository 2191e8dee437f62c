/*
 * Holds extra data sent with a message: its identifiers, a butler flag, a tag and the sender's
 * info.
 */
package com.norleria.butler.butler.msg.bean;

public class MsgExtraBean {
    /**
     * Not static, so creating one needs an enclosing MsgExtraBean instance.
     */
    public class UinfoBean {
        public String id;
        public int userSex;
        public String nickname;
        public String avatar;
    }
    public String message_iden;//客户端随机数, 只用于群聊
    public boolean isButler; //是否是管家
    public String tag;//消息TAG
    public UinfoBean uinfo;
}
