/*
 * Stores door keys and open-auth records in the local SQLite database opened through
 * KeyDatabaseHelper, behind one process-wide instance. Keys in key_list are read through queryKeys
 * and cursorToKeyBean. Open-auth records in open_key_list are written by insertOpenAuth and read
 * by getOpenAuths through cursorToOpenAuth. The AuthId column holds the auth id encrypted with the
 * app key from TslConfig, and reading decrypts it with a fresh lookup of that key. saveOpenAuths
 * replaces the whole open_key_list table rather than merging into it.
 */
package com.dorsario.lock.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsario.lock.library.util.Utils;
import com.dorsario.lock.sdk.TslConfig;
import com.dorsario.lock.sdk.check.AuthException;
import com.dorsario.lock.sdk.crypto.CryptoUtils;
import com.dorsario.lock.sdk.key.bean.KeyBean;
import com.dorsario.lock.sdk.key.bean.TerminusOpenAuthBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名: KeyDatabase
 */

public class KeyDatabase {
    //数据库
    private static volatile KeyDatabase instance;
    /**
     * Writable handle opened once in the constructor and shared by every query for the life of the
     * instance.
     */
    private SQLiteDatabase db;
    private final Context appContext;

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside the lock stops two threads that both saw null from building two instances.
     */
    public static KeyDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (KeyDatabase.class) {
                if (instance == null) {
                    // Only the application context is kept, so the singleton does not hold on to
                    // whatever Activity or Service first called this.
                    instance = new KeyDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private KeyDatabase(Context context) {
        this.appContext = context.getApplicationContext();
        // Opening at schema version 4 makes the helper run onCreate on a new file or
        // onUpgrade/onDowngrade on an older or newer one before the handle is returned.
        KeyDatabaseHelper dbHelper = new KeyDatabaseHelper(appContext, "terminus.db", 4);
        db = dbHelper.getWritableDatabase();
    }


    /**
     * 通过mac来查找
     */
    public KeyBean findKeyByMac(String mac, KeyBean keyBean) {
        // queryKeys returns null when the query fails, which is why the result is checked before
        // looping.
        List<KeyBean> list = queryKeys("select * from key_list where key_mac = ?", new String[]{String.valueOf(mac)});
        if (list == null) {
            return null;
        }
        // Returns the first key with this mac whose id differs from keyBean's, so passing a key
        // asks whether another key shares its mac; for rows A and B with the same mac and keyBean
        // id A, B is returned. A null keyBean returns the first row.
        for (KeyBean tempKey : list) {
            //根据id去除自已
            if (keyBean == null || !TextUtils.equals(keyBean.id, tempKey.id)) {
                return tempKey;
            }
        }
        return null;
    }

    public void clearKeys() {
        try {
            // Both deletes run in one transaction; if either throws, setTransactionSuccessful is
            // skipped, endTransaction rolls both back, and the exception is rethrown after
            // logging.
            db.beginTransaction();
            // Rows with source 1, and any source other than 2 or 3, are kept.
            db.execSQL("delete from key_list where source in(3,2)");
            db.execSQL("delete from office_info");
            //加入事务
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
            throw e;
        } finally {
            //事务结束
            db.endTransaction();
        }
    }

    /**
     * The clear commits on its own before any insert runs. A null list leaves the table empty and
     * returns 0; otherwise the result is the sum of each insertOpenAuth return value.
     */
    public int saveOpenAuths(List<TerminusOpenAuthBean> values) {
        clearOpenAuths();
        int length = 0;
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                length += insertOpenAuth(values.get(i));
            }
        }
        return length;
    }

    public int insertOpenAuth(TerminusOpenAuthBean mTerminusKeyInfo) {
        ContentValues values = new ContentValues();
        // The key is deviceId joined to the plain authId, e.g. "D1" and "A7" give "D1A7";
        // deleteOpenAuth rebuilds the same string, so both must change together. A second record
        // with the same pair breaks the primary key, and the insert then yields -1.
        values.put("OpenId", mTerminusKeyInfo.deviceInfo.deviceId + mTerminusKeyInfo.authInfo.authId);

        values.put("DeviceId", mTerminusKeyInfo.deviceInfo.deviceId);
        values.put("Name", mTerminusKeyInfo.deviceInfo.name);
        values.put("Mac", mTerminusKeyInfo.deviceInfo.mac);
        values.put("Secret", mTerminusKeyInfo.deviceInfo.secret);
        values.put("FunctionBits", mTerminusKeyInfo.deviceInfo.functionBits);
        values.put("Location", mTerminusKeyInfo.deviceInfo.location);
        values.put("Type", mTerminusKeyInfo.deviceInfo.type);
        // The cipher is stored after conversion by Utils.convertCipher with the device type;
        // cursorToOpenAuth reads it back as stored, without converting it again.
        values.put("Cipher", Utils.convertCipher(mTerminusKeyInfo.deviceInfo.cipher, mTerminusKeyInfo.deviceInfo.type));

        // encryptAuthId throws for a null or empty authId, so no row is written in that case. An
        // encryption error writes no row and returns -1.
        String encryptedAuthId = encryptAuthId(mTerminusKeyInfo.authInfo.authId);
        if (encryptedAuthId == null) {
            return -1;
        }
        values.put("AuthId", encryptedAuthId);
        // With no time list the Time column stays null, which cursorToOpenAuth treats as no list.
        if (mTerminusKeyInfo.authInfo.timeList != null){
            values.put("Time", new Gson().toJson(mTerminusKeyInfo.authInfo.timeList));
        }
        values.put("Times", mTerminusKeyInfo.authInfo.times);
        values.put("UseTimes", mTerminusKeyInfo.authInfo.useTimes);
        values.put("NumberLimit", mTerminusKeyInfo.authInfo.numberLimit);
        values.put("TimeLimit", mTerminusKeyInfo.authInfo.timeLimit);
        values.put("IsSecond", mTerminusKeyInfo.authInfo.isSecond);
        // Stored as 1 or 0; reading compares the column to 1.
        values.put("Invalid", mTerminusKeyInfo.authInfo.invalid ? 1 : 0);

        int temp = 0;
        try {
            // SQLiteDatabase.insert returns the new row id, or -1 when the row cannot be written;
            // the long is narrowed to int.
            temp = (int) db.insert("open_key_list", null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Returns an empty list for an empty table, null if the query itself fails, and the rows read
     * so far if an SQLException occurs mid-loop. A RuntimeException from decryptAuthId is not
     * caught here, but the finally block still closes the cursor.
     */
    public ArrayList<TerminusOpenAuthBean> getOpenAuths() {
        Cursor cursor = null;
        ArrayList<TerminusOpenAuthBean> keyGroupList = null;
        try {
            String sql = "select * from open_key_list";
            cursor = db.rawQuery(sql, null);
            keyGroupList = new ArrayList<TerminusOpenAuthBean>();
            while (cursor.moveToNext()) {
                TerminusOpenAuthBean keyBean = cursorToOpenAuth(cursor);
                keyGroupList.add(keyBean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return keyGroupList;
    }

    public void clearOpenAuths() {
        try {
            db.beginTransaction();
            db.execSQL("delete from open_key_list");
            //加入事务
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
            throw e;
        } finally {
            //事务结束
            db.endTransaction();
        }

    }

    /**
     * Returns the number of rows deleted, which is 0 when no OpenId matches or when the delete
     * fails.
     */
    public int deleteOpenAuth(TerminusOpenAuthBean ki) {
        int temp = 0;
        try {
            temp = db.delete("open_key_list", "OpenId=?", new String[]{ki.deviceInfo.deviceId + ki.authInfo.authId});
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        return temp;
    }

    private TerminusOpenAuthBean cursorToOpenAuth(Cursor cursor) {
        TerminusOpenAuthBean mTerminusKeyInfo = new TerminusOpenAuthBean();
        TerminusOpenAuthBean.DeviceInfo mDeviceInfo = new TerminusOpenAuthBean.DeviceInfo();

        mDeviceInfo.deviceId = cursor.getString(cursor.getColumnIndex("DeviceId"));
        mDeviceInfo.name = cursor.getString(cursor.getColumnIndex("Name"));
        mDeviceInfo.mac = cursor.getString(cursor.getColumnIndex("Mac"));
        mDeviceInfo.secret = cursor.getString(cursor.getColumnIndex("Secret"));
        mDeviceInfo.functionBits = cursor.getInt(cursor.getColumnIndex("FunctionBits"));
        mDeviceInfo.location = cursor.getString(cursor.getColumnIndex("Location"));
        mDeviceInfo.cipher = cursor.getString(cursor.getColumnIndex("Cipher"));
        mDeviceInfo.type = cursor.getInt(cursor.getColumnIndex("Type"));

        TerminusOpenAuthBean.AuthInfo mAuthInfo = new TerminusOpenAuthBean.AuthInfo();

        // An empty or null AuthId column makes decryptAuthId throw; a decryption error leaves
        // authId null.
        mAuthInfo.authId = decryptAuthId(cursor.getString(cursor.getColumnIndex("AuthId")));

        String timeJson = cursor.getString(cursor.getColumnIndex("Time"));
        // A null or empty Time column leaves timeList at its default.
        if (!TextUtils.isEmpty(timeJson))
            mAuthInfo.timeList = new Gson().fromJson(timeJson, new TypeToken<List<TerminusOpenAuthBean.AuthTime>>() {
            }.getType());
        mAuthInfo.times = cursor.getInt(cursor.getColumnIndex("Times"));
        mAuthInfo.useTimes = cursor.getInt(cursor.getColumnIndex("UseTimes"));
        mAuthInfo.numberLimit = cursor.getInt(cursor.getColumnIndex("NumberLimit"));
        mAuthInfo.timeLimit = cursor.getInt(cursor.getColumnIndex("TimeLimit"));
        mAuthInfo.isSecond = cursor.getInt(cursor.getColumnIndex("IsSecond"));
        mAuthInfo.invalid = cursor.getInt(cursor.getColumnIndex("Invalid")) == 1;

        mTerminusKeyInfo.authInfo = mAuthInfo;
        mTerminusKeyInfo.deviceInfo = mDeviceInfo;

        return mTerminusKeyInfo;
    }

    /**
     * Shared by the key lookups: runs the query with bound arguments and maps every row; returns
     * null if the query fails and always closes the cursor.
     */
    private ArrayList<KeyBean> queryKeys(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        ArrayList<KeyBean> keyGroupList = null;
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            keyGroupList = new ArrayList<KeyBean>();
            while (cursor.moveToNext()) {
                KeyBean keyBean = cursorToKeyBean(cursor);
                keyGroupList.add(keyBean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return keyGroupList;
    }

    private KeyBean cursorToKeyBean(Cursor cursor) {
        KeyBean keyBean = new KeyBean();
        keyBean.id = cursor.getString(cursor.getColumnIndex("id"));
        keyBean.name = cursor.getString(cursor.getColumnIndex("name"));
        keyBean.type = cursor.getInt(cursor.getColumnIndex("type"));
        keyBean.cipher = cursor.getString(cursor.getColumnIndex("cipher"));
        // Any positive value counts as shareable; otherwise the field keeps its default.
        if (cursor.getInt(cursor.getColumnIndex("is_shareable")) > 0)
            keyBean.isShareable = true;
        keyBean.mac = cursor.getString(cursor.getColumnIndex("key_mac"));

        if (cursor.getInt(cursor.getColumnIndex("source")) == 1)
            keyBean.isFromSourceOne = true;
        keyBean.keyFlag = cursor.getInt(cursor.getColumnIndex("key_flag"));
        keyBean.authType = cursor.getInt(cursor.getColumnIndex("auth_type"));
        // The time, group, state and flag columns are read only for rows whose source is not 1 and
        // whose auth_type is zero or more; other rows keep the KeyBean defaults for those fields.
        if (!keyBean.isFromSourceOne && keyBean.authType >= 0) {
            keyBean.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
            keyBean.endTime = cursor.getLong(cursor.getColumnIndex("end_time"));
            keyBean.createTime = cursor.getLong(cursor.getColumnIndex("create_time"));
            keyBean.userFrom = cursor.getString(cursor.getColumnIndex("user_from"));
            keyBean.userFromName = cursor.getString(cursor.getColumnIndex("user_from_name"));
            keyBean.sort = cursor.getInt(cursor.getColumnIndex("sort"));
            keyBean.state = cursor.getInt(cursor.getColumnIndex("state"));
            keyBean.lockCode = cursor.getString(cursor.getColumnIndex("lock_code"));
            keyBean.groupId = cursor.getInt(cursor.getColumnIndex("group_id"));
            keyBean.groupName = cursor.getString(cursor.getColumnIndex("group_name"));
            keyBean.limitOpen = cursor.getInt(cursor.getColumnIndex("IsLimitOpen"));
            keyBean.flag = cursor.getInt(cursor.getColumnIndex("flag"));
            // Only the lowest bit is tested: flag 5 (binary 101) sets isFlagBitSet, flag 4 (binary
            // 100) does not.
            if ((keyBean.flag & 0x01) != 0) {
                keyBean.isFlagBitSet = true;
            }
            keyBean.keyGroup = cursor.getString(cursor.getColumnIndex("key_group"));
        }
        if (cursor.getInt(cursor.getColumnIndex("is_show")) > 0)
            keyBean.isShow = true;

        // Computed from the stored mac on every read, not read from a column.
        keyBean.resolvedMac = Utils.resolveMac(appContext, keyBean.mac);

        return keyBean;
    }

    /**
     * An AuthException from CryptoUtils is logged and turned into a null result rather than
     * thrown; the app key is fetched from TslConfig on each call.
     */
    private String encryptAuthId(String authId) {
        String encryptValue;
        if (!TextUtils.isEmpty(authId)) {
            try {
                encryptValue = CryptoUtils.encrypt(authId, TslConfig.getInstance(appContext).getAppKey());
            } catch (AuthException e) {
                e.printStackTrace();
                encryptValue = null;
            }
        } else {
            throw new RuntimeException("加密的字符串不能为空： " + authId);
        }
        return encryptValue;
    }

    /**
     * Mirrors encryptAuthId: empty input throws, an AuthException gives null, and the key comes
     * from the same TslConfig lookup.
     */
    private String decryptAuthId(String value) {
        String decryptValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                decryptValue = CryptoUtils.decrypt(value, TslConfig.getInstance(appContext).getAppKey());
            } catch (AuthException e) {
                e.printStackTrace();
                decryptValue = null;
            }
        } else {
            throw new RuntimeException("加密的字符串不能为空格： " + value);
        }
        return decryptValue;
    }
}
