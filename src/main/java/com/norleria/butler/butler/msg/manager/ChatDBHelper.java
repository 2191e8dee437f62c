/*
 * Process-wide singleton over an ORMLite database of Message rows, with one database file per
 * logged-in account. Each operation first calls getDatabaseHelper, which reopens the database
 * whenever the account id changes. It then builds a query, update or delete on the conversation
 * DAO, keyed by columns such as PeerId, NoticeCategory or MessageIden. SQLExceptions are printed
 * and swallowed: queries then return null, and updates or deletes silently change nothing. Only
 * the batch save reports success, as a boolean, and it runs all its writes in one transaction.
 */
package com.norleria.butler.butler.msg.manager;

import android.content.Context;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.butler.contact.ContactDbManager;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.utils.DatabaseHelper;
import com.norleria.butler.base.session.AccountManager;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * @desc 会话数据库帮助类
 */

public class ChatDBHelper {
    /**
     * Created lazily by getInstance, so one helper, and one open database, is shared by all
     * callers.
     */
    private static ChatDBHelper instance;
    private Context context = null;
    /**
     * Read once when the singleton is built, then passed to each DatabaseHelper it opens.
     */
    private int DATABASE_VERSION = ButlerApplication.getInstance().dbVersion;
    private DatabaseHelper dbHelper = null;

    private ChatDBHelper() {
        context = ButlerApplication.getInstance();
    }

    /**
     * synchronized keeps two threads from both seeing null and creating two instances.
     */
    public static synchronized ChatDBHelper getInstance() {
        if (instance == null) {
            instance = new ChatDBHelper();
        }
        return instance;
    }

    /**
     * Compares the open helper's name with the current account's file name. On a mismatch it
     * closes the old helper before opening the new one. Example: user 7 gives 7.db; after a switch
     * to user 9, the next call closes 7.db and opens 9.db. Callers should therefore fetch the
     * helper for each operation rather than keep one.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (dbHelper == null ||
                !dbHelper.getDBName().equals(getDBName())) {
            if (dbHelper != null) {
                dbHelper.close();
            }
            dbHelper = new DatabaseHelper(context, getDBName(), null, DATABASE_VERSION);
        }
        return dbHelper;
    }

    private String getDBName() {
        // One file per account id, e.g. 42 → 42.db.
        return AccountManager.getInstance().getNorleriaUserId() + ".db";
    }

    @SuppressWarnings("rawtypes")
    public <T> void clearTable(Class<T> clazz) {
        try {
            TableUtils.clearTable(getDatabaseHelper().getConnectionSource(), clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建或更新会话信息
     *
     * @param conversation 会话信息
     */
    public void createOrUpdateConversation(Message conversation) {
        try {
            // isButler is recomputed from the contact store on every save, so it reflects the
            // current contacts rather than any value the caller set.
            conversation.isButler = ContactDbManager.getInstance().isButlerContact(
                    conversation.MsgFromId, conversation.MsgToId);
            getDatabaseHelper().getConversationDAO().createOrUpdate(conversation);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据订单号删除对应的会话消息
     */
    public void deleteConversationByOrderId(String pid, String orderId) {
        try {
            // The early return matters: an empty orderId would make the pattern %%, which matches
            // every non-null extendMsg of the peer.
            if (orderId == null || orderId.equals("")) {
                return;
            }
            DeleteBuilder<Message, String> builder = getDatabaseHelper().getConversationDAO().deleteBuilder();
            // LIKE with wildcards on both sides matches any extendMsg that contains orderId as a
            // substring, within rows of peer pid.
            builder.where().like("extendMsg", "%" + orderId + "%").and().eq("PeerId", pid);
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量创建或更新会话信息
     */
    public boolean createOrUpdateConversations(List<Message> conversations) {
        boolean isOK = false;
        DatabaseHelper dbHelper = getDatabaseHelper();
        try {
            // callInTransaction commits if the task returns and rolls back if it throws, so either
            // all rows are saved or none are.
            TransactionManager.callInTransaction(dbHelper.getConnectionSource(), new BatchSaveTask(conversations));
            isOK = true;
        } catch (Exception e) {
            isOK = false;
        }
        return isOK;
    }

    /**
     * 移除会话数据
     */
    public void removeConversation(Message conversation) {
        try {
            // Rows hold no Id: a message is known by its MessageIden (sent, or given by its sender),
            // else by its MessageId.
            boolean byIden = conversation.messageIden != null;
            DeleteBuilder<Message, String> builder = getDatabaseHelper().getConversationDAO().deleteBuilder();
            // SelectArg binds the value as a query argument instead of writing it into the SQL
            // text.
            builder.where().eq(byIden ? Message.MessageIden : Message.MessageId,
                    new SelectArg(byIden ? conversation.messageIden : conversation.messageId));
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs inside the transaction. A null list saves nothing, and an exception on any row
     * propagates so the whole batch rolls back. Rows are saved through getDao(Message.class)
     * rather than getConversationDAO.
     */
    private class BatchSaveTask implements Callable<Object> {
        List<Message> conversations = null;

        public BatchSaveTask(List<Message> conversations) {
            this.conversations = conversations;
        }

        @Override
        public Object call() throws SQLException {
            if (conversations != null) {
                for (Message conversation : conversations) {
                    getDatabaseHelper().getDao(Message.class).createOrUpdate(conversation);
                }
            }
            return null;
        }
    }

    /**
     * 获取所有会话数据
     */
    public List<Message> getConversations() {
        List<Message> conversations = null;
        try {
            QueryBuilder<Message, String> queryBuilder = getDatabaseHelper().getConversationDAO().queryBuilder();
            // false means descending, so the newest message comes first.
            queryBuilder.orderBy("LongPostTime", false);
            conversations = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return conversations;
    }

    /**
     * 根据会话对端检索本地会话
     */
    public List<Message> getLocalChatHistory(String pid, long messageId) {
        List<Message> conversations = null;
        try {

            int order = messageId < 0 ? -1 : (messageId == 0 ? 0 : 1);
            QueryBuilder<Message, String> queryBuilder = getDatabaseHelper().getConversationDAO().queryBuilder();
            Where<Message, String> query = queryBuilder.where();

            // Only the peer filter is applied, with no orderBy, so row order is whatever the
            // database returns.
            query.eq("PeerId", pid);
            conversations = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return conversations;
    }

    /**
     * 查询所有消息的会话对端id
     */
    public List<Message> getMessagePid() {
        List<Message> conversations = null;
        try {
            QueryBuilder<Message, String> queryBuilder = getDatabaseHelper().getConversationDAO().queryBuilder();
            // With distinct and a single selected column, one Message is returned per distinct
            // PeerId, and only that field is filled in.
            queryBuilder.distinct().selectColumns("PeerId");
            conversations = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return conversations;
    }

    /**
     * 查询消息所有不同的会话对端
     */
    public List<Message> getMessagePidCount() {
        List<Message> conversations = null;
        try {
            // The same distinct-PeerId query as getMessagePid, built in one chain.
            conversations = getDatabaseHelper().getConversationDAO().queryBuilder().distinct().selectColumns("PeerId").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return conversations;
    }

    /**
     * 查询消息所有不同的类型
     */
    public List<Message> getNoticePidCount() {
        List<Message> conversations = null;
        try {
            // One Message per distinct NoticeCategory, with only that field filled. SQL DISTINCT
            // folds all null categories into one row, so size() counts null as a category.
            conversations = getDatabaseHelper().getConversationDAO().queryBuilder().distinct().selectColumns("NoticeCategory").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return conversations;
    }

    /**
     * 获取消息类型
     */
    public List<Message> getNoticeType() {
        List<Message> conversations = null;
        try {
            QueryBuilder<Message, String> queryBuilder = getDatabaseHelper().getConversationDAO().queryBuilder();
            // The same query as getNoticePidCount. SystemMsgController indexes this result using
            // that method's size, so the two queries must stay identical.
            queryBuilder.distinct().selectColumns("NoticeCategory");
            conversations = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return conversations;
    }

    /**
     * 删除消息单个类型
     */
    public void delMsgByType(String category) {
        try {
            DeleteBuilder<Message, String> deleteBuilder = getDatabaseHelper().getConversationDAO().deleteBuilder();
            // Not filtered by PeerId: rows of this category are removed for every peer.
            deleteBuilder.where().eq("NoticeCategory", category);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据会话对端检索会话记录（按时间降序）
     */
    public List<Message> getConversationByPeerId(String pid) {
        List<Message> conversations = null;
        try {
            QueryBuilder<Message, String> queryBuilder = getDatabaseHelper().getConversationDAO().queryBuilder();
            // Newest first; SystemMsgController keeps this order inside each category group.
            queryBuilder.orderBy("LongPostTime", false).where().eq("PeerId", pid);
            conversations = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return conversations;
    }


    /**
     * 根据会话对端检索会话记录（按时间升序）
     */
    public List<Message> getDesConversationByPeerId(String pid) {
        List<Message> conversations = null;
        try {
            QueryBuilder<Message, String> queryBuilder = getDatabaseHelper().getConversationDAO().queryBuilder();
            // true sorts ascending, so the oldest comes first, the reverse of
            // getConversationByPeerId.
            queryBuilder.orderBy("LongPostTime", true).where().eq("PeerId", pid);
            conversations = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return conversations;
    }

    public List<Message> getConversationMsgIds() {
        List<Message> conversations = null;
        try {
            QueryBuilder<Message, String> queryBuilder = getDatabaseHelper().getConversationDAO().queryBuilder();
            // Returns every row but fills in only MessageIden.
            queryBuilder.selectColumns("MessageIden");
            conversations = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return conversations;
    }


    /**
     * 更新消息发送状态
     *
     * @param messageId
     * @param sendStatus
     */
    public void updateMessage(String messageId, int sendStatus) {
        try {
            UpdateBuilder<Message, String> updateBuilder = getDatabaseHelper().getConversationDAO().updateBuilder();
            // The messageId argument is matched against the MessageIden column, not MessageId.
            updateBuilder.updateColumnValue("MessageStatus", sendStatus).where().eq("MessageIden", messageId);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新会话中消息的阅读状态
     */
    public void updateMessageReadStatus(String pid) {
        try {
            UpdateBuilder<Message, String> updateBuilder = getDatabaseHelper().getConversationDAO().updateBuilder();
            // ReadStatus 1 is written to every row of the peer, whether already read or not.
            updateBuilder.updateColumnValue("ReadStatus", 1).where().eq("PeerId", pid);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据消息类型更新会话中消息的阅读状态
     */
    public void updateReadStatusByType(String category) {
        try {
            UpdateBuilder<Message, String> updateBuilder = getDatabaseHelper().getConversationDAO().updateBuilder();
            // The same read marking, keyed by NoticeCategory and applied across all peers.
            updateBuilder.updateColumnValue("ReadStatus", 1).where().eq("NoticeCategory", category);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新peerName
     */
    public void updateNameByPeerId(String peerId, String peerName) {
        try {
            UpdateBuilder<Message, String> updateBuilder = getDatabaseHelper().getConversationDAO().updateBuilder();
            updateBuilder.updateColumnValue("PeerName", peerName).where().eq("PeerId", peerId);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新会话对端的头像和名称
     */
    public void updateAvertByPeerId(String peerId, int peerAvatar, String peerName) {
        try {
            UpdateBuilder<Message, String> updateBuilder = getDatabaseHelper().getConversationDAO().updateBuilder();
            // The where clause is set first, then both columns are added, so one UPDATE sets the
            // avatar and the name together.
            updateBuilder.setWhere(updateBuilder.where().eq("PeerId", peerId));
            updateBuilder.updateColumnValue("PeerAvatar", peerAvatar);
            updateBuilder.updateColumnValue("PeerName", peerName);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据消息id更新消息中的图片地址
     *
     * @param messageId 消息id
     */
    public void updateChatImageByMessageId(String messageId, String groupImage) {
        try {
            UpdateBuilder<Message, String> updateBuilder = getDatabaseHelper().getConversationDAO().updateBuilder();
            // Unlike updateMessage, this update matches on the MessageId column.
            updateBuilder.updateColumnValue("ChatImagePath", groupImage).where().eq("MessageId", messageId);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新会话中群聊图片地址
     *
     * @param pid 群id
     */
    public void updateGroupChatImageByPeerId(String pid, String groupImage) {
        try {
            UpdateBuilder<Message, String> updateBuilder = getDatabaseHelper().getConversationDAO().updateBuilder();
            updateBuilder.updateColumnValue("ChatImagePath", groupImage).where().eq("PeerId", pid);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新群名称
     *
     * @param pid       群id
     * @param groupName 群名称
     */
    public void updateGroupNameByPeerId(String pid, String groupName) {
        try {
            UpdateBuilder<Message, String> updateBuilder = getDatabaseHelper().getConversationDAO().updateBuilder();
            updateBuilder.updateColumnValue("PeerName", groupName).where().eq("PeerId", pid);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置管家关系
     */
    public void updateRelationByPeerId(String pid, boolean isButler) {
        try {
            UpdateBuilder<Message, String> updateBuilder = getDatabaseHelper().getConversationDAO().updateBuilder();
            // Overwrites IsButler on the peer's stored rows; a later createOrUpdateConversation
            // recomputes it for the message it saves.
            updateBuilder.updateColumnValue("IsButler", isButler).where().eq("PeerId", pid);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据对端ID删除会话
     */
    public void delMsgByPeerId(String pid) {
        try {
            DeleteBuilder<Message, String> deleteBuilder = getDatabaseHelper().getConversationDAO().deleteBuilder();
            // Removes every stored row of the peer, whatever its category.
            deleteBuilder.where().eq("PeerId", pid);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据fileId查询数据库中的消息
     */
    public List<Message> getImageByFileId(String fileId) {
        List<Message> conversations = null;
        try {
            QueryBuilder<Message, String> queryBuilder = getDatabaseHelper().getConversationDAO().queryBuilder();
            // All rows sharing fileId, newest first.
            queryBuilder.orderBy("LongPostTime", false).where().eq("FileId", fileId);
            conversations = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return conversations;
    }
}
