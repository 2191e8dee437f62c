/*
 * Creates and migrates the SQLite schema behind KeyDatabase: office_info, key_list and
 * open_key_list. A fresh database goes through onCreate, which builds all three tables with their
 * latest columns. An existing one goes through onUpgrade, which replays one batch of ALTER
 * statements per version step from getUpgradeSql. A new column therefore has to be added both to
 * its create statement and as a new batch at the end of that array.
 */
package com.dorsario.lock.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KeyDatabaseHelper extends SQLiteOpenHelper {

    public KeyDatabaseHelper(Context context, String name, int schemaVersion) {
        super(context, name, null, schemaVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each create method catches and logs its own error, so a failure in one table does not
        // stop the others from being created.
        createOfficeInfoTable(db);
        createKeyListTable(db);
        createOpenKeyListTable(db);
    }

    private void createOfficeInfoTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE table IF NOT EXISTS office_info " +
                    "(id TEXT PRIMARY KEY  ,name TEXT,type Integer,parent_id TEXT,b_id TEXT,b_name TEXT," +
                    "f_id TEXT,f_name TEXT,v_address TEXT,v_phone TEXT," +
                    "v_lat REAL,v_log REAL,is_admin Integer,is_inviting Integer," +
                    "key_count Integer,temp1 TEXT,temp2 Integer,temp3 TEXT,temp4 Integer," +
                    "house_auth_type TEXT,check_in_time TEXT,check_out_time TEXT,apply_inviteday_limit Integer)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createKeyListTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE table IF NOT EXISTS key_list " +
                    "(id TEXT PRIMARY KEY UNIQUE,name TEXT,type Integer,source Integer,cipher TEXT,is_shareable Integer," +
                    "key_group TEXT,key_enalbe Integer,last_time Integer,key_mac TEXT,auth_type Integer,start_time Integer," +
                    "end_time Integer,user_from TEXT,user_from_name TEXT,sort Integer," +
                    "state Integer,lock_code TEXT,is_show Integer,create_time Integer,group_id Integer,group_name TEXT," +
                    "temp1 TEXT,temp2 TEXT,temp3 Integer,temp4 Integer,flag Integer,IsLimitOpen Integer,key_flag Integer)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createOpenKeyListTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE table IF NOT EXISTS open_key_list (" +
                    "OpenId TEXT PRIMARY KEY UNIQUE,DeviceId TEXT,Name TEXT,Mac TEXT,Secret TEXT,FunctionBits Integer,Location TEXT," +
                    "Cipher TEXT,AuthId TEXT," +
                    "Time TEXT,NumberLimit Integer,TimeLimit Integer,UseTimes Integer,IsSecond Integer,Invalid Integer,Type Integer,Times Integer" +
                    ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index v holds the statements that take the schema from version v to v+1, so the four entries
     * cover versions up to 4; empty entries are steps with no schema change.
     */
    private static String[][] getUpgradeSql() {
        String[][] strings = new String[][]{
                //from 0 to 1
                {},
                //from 1 to 2
                {"ALTER TABLE key_list ADD COLUMN key_flag Integer",
                        "ALTER TABLE office_info ADD COLUMN house_auth_type TEXT",
                        "ALTER TABLE office_info ADD COLUMN check_in_time TEXT",
                        "ALTER TABLE office_info ADD COLUMN check_out_time TEXT",
                        "ALTER TABLE office_info ADD COLUMN apply_inviteday_limit Integer"
                },

                //from 2 to 3
                new String[0],
                //from 3 to 4
                {
                        "ALTER TABLE key_list ADD COLUMN IsLimitOpen Integer"
                }
        };
        return strings;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All steps run in one transaction, so a failing ALTER rolls back every earlier step and
        // the exception propagates out of the open call.
        db.beginTransaction();
        try {
            String[][] upgradeSqls = getUpgradeSql();
            while (oldVersion < newVersion) {
                // For oldVersion 2 and newVersion 4, index 2 runs nothing and index 3 adds
                // IsLimitOpen. newVersion must not exceed the array length.
                String[] sql = upgradeSqls[oldVersion];
                for (String s : sql) {
                    db.execSQL(s);
                }
                oldVersion++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only key_list and office_info are dropped.
     */
    private void dropTables(SQLiteDatabase db) {
        db.execSQL("drop table if exists key_list");
        db.execSQL("drop table if exists office_info");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade discards those two tables and recreates them empty; the IF NOT EXISTS create
        // leaves open_key_list and its rows as they were.
        if (oldVersion != newVersion) {
            dropTables(db);
            onCreate(db);
        }
    }
}
