/*
 * Persists each event as a data_slice row holding its type code and its string map as JSON text,
 * and reads rows back as maps. lastRowId, queryByType and deleteUpTo share one rowid bound, so a
 * caller can fix the bound first and then read and delete against that same set of rows. Every
 * database call goes through the single CountDbHelper.
 */
package matrix.sdk.count;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stores each event as one row of data_slice. Insert, delete and queries hold lock.
 */
class SliceStore {

    private static volatile SliceStore instance;
    /**
     * Java monitors are reentrant, so the open helpers can take lock again inside the public
     * methods that already hold it.
     */
    Object lock = new Object();
    private static CountDbHelper dbHelper;

    /**
     * Double-checked creation; the first Context wins because dbHelper is assigned only by the
     * constructor.
     */
    public static SliceStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CountDbHelper.class) {
                if (instance == null) {
                    instance = new SliceStore(context);
                }
            }
        }
        return instance;
    }

    private SliceStore(Context context) {
        dbHelper = CountDbHelper.getInstance(context);
    }

    private SQLiteDatabase openReadable() {
        synchronized (lock) {
            return dbHelper.getReadableDatabase();
        }
    }

    private SQLiteDatabase openWritable() {
        synchronized (lock) {
            return dbHelper.getWritableDatabase();
        }
    }

    /**
     * type is an EventType code. Any exception is ignored and the row is simply not stored; the
     * database is closed in either case.
     */
    public void insert(int type, Map<String, String> data) {
        synchronized (lock) {
            SQLiteDatabase db = null;
            try {
                db = openWritable();
                ContentValues values = new ContentValues();
                values.put("type", type);
                values.put("data", new JSONObject(data).toString());
                // SQLiteDatabase.insert returns the new rowid, or -1 on failure, which is what
                // this log shows.
                Log.d("CountSdk", "insert============" + db.insert("data_slice", null, values));
                Log.d("CountSdk", EventType.nameOf(type) + ":" + data.toString());

            } catch (Exception e) {
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    public void deleteByType(int type) {
        synchronized (lock) {
            SQLiteDatabase db = openWritable();
            // -1 empties the whole table; any other value deletes only rows of that type code.
            if (type == -1) {
                Log.d("CountSdk",
                        "delete==type == -1 all=====" + db.delete("data_slice", null, null));
            } else {
                Log.d("CountSdk", "delete==type == other=====" + db.delete("data_slice", "type=?",
                        new String[]{type + ""}));
            }
        }
    }

    /**
     * Deletes the rows up to lastRowId, so rows inserted after lastRowId was read stay.
     */
    public void deleteUpTo(long lastRowId) {
        synchronized (lock) {
            SQLiteDatabase db = openWritable();
            Log.d("CountSdk", "delete==rowid <= " + lastRowId + "=====" + db.delete("data_slice",
                    "rowid<=?", new String[]{lastRowId + ""}));
        }
    }

    /**
     * The largest rowid stored, 0 when the table is empty.
     */
    public long lastRowId() {
        long rowId = 0;
        synchronized (lock) {
            SQLiteDatabase db = openReadable();
            // On an empty table max() still returns one row holding NULL, which getLong reads as
            // 0.
            Cursor c = db.rawQuery("SELECT max(rowid) FROM data_slice", null);
            try {
                if (c.moveToNext()) {
                    rowId = c.getLong(0);
                }
            } finally {
                c.close();
            }
        }
        return rowId;
    }

    /**
     * Rows of the type up to lastRowId. Returns an empty list when nothing matches. A row whose
     * data fails to parse adds a null entry.
     */
    public List<Map<String, String>> queryByType(int type, long lastRowId) {
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        synchronized (lock) {
            SQLiteDatabase db = openReadable();
            // Both bounds go in as string arguments; rowid<= leaves out rows inserted after the
            // bound was taken. Example: bound 5 with rows 1 to 7 of this type returns rows 1 to 5.
            Cursor c = db.query("data_slice", null, "type=? AND rowid<=?",
                    new String[]{type + "", lastRowId + ""}, null, null, null, null);
            try {
                // An exception ends the loop, and the rows read so far are still returned.
                while (c.moveToNext()) {
                    result.add(parseMap(c.getString(c.getColumnIndex("data"))));
                }
            } catch (Exception e) {

            } finally {
                c.close();
            }
        }
        return result;
    }

    public int countByType(int type) {
        int count = 0;
        synchronized (lock) {
            SQLiteDatabase db = openReadable();
            // count(1) always yields one row; on an exception count stays 0.
            Cursor c = db.rawQuery("SELECT count(1) FROM data_slice WHERE type=?",
                    new String[]{type + ""});
            try {
                if (c.moveToNext()) {
                    count = c.getInt(0);
                }
            } catch (Exception e) {

            } finally {
                c.close();
            }
        }
        return count;
    }

    /**
     * Each value is stored as its toString form, so every returned value is a String; any parse
     * failure returns null instead of a partial map.
     */
    private Map<String, String> parseMap(String jsonStr) {
        try {
            JSONObject object = new JSONObject(jsonStr);
            Iterator<String> keys = object.keys();
            Map<String, String> map = new HashMap<String, String>();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key).toString());
            }
            return map;
        } catch (Exception e) {
        }
        return null;
    }

}
