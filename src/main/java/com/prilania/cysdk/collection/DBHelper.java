/*
 * Opens the SDK's SQLite file at schema version 3. The file name is the app package name plus
 * Constants.dbName, and the table SQL comes from the DBAdapter passed in.
 */
package com.prilania.cysdk.collection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilania.cysdk.common.Constants;

public class DBHelper extends SQLiteOpenHelper {
    private DBAdapter adapter;
    private boolean initialized = false;

    DBHelper(DBAdapter dbAdapter, Context ctx) {
        super(ctx, ctx.getPackageName() + "_" + Constants.dbName, null, 3);
        adapter = dbAdapter;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(adapter.getCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version-2 database keeps its rows: the instant column is added and old rows other than
        // 'imp' are marked instant. Any other old version drops the table and recreates it, so
        // stored events are lost.
        if (oldVersion == 2) {
            db.execSQL(adapter.getUpgradeSql());
            db.execSQL(adapter.getMarkInstantSql());
        } else {
            db.execSQL(adapter.getDropTableSql());
            onCreate(db);
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }
}
