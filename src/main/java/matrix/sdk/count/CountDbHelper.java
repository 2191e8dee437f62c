/*
 * Singleton SQLite helper for the event store: the first getInstance call opens the database at
 * version 1, and onCreate builds the data_slice table that SliceStore reads and writes.
 */
package matrix.sdk.count;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class CountDbHelper extends SQLiteOpenHelper {

    private static volatile CountDbHelper instance;

    /**
     * Double-checked locking on a volatile field; the first caller's Context is kept and later
     * contexts are ignored.
     */
    public static CountDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CountDbHelper.class) {
                if (instance == null) {
                    instance = new CountDbHelper(context);
                }
            }
        }
        return instance;
    }

    private CountDbHelper(Context context) {
        super(context, "dalmelia_count_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // rowid INTEGER PRIMARY KEY aliases SQLite's rowid, so a new row gets an id above the
        // current largest; SliceStore's rowid<= bounds depend on this.
        db.execSQL("CREATE TABLE IF NOT EXISTS data_slice (rowid INTEGER PRIMARY KEY, type INTEGER NOT NULL, data  TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
