/*
 * Opens the dalmelia_sdk_db SQLite database, which holds a connections queue and a
 * traffic_statistics table with one counter row per network type. The single instance is created
 * on the first getInstance call, using ManagerCenter's context. On first creation, onCreate builds
 * both tables and seeds a wifi row and a mobile row with today's date in one transaction. It then
 * stores that date in DataBaseManager, so its cached date matches the rows.
 */
package matrix.sdk.countly;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import matrix.sdk.util.ManagerCenter;

/**
 * SQLiteOpenHelper for Database management
 *
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	/**
	 * These column names also serve as segment keys when DataBaseManager reports the traffic rows.
	 */
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_DATE = "date";
	public static final String FIELD_TOTAL = "total";
	public static final String FIELD_API_REQUEST = "api_request";
	public static final String FIELD_API_RESPONSE = "api_response";
	public static final String FIELD_CHAT_REQUEST = "chat_request";
	public static final String FIELD_CHAT_RESPONSE = "chat_response";
	public static final String FIELD_STAT = "stat";
	public static final String FIELD_OTHERS = "others";
	public static final String FIELD_IMG = "img";
	public static final String FIELD_3RDPARTY = "thirdparty";

	public static final String TABLE_CONNECTIONS_ = "connections";
	public static final String TABLE_TRAFFIC_STATISTICS = "traffic_statistics";
	public static final String DATABASE_NAME = "dalmelia_sdk_db";
	public static final int DATABASE_VERSION = 1;

	/**
	 * IDs grow with each insert; DataBaseManager.peek orders by ID to find the newest entry.
	 */
	public static final String CONNECTIONS_TABLE_CREATE = "CREATE TABLE " + TABLE_CONNECTIONS_
			+ " (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, CONNECTION TEXT NOT NULL);";
	
	/**
	 * Counters are VARCHAR columns defaulting to '0'. Because type has no UNIQUE constraint, the
	 * REPLACE below acts as a plain insert.
	 */
	private final String sql_create_traffic_statistics_table = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_TRAFFIC_STATISTICS + " (rowid INTEGER PRIMARY KEY, "
			+ "type VARCHAR, date VARCHAR DEFAULT '0', total VARCHAR DEFAULT '0', api_request "
			+ "VARCHAR DEFAULT '0', api_response VARCHAR DEFAULT '0', chat_request VARCHAR "
			+ "DEFAULT '0', chat_response VARCHAR DEFAULT '0', stat VARCHAR DEFAULT '0', "
			+ "others VARCHAR DEFAULT '0', img VARCHAR DEFAULT '0', thirdparty  VARCHAR DEFAULT '0')";
	
	private final String sql_replace_traffic_type = "REPLACE INTO "
			+ TABLE_TRAFFIC_STATISTICS + "(type,date)VALUES(?,?)";

	/**
	 * @return singleton instance of {@link DataBaseHelper}
	 */
	public static DataBaseHelper getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Static nested class to create instance on first demand exactly
	 */
	private static class InstanceHolder {
		/**
		 * The holder class is initialized on the first getInstance call, and class initialization
		 * creates exactly one instance; ManagerCenter must already have a context by then.
		 */
		private static final DataBaseHelper instance = new DataBaseHelper(ManagerCenter.getInstance().getContext());
	}

	/**
	 * Constructor
	 */
	private DataBaseHelper(Context context) {
		// SQLiteOpenHelper calls onCreate the first time the database is opened and no file exists
		// yet.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String date = DataBaseManager.getInstance().getCurrentDate();
		try {
			db.beginTransaction();
			db.execSQL(CONNECTIONS_TABLE_CREATE);
			db.execSQL(sql_create_traffic_statistics_table);
			db.execSQL(sql_replace_traffic_type, new Object[]{
					TrafficData.TYPE_WIFI, date});
			db.execSQL(sql_replace_traffic_type, new Object[]{
					TrafficData.TYPE_MOBILE, date});
			// Only if all four statements succeed; an exception skips both this and setDBDate, so
			// endTransaction rolls back the whole batch.
			db.setTransactionSuccessful();
			DataBaseManager.getInstance().setDBDate(date);
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Empty, so raising DATABASE_VERSION would change nothing in the schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
