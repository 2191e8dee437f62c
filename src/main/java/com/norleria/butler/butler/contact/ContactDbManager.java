/*
 * Keeps contacts in a per-user SQLite database through ORMLite and answers lookups on them. A
 * single lazily created instance holds a DatabaseHelper, and getDbHelper reopens it whenever the
 * logged-in user id changes, so reads and writes always target "<userId>.db". Write methods catch
 * SQLException and print it instead of throwing, and lookups return null on error or when no row
 * matches. isButlerContact falls back to ChatDBHelper's local chat history when a contact is not
 * stored.
 */
package com.norleria.butler.butler.contact;

import android.content.Context;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.msg.utils.DatabaseHelper;
import com.norleria.butler.common.utils.Logger2;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 联系人数据库管理
 */
public class ContactDbManager {
    private Context context = null;
    /**
     * Read once when the instance is built; a later change in the application value does not reach
     * helpers opened afterwards.
     */
    private int dbVersion = ButlerApplication.getInstance().dbVersion;
    /**
     * Only getDbHelper should assign this, since it also closes the helper it replaces.
     */
    private DatabaseHelper dbHelper = null;
    private static ContactDbManager instance;

    private ContactDbManager() {
        context = ButlerApplication.getInstance();
    }

    public static synchronized ContactDbManager getInstance() {
        if (instance == null) {
            instance = new ContactDbManager();
        }
        return instance;
    }

    /**
     * Compares the open database name with the current user's. For example, after a switch from
     * user 1001 to 1002, "1001.db" is closed and "1002.db" is opened.
     */
    private DatabaseHelper getDbHelper() {
        if (dbHelper == null || !dbHelper.getDBName().equals(getDbName())) {
            if (dbHelper != null) {
                dbHelper.close();
            }
            dbHelper = new DatabaseHelper(context, getDbName(), null, dbVersion);
        }
        return dbHelper;
    }

    /**
     * The file name depends on AccountManager's current user id, so each account has its own
     * contact table.
     */
    private String getDbName() {
        return AccountManager.getInstance().getNorleriaUserId() + ".db";
    }

    /**
     * Reads the dbHelper field directly instead of calling getDbHelper, so a helper must already
     * be open; saveContacts opens it first.
     */
    public <T> void clearTable(Class<T> clazz) {
        try {
            TableUtils.clearTable(dbHelper.getConnectionSource(), clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新某个用户的头像和昵称
     */
    public void updateContactImageAndName(String norleriaUid, int img, String name) {
        // Sets img and name on every row whose norleriaUid matches; no match updates nothing and
        // raises no error.
        try {
            UpdateBuilder<ContactVosBean, String> updateBuilder = getDbHelper().getContactDAO().updateBuilder();
            Where<ContactVosBean, String> where = updateBuilder.where();
            where.eq("norleriaUid", norleriaUid);
            updateBuilder.setWhere(where);
            updateBuilder.updateColumnValue("img", img);
            updateBuilder.updateColumnValue("name", name);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers whether the other party of a chat is a butler, from the stored contact if one exists
     * or else from local messages.
     */
    public Boolean isButlerContact(String norleriaUserId, String contactUserId) {
        // If the given id is the logged-in user, the check moves to contactUserId, so either order
        // of the two ids tests the other party.
        if (norleriaUserId.equals(AccountManager.getInstance().getNorleriaUserId())) {
            norleriaUserId = contactUserId;
        }
        Logger2.logJsonOrText("TAG", "checkId---->" + norleriaUserId);
        ContactVosBean contact = queryContactById(norleriaUserId);
        if (contact == null) {
            // Takes isButler from the last message of the local history; a null or empty history
            // gives false.
            List<Message> msgList = ChatDBHelper.getInstance().getLocalChatHistory(norleriaUserId, 0L);
            if (msgList == null) {
                return false;
            } else {
                return msgList.size() > 0 ? msgList.get(msgList.size() - 1).isButler : false;
            }
        } else {
            // A stored contact counts as a butler unless its userType is 1. For example, userType
            // 1 gives false and userType 2 gives true.
            return contact.userType != 1;
        }
    }

    /**
     * Inserts the row or replaces the one with the same id, so saving the same contact twice
     * leaves a single row.
     */
    public void saveContact(ContactVosBean contact) {
        try {
            getDbHelper().getContactDAO().createOrUpdate(contact);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The numeric id is turned into the String key used for norleriaUid; an unknown id changes
     * nothing.
     */
    public void updateRemarkName(int targetUserId, String name) {
        ContactVosBean contact = queryContactById("" + targetUserId);
        if (contact == null) {
            return;
        }
        contact.remarkName = name;
        saveContact(contact);
    }

    /**
     * Replaces the whole contact table with the given list.
     */
    public void saveContacts(final List<ContactVosBean> contacts) {
        // Opens the current user's helper first, which clearTable below relies on.
        DatabaseHelper helper = getDbHelper();
        // The clear runs outside the transaction below, so the table is already empty before any
        // insert begins.
        clearTable(ContactVosBean.class);
        try {
            // Each saveContact catches its own SQLException, so a failing row is logged and the
            // loop goes on to the next one.
            TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() {
                    for (ContactVosBean contact : contacts) {
                        saveContact(contact);
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on both norleriaUid and userType and returns the first such row, or null if none
     * matches or the query fails.
     */
    public ContactVosBean queryContactByIdAndType(long id, int userType) {
        ContactVosBean contact = null;
        try {
            QueryBuilder<ContactVosBean, String> builder = getDbHelper().getContactDAO().queryBuilder();
            Where<ContactVosBean, String> where = builder.where();
            where.eq("norleriaUid", id).and().eq("userType", userType);
            contact = builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return contact;
    }

    /**
     * Fetches all rows with this id and returns the first one, or null when there are none or the
     * query fails.
     */
    public ContactVosBean queryContactById(String norleriaUserId) {
        try {
            QueryBuilder<ContactVosBean, String> builder = getDbHelper().getContactDAO().queryBuilder();
            Where<ContactVosBean, String> where = builder.where();
            where.eq("norleriaUid", norleriaUserId);
            List<ContactVosBean> contacts = builder.query();
            if (contacts == null || contacts.size() == 0) {
                return null;
            } else {
                return contacts.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
