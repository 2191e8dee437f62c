/*
 * Builds and keeps a per-device identifier of the form IMEI|MAC|SN, filling any unavailable part
 * with a random value. getNDeviceID is the entry point: it returns a cached static value, or loads
 * the id from SharedPreferences, then from a collocation file, and only then generates a new one.
 * Each stored id is paired with an MD5 check over the id plus signKey, and a mismatch appends
 * "|hacked". saveNDeviceID needs preferences and filesDir, which only getNDeviceID sets, so that
 * call must come first.
 */
package matrix.sdk.count;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class UniqueID {
	
	/**
	 * The names become prefixes of random fallbacks, e.g. "SN_".
	 */
	private enum IdSource {
		IMEI,
		MAC,
		SN;
	}
	
	/**
	 * Process-wide cache; once non-empty, getNDeviceID returns it without reading storage.
	 */
	private static String nDeviceID = "";
	private static final String signKey = "yousaythatyouloverain,butyouopenyourumbrellawhenitrains.（：";
	private static SharedPreferences preferences;
	private static File filesDir;

	@SuppressWarnings("unused")
	private static String getIMEI(Context context) {
		String deviceId = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			// A null result or an exception (which leaves "") is later replaced by getRandom in
			// generateNDeviceID.
			deviceId = telephonyManager.getDeviceId();
		} catch (Exception e) {
		}

		return deviceId;
	}

	/*
	 * Requires the android.permission.ACCESS_WIFI_STATE permission.
	 */
	@SuppressWarnings("unused")
	private static String getLocalMacAddress(Context context) {
		String macAddress = "";
		try {
			WifiManager wifiMgr = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			// A missing WifiManager or connection gives "" instead of throwing.
			WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr
					.getConnectionInfo());

			macAddress = (null == wifiInfo ? "" : wifiInfo.getMacAddress());
		} catch (Exception e) {
		}

		return macAddress;
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("unused")
	private static String getSerialNumber() {
		String serialNumber = "";
		// From GINGERBREAD on, Build.SERIAL is read directly; older releases read the ro.serialno
		// property by reflection, and a failure leaves "".
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			serialNumber = android.os.Build.SERIAL;
		} else {
			try {
				Class<?> c = Class.forName("android.os.SystemProperties");
				Method get = c.getMethod("get", String.class);
				serialNumber = (String) (get.invoke(c, "ro.serialno"));
			} catch (Exception ignored) {
			}
		}

		return serialNumber;
	}
	
    @SuppressLint("TrulyRandom")
	private static String getRandom(String id, IdSource source) {
    	
    	// Null, empty, "null" or "unknown" (any case) is replaced by the source name plus random
    	// 64-bit hex, such as "MAC_3f09a1c2". Leading zeros are dropped, so the hex part can be
    	// shorter than 16 digits.
    	if (id == null || "".equals(id) || "null".equalsIgnoreCase(id) || "unknown".equalsIgnoreCase(id)) {
			return source.name() + "_" + new BigInteger(64, new SecureRandom()).toString(16);
		} else {
			return id;
		}
	}
    
    private static String checkUniqueID(Context context, String deviceId) {
    	if (null == deviceId) {
    		return deviceId;
    	}
    	
		// The substring test only triggers a rewrite, while getRandom replaces just the parts that
		// equal null or unknown exactly. Example: "null|aa:bb|X1" becomes "IMEI_<hex>|aa:bb|X1"
		// and is saved; only three parts are rebuilt, so a "|hacked" suffix is dropped, and fewer
		// than three leaves the id as is.
		if (deviceId.contains("null") || deviceId.contains("unknown") || deviceId.contains("NULL") || deviceId.contains("UNKNOWN")) {
			String[] ids = deviceId.split("\\|");
			if (ids != null && ids.length > 2) {
    			deviceId = getRandom(ids[0], IdSource.IMEI) + "|" + getRandom(ids[1], IdSource.MAC) + "|" + getRandom(ids[2], IdSource.SN);
    			saveNDeviceID(deviceId);
			}
		}
		return deviceId;
	}
    
    private static String checkValidity(String deviceId, String checkCode) {
    	// A null or empty id or check value returns "", which sends getNDeviceID on to the next
    	// source.
    	if (deviceId != null && !"".equals(deviceId) && checkCode != null && !"".equals(checkCode)) {
    		try {
    			String hash = md5Sign(deviceId + signKey);
				// A mismatch or hashing failure tags and saves the id; saving rehashes the tagged
				// id, so later loads pass the check and keep the tag.
				if (!hash.equals(checkCode)) {
					deviceId += "|hacked";
					saveNDeviceID(deviceId);
				}
			} catch (Exception e) {
				deviceId += "|hacked";
				saveNDeviceID(deviceId);
			}
    		return deviceId;
		}
		return "";
    }
    
    private static String md5Sign(String input) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(input.getBytes("utf-8"));
		return bytesToString(md5.digest());
	}
    
    private static String bytesToString(byte[] bytes) {
    	
		if (null == bytes || bytes.length == 0) {
			return null;
		}

		StringBuffer buf = new StringBuffer("");
		// Each byte becomes two lowercase hex digits: 0xff is read as -1, raised to 255 and
		// printed "ff", while 10 is zero-padded to "0a".
		for (int offset = 0; offset < bytes.length; ++offset) {
			int i = bytes[offset];
			if (i < 0) {
				i += 256;
			}
			if (i < 16) {
				buf.append("0");
			}
			buf.append(Integer.toHexString(i));
		}
		
		return buf.toString();
	}

	private static String generateNDeviceID(Context context) {
		return getRandom(getIMEI(context), IdSource.IMEI) + "|"
				+ getRandom(getLocalMacAddress(context), IdSource.MAC) + "|"
				+ getRandom(getSerialNumber(), IdSource.SN);
	}
	
	/**
	 * preferences and filesDir must already be set, which only getNDeviceID does. If hashing
	 * fails, an empty check value is stored.
	 */
	private static void saveNDeviceID(String deviceid) {
		String key = "";
		try {
			key = md5Sign(deviceid + signKey);
		} catch (Exception e) {
		}
		// Both preference keys and the file receive the same pair, so either store can restore the
		// id.
		preferences.edit().putString("ndeviceid", deviceid).commit();
		preferences.edit().putString("check_deviceid", key).commit();
		CollocationFile.writeCollocationFile(filesDir, deviceid, key);
	}

	public static String getNDeviceID(Context context) {
		if (nDeviceID == null || "".equals(nDeviceID)) {

			// read id from preference
			try {
				// The first caller's context fixes preferences and filesDir for all later calls.
				if (preferences == null) {
					preferences = PreferenceManager.getDefaultSharedPreferences(context);
					filesDir = context.getFilesDir();
				}
				nDeviceID = checkValidity(preferences.getString("ndeviceid", ""), preferences.getString("check_deviceid", ""));

				if ("".equals(nDeviceID)) {
					// read id from config file
					String deviceInfo = CollocationFile.readCollocationFile(filesDir);
					// An empty file means no stored id was found, so a new one is generated and
					// written to both stores.
					if ("".equals(deviceInfo)) {
						// regenerate
						nDeviceID = generateNDeviceID(context);
						// save preference
						saveNDeviceID(nDeviceID);
					} else {
						// The file holds the id and its check on two CRLF-separated lines; fewer
						// than two lines leaves nDeviceID empty, so the next call tries again.
						String[] devices = deviceInfo.split("\r\n");
						if (devices != null && devices.length > 1) {
							nDeviceID = checkUniqueID(context, checkValidity(devices[0], devices[1]));
						}
					}
				} else {
					// An id from preferences that passed validation is still checked for null or
					// unknown parts.
					nDeviceID = checkUniqueID(context, nDeviceID);
				}
			} catch (Exception e) {
			}
		}
		// Exceptions above are swallowed, so this can be "" when every step failed.
		return nDeviceID;
	}
}
