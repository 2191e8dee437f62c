/*
 * Wraps DataBaseHelper for two jobs: a queue of connection strings, and daily traffic counters per
 * network type. updateTrafficData adds a value to one column of the current network's row. When
 * the stored date is older than today, it first sends each row as a Countly event and zeroes the
 * counters. dbDate caches the stored date; it is filled lazily from the table and updated by
 * deleteTrafficData and DataBaseHelper.onCreate. Each method opens the database and closes it
 * before returning.
 */
package matrix.sdk.countly;

import static matrix.sdk.countly.DataBaseHelper.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import matrix.sdk.util.ManagerCenter;

public class DataBaseManager {
    
    /**
     * Guards only the fetching of a database handle; the queue methods lock on this instance
     * instead.
     */
    Object databaseLock = new Object();

    /**
     * @return singleton instance of {@link DataBaseManager}
     */
    public static DataBaseManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Static nested class to create instance on first demand exactly
     */
    private static class InstanceHolder {
        private static final DataBaseManager instance = new DataBaseManager();
    }

    private SQLiteDatabase getReadableDatabase() {
        synchronized (databaseLock) {
            return DataBaseHelper.getInstance().getReadableDatabase();
        }
    }

    private SQLiteDatabase getWritableDatabase() {
        synchronized (databaseLock) {
            return DataBaseHelper.getInstance().getWritableDatabase();
        }
    }
    
    /**
     * Reads every traffic row; an error partway through is swallowed, and the rows read so far are
     * returned.
     */
    public List<TrafficData> rawQueryTrafficData() {

        SQLiteDatabase db = getReadableDatabase();
        List<TrafficData> lists = new ArrayList<TrafficData>();

        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_TRAFFIC_STATISTICS, null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TrafficData data = new TrafficData();
                data.type = cursor.getString(cursor.getColumnIndex(FIELD_TYPE));
                // The date column holds the yyyyMMdd text, which getLong reads as a number.
                data.date = cursor.getLong(cursor.getColumnIndex(FIELD_DATE));
                data.total = cursor.getLong(cursor.getColumnIndex(FIELD_TOTAL));
                data.api_request = cursor.getLong(cursor.getColumnIndex(FIELD_API_REQUEST));
                data.api_response = cursor.getLong(cursor.getColumnIndex(FIELD_API_RESPONSE));
                data.chat_request = cursor.getLong(cursor.getColumnIndex(FIELD_CHAT_REQUEST));
                data.chat_response = cursor.getLong(cursor.getColumnIndex(FIELD_CHAT_RESPONSE));
                data.stat = cursor.getLong(cursor.getColumnIndex(FIELD_STAT));
                data.others = cursor.getLong(cursor.getColumnIndex(FIELD_OTHERS));
                data.img = cursor.getLong(cursor.getColumnIndex(FIELD_IMG));
                data.thirdparty = cursor.getLong(cursor.getColumnIndex(FIELD_3RDPARTY));
                
                lists.add(data);
                cursor.moveToNext();
            }
        } catch (Exception e) {} finally {
            cursor.close();
            db.close();
        }

        return lists;
    }


	/**
	 * Created on the first getCurrentDate call and reused after that.
	 */
	private SimpleDateFormat format;
	/**
	 * 更新流量统计数据，日期变更时先上报之前记录的数据
	 */
	public synchronized void updateTrafficData(String key, long value) {
		try {
			// Both dates are yyyyMMdd integers, so a smaller number means an earlier day.
			if (getDBDate() < Integer.parseInt(getCurrentDate())) {
				List<TrafficData> lists = rawQueryTrafficData();
				for (TrafficData data : lists) {
					Map<String, String> segment = new HashMap<String, String>();
					segment.put(FIELD_DATE, String.valueOf(data.date));
					segment.put(FIELD_TOTAL, String.valueOf(data.total));
					segment.put(FIELD_API_REQUEST, String.valueOf(data.api_request));
					segment.put(FIELD_API_RESPONSE, String.valueOf(data.api_response));
					segment.put(FIELD_CHAT_REQUEST, String.valueOf(data.chat_request));
					segment.put(FIELD_CHAT_RESPONSE, String.valueOf(data.chat_response));
					segment.put(FIELD_STAT, String.valueOf(data.stat));
					segment.put(FIELD_OTHERS, String.valueOf(data.others));
					segment.put(FIELD_IMG, String.valueOf(data.img));
					segment.put(FIELD_3RDPARTY, String.valueOf(data.thirdparty));
							
					// One event per row, with a count of 1; all segment values are strings.
					Countly.sharedInstance().recordEvent(data.type, segment, 1);
				}
				
				//传输后清空
				deleteTrafficData();
			}
			String type = TrafficData.TYPE_MOBILE;
			// With no network, the method returns after any rollover and counts nothing; every
			// type other than WIFI and NONE is counted on the mobile row.
			switch (ManagerCenter.getInstance().getNetworkType()) {
			case WIFI:
				type = TrafficData.TYPE_WIFI;
				break;
			case NONE:
				return;
			default:
				break;
			}

			SQLiteDatabase db = getWritableDatabase();

			// SQLite converts the digit text in the VARCHAR columns to numbers for the addition.
			String sql = "UPDATE " + TABLE_TRAFFIC_STATISTICS + " SET " + key + "="
					+ key + "+" + value + "," + FIELD_TOTAL + "=" + FIELD_TOTAL
					+ "+" + value + " WHERE type=?";

			try {
				db.execSQL(sql, new Object[] { type });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 0 means not loaded yet; getDBDate reads the table while it is 0.
	 */
	private int dbDate = 0;
	private int rawQueryDBDate() {
		SQLiteDatabase db = getReadableDatabase();
		String dbRecordedDate = "0";
		int value = 0;
		String table = TABLE_TRAFFIC_STATISTICS;
		String[] columns = { FIELD_DATE };
		String selection = null;
		String[] selectionArgs = null;
		String groupBy = null;
		String having = null;
		// Ascending order with limit 1 returns the earliest date among the rows.
		String orderBy = "date";
		String limit = "1";

		Cursor cursor = db.query(table, columns, selection, selectionArgs,
				groupBy, having, orderBy, limit);
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				dbRecordedDate = String.valueOf(cursor.getInt(cursor
						.getColumnIndex(FIELD_DATE)));
				value = Integer.parseInt(dbRecordedDate);
			}
		} catch (Exception e) {
		} finally {
			cursor.close();
			db.close();
		}
		// 0 when the table is empty or the read fails; getDBDate will query again next time, and
		// updateTrafficData treats 0 as an older day.
		return value;
	}

	/**
	 * Resets every row, whatever its type, and writes today's date into it.
	 */
	public void deleteTrafficData() {

		SQLiteDatabase db = getWritableDatabase();

		String date = getCurrentDate();

		// 该操作是通过sql为update类的
		String sql = "UPDATE " + TABLE_TRAFFIC_STATISTICS + " SET " + FIELD_DATE
				+ "= " + date + ", " + FIELD_TOTAL + "= 0, " + FIELD_API_REQUEST
				+ "= 0, " + FIELD_API_RESPONSE + "= 0, " + FIELD_CHAT_REQUEST
				+ "= 0, " + FIELD_CHAT_RESPONSE + "= 0, " + FIELD_STAT + "= 0, "
				+ FIELD_OTHERS + "= 0, " + FIELD_IMG + "= 0, " + FIELD_3RDPARTY
				+ "= 0";

		try {
			db.execSQL(sql);
			// The cache changes only after the update has run without throwing.
			setDBDate(date);
		} catch (Exception e) {
		} finally {
			db.close();
		}
	}


    /**
     * @return id and string of the newest added connection; the elements are
     *         null if no connections left
     */
    public synchronized String[] peek() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        String[] ret = new String[2];

        cursor = db.query(TABLE_CONNECTIONS_, null, null, null, null, null, "ID DESC", "1");
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ret[0] = cursor.getString(0);
            ret[1] = cursor.getString(1);
        }
        cursor.close();
        db.close();
        return ret;
    }

    /**
     * Deletes connection from database with given id
     */
    public synchronized void delete(String id) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_CONNECTIONS_ + " WHERE ID = ?;", new Object[] { id });
        db.close();
    }

    /**
     * Adds connection string to database
     */
    public synchronized void offer(String str) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("INSERT INTO " + TABLE_CONNECTIONS_ + "(CONNECTION) VALUES(?);", new Object[] { str });
        db.close();
    }

    /**
     * @return true if connections queue is empty
     */
    public synchronized boolean isEmpty() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        boolean ret = true;

        cursor = db.query(TABLE_CONNECTIONS_, null, null, null, null, null, "ID DESC", "1");
        if (cursor != null && cursor.getCount() > 0) { ret = false; }
        cursor.close();
        db.close();
        return ret;
    }

    /**
     * A fixed GMT+8 zone means the day changes at the same moment whatever the device's time zone.
     */
    public String getCurrentDate() {
        if (format == null) {
            format = new SimpleDateFormat("yyyyMMdd");
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        }
        return format.format(new Date());
    }
    
    public int getDBDate() {
    	// The table is read only while the cache is 0, so an empty table is read again on each
    	// call.
    	if (dbDate == 0) {
    		dbDate = rawQueryDBDate();
    	}
		return dbDate;
	}
	
	public void setDBDate(int date) {
		this.dbDate = date;
	}

	/**
	 * The string must be digits; otherwise parseInt throws NumberFormatException.
	 */
	public void setDBDate(String date) {
		this.dbDate = Integer.parseInt(date);
	}

}
