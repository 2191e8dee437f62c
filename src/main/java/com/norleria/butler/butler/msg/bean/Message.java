/*
 * Maps one chat message to one row of the ORMLite table "Conversations", whose primary key is the
 * String Id. Each field binds to a column, either by a literal name or by one of the String
 * constants declared below. Queries can use the same constants to name those columns. The
 * two-argument-free constructor serves ORMLite when it builds objects from rows, and the
 * four-argument constructor starts a new message. Serializable lets whole messages travel where
 * Java serialization is used.
 */
package com.norleria.butler.butler.msg.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.norleria.butler.common.utils.DateUtils;

import java.io.Serializable;

/**
 * 消息类
 */
@DatabaseTable(tableName = "Conversations")
public class Message implements Serializable {

    // 会话消息表columns
    @DatabaseField(columnName = "Id", id = true)
    public String Id;
    /**
     * The static final String constants below are compile-time constants, so annotations may use
     * them even though they are declared later in the class.
     */
    @DatabaseField(columnName = MessageId)
    public String messageId;
    @DatabaseField(columnName = MessageIden)
    public String messageIden;
    @DatabaseField(columnName = PeerId)
    public String peerId; // 如果自己为消息接收方或者我发到群的消息， 则为发送人id， 如果为私信或者我发出去的消息则为接收人id或者群组id
    @DatabaseField(columnName = PeerName)
    public String peerName; // 同上
    @DatabaseField(columnName = "PeerAvatar")
    public String PeerAvatar;
    /**
     * Stored in column "PeerAvert" through the PeerAvert constant, unlike PeerAvatar above, which
     * has its own column.
     */
    @DatabaseField(columnName = PeerAvert)
    public String avert;
    @DatabaseField(columnName = PeerUserSex)
    public int userSex;
    @DatabaseField(columnName = PeerToUserSex)
    public int toUserSex;
    @DatabaseField(columnName = ReadStatus)
    public int readStatus;  //已读状态 0：未读 1：读过
    @DatabaseField(columnName = MessageStatus)
    public int state; //发送状态 0:成功（未读）, 1:失败, 2:发送中
    @DatabaseField(columnName = NoticeCategory)
    public String noticeCategory;
    /**
     * An int, while noticeCategory beside it is text.
     */
    @DatabaseField(columnName = NoticeType)
    public int noticeType;
    @DatabaseField(columnName = NoticeUrl)
    public String noticeUrl;
    /**
     * The Java field is PostTime but the column is "LongPostTime", which is also the value of
     * TimeColumn, so queries by TimeColumn hit this column.
     */
    @DatabaseField(columnName = "LongPostTime")
    public long PostTime;
    @DatabaseField(columnName = "Message")
    public String Message; //表情转义后对应再image中
    @DatabaseField(columnName = "thumbPath")
    public String thumbPath;//本地图片路径
    @DatabaseField(columnName = ChatImagePath)
    public String chatImagePath; //APP需要加载显示的图片，可以是大图或小图
    @DatabaseField(columnName = "MsgType")
    public String MsgType; //消息体类型
    @DatabaseField(columnName = "MsgTag")
    public String MsgTag; //用来描述消息的额外信息，消息循环引用时需要用此来过滤
    @DatabaseField(columnName = FromIdColumn)
    public String MsgFromId;
    /**
     * A literal name equal to ToIdColumn, so queries by that constant match this column.
     */
    @DatabaseField(columnName = "MsgToId")
    public String MsgToId;
    @DatabaseField(columnName = FileId)
    public String fileId;//: 微米文件系统文件FileId(MsgType=8&33) ,根据这个Id能找到它对应的缩略图和原始图
    @DatabaseField(columnName = "FileLength")
    public int FileLength;//: 文件长度
    @DatabaseField(columnName = "PieceSize")
    public int PieceSize;//:每片大小
    @DatabaseField(columnName = "FileType")
    public int FileType;//: 用于区分图片（1）与语音（2）消息
    @DatabaseField(columnName = "IsFriend")
    public boolean IsFriend;//是否是好友
    @DatabaseField(columnName = "FileName")
    public String FileName;//: FileName
    @DatabaseField(columnName = "GroupNum")
    public int GroupNum;//: 生成的4个随机码，用于组成文件节点的第一 段名称。
    @DatabaseField(columnName = "UserType")
    public int userType;//:用户类型
    @DatabaseField(columnName = IsButler)
    public boolean isButler;//:标记消息发送方是否是管家
    @DatabaseField(columnName = OppositeIsButler)
    public boolean oppositeIsButler;//:标记消息接收方是否是管家
    @DatabaseField(columnName = "extendMsg")
    public String extendMsg;//:内嵌消息内容信息(MsgType=33)
    @DatabaseField(columnName = "GroupDissolve")
    public boolean GroupDissolve;//: 群是否已解散
    /**
     * An int rather than a boolean, unlike the neighbouring flags.
     */
    @DatabaseField(columnName = "IsGroupMsg")
    public int IsGroupMsg;
    @DatabaseField(columnName = "MessageTip")
    public int MessageTip;//: 提示类消息

    /**
     * These names must stay equal to the columnName values they mirror; changing one without the
     * other makes queries by constant miss the column.
     */
    public static final String PeerId = "PeerId";
    public static final String TimeColumn = "LongPostTime";
    public static final String FromIdColumn = "MsgFromId";
    public static final String ToIdColumn = "MsgToId";

    public static final String PeerName = "PeerName";
    public static final String PeerAvert = "PeerAvert";
    public static final String PeerUserSex = "PeerUserSex";
    public static final String PeerToUserSex = "PeerToUserSex";
    public static final String ChatImagePath = "ChatImagePath";
    public static final String ReadStatus = "ReadStatus";
    public static final String IsButler = "IsButler";
    public static final String OppositeIsButler = "OppositeIsButler";
    public static final String MessageStatus = "MessageStatus";
    public static final String MessageId = "MessageId";
    public static final String MessageIden = "MessageIden";
    public static final String FileId = "FileId";
    public static final String NoticeCategory = "NoticeCategory";
    public static final String NoticeType = "NoticeType";
    public static final String NoticeUrl = "NoticeUrl";

    /**
     * ORMLite uses this no-argument constructor to create objects when reading rows.
     */
    public Message() {
    }

    /**
     * Fills only the time, one content field and both ids. Id is left null, and every int and
     * boolean stays at 0 or false. For example, new Message(false, "p", "to", "from") sets
     * thumbPath to "p" and leaves Message null.
     */
    public Message(boolean isTxt, String content, String toId, String fromId) {
        PostTime = DateUtils.currentTimeMillis();
        if (isTxt) {
            Message = content;

        } else {
            thumbPath = content;
        }
        MsgToId = toId;
        MsgFromId = fromId;
    }
}
