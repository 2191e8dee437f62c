package com.norleria.butler.butler.msg.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades an ORMLite table in place: the old table is renamed, the table is created again from
 * its class, the rows are copied over and the old table is dropped. ADD is for a class that gained
 * columns (the old table's columns are copied), DELETE for one that lost some (the new table's).
 */
public class ORMDataBaseUtil {

    public enum OPERATION_TYPE {ADD, DELETE}

    public static <T> void upgradeTable(SQLiteDatabase db, ConnectionSource connectionSource, Class<T> clazz,
                                        OPERATION_TYPE type) throws SQLException {
        String table = DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(), clazz);
        String temp = table + "_temp";
        db.beginTransaction();
        try {
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            TableUtils.createTable(connectionSource, clazz);
            String columns = TextUtils.join(",", getColumnNames(db, type == OPERATION_TYPE.ADD ? temp : table));
            db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + columns + " FROM \"" + temp + "\"");
            db.execSQL("DROP TABLE \"" + temp + "\"");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static List<String> getColumnNames(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add("\"" + cursor.getString(cursor.getColumnIndex("name")) + "\"");
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
