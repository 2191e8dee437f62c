/*
 * Wraps one row of a chat list as an int type code, chosen from the constants below, and an
 * untyped payload.
 */
package com.norleria.butler.butler.msg.bean;

/**
 * 聊天对象
 */
public class ChatItem {
    //时间提示
    public static final int CHAT_TYPE_TIME = 0;
    //分组提示
    public static final int CHAT_TYPE_GROUP_TIP = 1;
    //我发送的文本类型
    public static final int CHAT_TYPE_OUT_TEXT = 2;
    //接收到的文本类型
    public static final int CHAT_TYPE_IN_TEXT = 3;
    //我发送的图片类型
    public static final int CHAT_TYPE_OUT_IMAGE = 4;
    //接收到的图片类型
    public static final int CHAT_TYPE_IN_IMAGE = 5;
    //红包通知类型
    public static final int CHAT_TYPE_BONUS_NOTICE = 6;
    //推荐类型
    public static final int CHAT_TYPE_RECOMMEND = 7;
    //总的item个数
    public static final int CHAT_TYPE_COUNT = 8;
    /**
     * The -1 start value never survives construction, since both constructors assign the passed
     * type.
     */
    public int chatType = -1;
    /**
     * Typed as Object, so readers must cast it according to chatType; the one-argument constructor
     * leaves it null.
     */
    public Object data = null;

    public ChatItem(int chatType) {
        this.chatType = chatType;
    }

    public ChatItem(int chatType, Object data) {
        this.chatType = chatType;
        this.data = data;
    }
}
