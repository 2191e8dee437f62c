/*
 * ORMLite SQLite helper for the chat database, holding the Message and ContactVosBean tables.
 * onCreate builds both tables and onUpgrade always runs upgradeVersion3; the DAO getters are how
 * other code reaches the tables. SQL errors are logged and swallowed, so a failed create or
 * upgrade leaves the app running with whatever schema exists.
 */
package com.norleria.butler.butler.msg.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.common.utils.Logger2;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private String databaseName = null;

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory cursorFactory, int databaseVersion) {
        super(context, databaseName, cursorFactory, databaseVersion);
        this.databaseName = databaseName;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Message.class);
            TableUtils.createTableIfNotExists(connectionSource, ContactVosBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
            Logger2.infoWithTag("DatabaseHelperOrmlite","创建数据表失败" + e);
        }
    }

    /**
     * Ignores the version numbers: every upgrade, from any old version, runs the same steps.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        upgradeVersion3(sqLiteDatabase, connectionSource, oldVersion);
    }


    /**
     * 更新数据表
     */
    private void upgradeVersion3(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion) {
        // createTableIfNotExists makes the step repeatable; the Message table is passed to
        // ORMDataBaseUtil with the ADD operation.
        try {
                /* 新建 表*/
            TableUtils.createTableIfNotExists(connectionSource, ContactVosBean.class);
                /* 更新表*/
            ORMDataBaseUtil.upgradeTable(sqLiteDatabase, connectionSource, Message.class, ORMDataBaseUtil.OPERATION_TYPE.ADD);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.infoWithTag("DatabaseHelperOrmlite","更新数据表失败" + e);
        }
    }

    @Override
    public void close() {
        super.close();
    }

    public String getDBName() {
        return databaseName;
    }

    /**
     * Returns null when the DAO cannot be created, so callers must check before use.
     */
    public Dao<Message, String> getConversationDAO() {
        Dao<Message, String> dao = null;
        try {
            dao = getDao(Message.class);
        } catch (SQLException e) {
            e.printStackTrace();
            Logger2.infoWithTag("DatabaseHelperOrmlite","获取会话失败" + e);
        }
        return dao;
    }

    /**
     * Also returns null on failure, but only prints the error and does not log it through Logger2.
     */
    public Dao<ContactVosBean, String> getContactDAO() {
        Dao<ContactVosBean, String> dao = null;

        try {
            dao = getDao(ContactVosBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }
}
