/*
 * Stores collected events in one SQLite table and hands them back in batches for upload. init()
 * sets up a single adapter, and getInstance() returns it. Its DBHelper calls back into the getters
 * for the create, upgrade, mark and drop SQL. saveEvent inserts a row, queryInstantEvents reads
 * the oldest instant rows up to a batch size along with the last id read, and deleteByIds or
 * deleteEvents remove rows by id or by clause. Every database operation holds the shared static
 * lock and closes the database before returning.
 */
package com.prilania.cysdk.collection;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.util.Pair;

import java.util.LinkedList;

import com.prilania.cysdk.utils.AutoTestLogger;
import com.prilania.cysdk.beans.EventRecord;
import com.prilania.cysdk.common.Constants;
import com.prilania.cysdk.utils.Log2;

public class DBAdapter {

    /**
     * Set by init(); getInstance() returns null until then.
     */
    private static DBAdapter instance;
    /**
     * Shared by init and by every read and write, so database work from different threads runs one
     * call at a time.
     */
    private static final Object lock = new Object();
    private final DBHelper dbHelper;
    /**
     * Row limit for queryInstantEvents. It is static, so an override taken from SdkConfig stays in
     * effect for later calls.
     */
    private static int batchSize = 50;
    /**
     * Run by DBHelper.onCreate. The instant column is 1 for instant events and 0 otherwise;
     * createdAt holds System.currentTimeMillis() at save time.
     */
    private final static String createTableSql = "CREATE TABLE " +
            Constants.tableName +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "eventType STRING NOT NULL," +
            "data STRING NOT NULL," +
            "createdAt  INTEGER NOT NULL," +
            "instant INTEGER NOT NULL DEFAULT 0" +
            ");" +
            "CREATE INDEX IF NOT EXISTS instant_idx ON " + Constants.tableName + " (instant);" +
            "CREATE INDEX IF NOT EXISTS time_idx ON " + Constants.tableName + " (createdAt);";

    /**
     * Run by DBHelper.onUpgrade only when the stored version is 2, followed by markInstantSql.
     */
    private final static String upgradeSql = "ALTER TABLE " +
            Constants.tableName + " ADD COLUMN instant BOOLEAN DEFAULT 0;" +
            "CREATE INDEX IF NOT EXISTS instant_idx ON " + Constants.tableName + " (instant);" +
            "DROP INDEX time_idx;";

    /**
     * Flags every existing row whose eventType is not 'imp' as instant, so queryInstantEvents
     * picks those rows up after the upgrade.
     */
    private final static String markInstantSql = "UPDATE " + Constants.tableName + " SET instant = 1 WHERE eventType != 'imp';";

    private final static String dropTableSql = "DROP TABLE IF EXISTS " + Constants.tableName;

    /**
     * Returns at once when an instance already exists; otherwise builds the adapter while holding
     * the lock.
     */
    public static void init(Context context) {
        if (instance != null) {
            return;
        }
        synchronized (lock) {
            instance = new DBAdapter(context);
        }
    }

    public String getCreateTableSql() {
        return createTableSql;
    }

    public String getMarkInstantSql() {
        return markInstantSql;
    }

    public String getUpgradeSql() {
        return upgradeSql;
    }

    public String getDropTableSql() {
        return dropTableSql;
    }

    /**
     * 获取init()初始化后的DA
     *
     * @return 唯一的实例
     */
    public static DBAdapter getInstance() {
        return instance;
    }

    /**
     * 构造方法，建立数据库和表的映射
     *
     * @param context 上下文
     */
    public DBAdapter(Context context) {
        this.dbHelper = new DBHelper(this, context);
    }

    /**
     * Builds a query for rows with instant = 1, in ascending _id order and capped at batchSize.
     * Example: with upload strategy 2 and a configured batch size of 20, batchSize becomes 20 and
     * the query ends in LIMIT 20. With any other strategy, or a batch size of 0 or less, it keeps
     * its last value, which starts at 50.
     */
    public Pair<String, LinkedList<EventRecord>> queryInstantEvents() {
        if (SdkConfig.getInstance().getUploadStrategy() == 2 && SdkConfig.getInstance().getUploadBatchSize() > 0) {
            batchSize = SdkConfig.getInstance().getUploadBatchSize();
        }
        String msgSql = String.format("SELECT _id, %s  , %s  " +
                        "FROM %s " +
                        "WHERE %s = 1 " +
                        "ORDER BY _id " +
                        "LIMIT %s " ,
                "data", "eventType", Constants.tableName, "instant", Integer.valueOf(batchSize));

        return queryEvents(msgSql, null);
    }

    /**
     * Runs the query under the lock and turns each row into an EventRecord with id, type and data.
     * The _id of the last row comes back with the list; with ORDER BY _id this is the batch's
     * highest id, so rows 3, 5 and 9 give "9". Returns null instead of an empty pair when no row
     * matches.
     */
    private Pair<String, LinkedList<EventRecord>> queryEvents(String msgRequest, String[] requestPara) {
        SQLiteDatabase sqLiteDatabase;
        synchronized (lock) {
            sqLiteDatabase = this.dbHelper.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(msgRequest, requestPara);
            LinkedList<EventRecord> resultEvents = new LinkedList<>();
            String lastId = null;
            while (cursor != null && cursor.moveToNext()) {
                EventRecord obj = new EventRecord();
                if (cursor.isLast()) {
                    lastId = cursor.getString(cursor.getColumnIndex("_id"));
                }
                obj.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("_id"))));
                obj.setEventType(cursor.getString(cursor.getColumnIndex("eventType")));
                obj.setData(cursor.getString(cursor.getColumnIndex("data")));
                resultEvents.add(obj);
            }
            cursor.close();
            sqLiteDatabase.close();

            if (resultEvents.size() > 0 && lastId != null) {
                return new Pair<String, LinkedList<EventRecord>>(lastId, resultEvents);
            } else {
                return null;
            }
        }
    }

    /**
     * Logs the payload and counts it in SdkConfig.cachedEventCount. In auto-test mode it also
     * appends the payload to the autoTestLog file before inserting the row.
     */
    public void saveEvent(String eventType, boolean eventIsInstant, String data) {
        Log2.d("****", "===============缓存日志 : " + data);
        SdkConfig.cachedEventCount++;
        Log2.i("DBAdapter", "save " + (eventIsInstant ? "instant" : "non-instant") + " Message: " + data);

        if (SdkConfig.getInstance().isAutoTest()) {
            new AutoTestLogger(AppContext.getInstance().getContext(), "autoTestLog").write(data);
        }

        //写入数据库
        synchronized (lock) {
            SQLiteDatabase sqLiteDatabase = null;
            // Any exception while opening the database or inserting is caught with no further
            // action, so a failed save leaves no row and the caller is not told.
            try {
                sqLiteDatabase = this.dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("eventType", eventType);
                cv.put("data", data);
                cv.put("createdAt", System.currentTimeMillis());
                cv.put("instant", eventIsInstant ? 1 : 0);
                sqLiteDatabase.insert(Constants.tableName, null, cv);
            } catch (Exception e) {
            } finally {
                if (sqLiteDatabase != null) {
                    sqLiteDatabase.close();
                }
            }
        }
    }

    /**
     * Builds a where clause with one ? placeholder per id, so three ids give _id in ( ? , ? , ? )
     * apart from extra spaces. delete binds the values separately.
     */
    private String getIdList(String[] ids) {
        StringBuilder sb = new StringBuilder();
        sb.append("_id in ");
        sb.append("(  ");
        for (int i = 0; i < ids.length; i++) {
            if (i == 0) {
                sb.append(" ? ");
            } else {
                sb.append("  , ? ");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public long deleteByIds(String[] ids) {
        // Returns 0 for null or empty input without touching the database; an empty array would
        // otherwise yield a clause with no placeholders.
        if (ids == null || ids.length <= 0) {
            return 0;
        }
        return deleteEvents(getIdList(ids), ids);
    }

    /**
     * Returns the number of deleted rows, or 0 when any exception is caught. Exceptions are logged
     * here and do not reach the caller. A null whereClause deletes every row, as
     * SQLiteDatabase.delete defines.
     */
    public long deleteEvents(String whereClause, String[] whereArgs) {
        int nums = 0;
        SQLiteDatabase sdb = null;
        synchronized (lock) {
            try {
                sdb = dbHelper.getWritableDatabase();
                nums = sdb.delete(Constants.tableName, whereClause, whereArgs);
            } catch (SQLiteDiskIOException se) {
                Log2.d("", "=========================SQLiteDiskIOException = " + se.getMessage());
            } catch (SQLException se) {
                Log2.d("", "=========================SQLException = " + se.getMessage());
            } catch (Exception e) {
                Log2.d("", "=========================Exception = " + e.getMessage());
                if (SdkConfig.debug) {
                    e.printStackTrace();
                }
            } finally {
                if (sdb != null) {
                    sdb.close();
                }

            }
        }
        return nums;
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst and getLong(0) read the total of all
     * rows, instant or not.
     */
    public Long countEvents() {
        synchronized (lock) {
            SQLiteDatabase sqLiteDatabase = this.dbHelper.getReadableDatabase();
            Cursor c = sqLiteDatabase.rawQuery("select count(*) from " + Constants.tableName, null);
            c.moveToFirst();
            Long count = c.getLong(0);
            c.close();
            sqLiteDatabase.close();
            return count;
        }
    }
}
