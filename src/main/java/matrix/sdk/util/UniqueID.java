/*
 * Builds one device identifier of the form IMEI|MAC|SN, keeps it in a static field for the
 * process, and persists it with an MD5 check code. getNewDeviceID reads the stored ID and code
 * from default shared preferences, then tries the FileHelper copy, and generates a new ID only
 * when both give nothing. An ID whose code doesn't match gets "|hacked" appended, and an ID
 * holding null or unknown markers has those parts replaced by random values; both cases are saved
 * again. saveNDeviceID writes to preferences, so getNewDeviceID must set preferences before
 * anything saves.
 */
package matrix.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class UniqueID {

	/**
	 * Empty until getNewDeviceID produces an ID; once it is non-empty, later calls return it
	 * without reading storage.
	 */
	private static String nDeviceID = "";
	private static SharedPreferences preferences;
	/**
	 * Appended to the ID before hashing, so the check code depends on both; changing it makes
	 * every stored code mismatch.
	 */
	private static final String signKey = "yousaythatyouloverain,butyouopenyourumbrellawhenitrains.（：";
	
	/**
	 * Each constant's name is the prefix getRandom puts on a generated replacement.
	 */
	private enum IdSource{
		IMEI,MAC,SN
	}

	/**
	 * Any exception yields "", which getRandom then treats as missing.
	 */
	private static String getIMEI(Context applicationContext) {
	    try{
	        TelephonyManager telephonyManager = (TelephonyManager) applicationContext. getSystemService( Context.TELEPHONY_SERVICE);
	        return telephonyManager.getDeviceId();
	    }catch(Exception e){
	        return "";
	    }
	}

	private static String getLocalMacAddress(Context applicationContext) {
		try{
		    WifiManager wifi = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
		    WifiInfo info = wifi.getConnectionInfo();
		    return info.getMacAddress();
		}catch(Exception e){
			return "";
		}
	}

	@SuppressLint("NewApi")
	private static String getSerialNumber(){
	    String serialNumber = "";
	    // Before API 9 the serial is read from the ro.serialno system property through reflection;
	    // any failure there leaves "".
	    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
	    	serialNumber = android.os.Build.SERIAL; 
	    }else{
	    	try {
	    		Class<?> c = Class.forName("android.os.SystemProperties");
	    	    Method get = c.getMethod("get", String.class);
	    	    serialNumber = (String) get.invoke(c, "ro.serialno");

	    	} catch (Exception e) { 
	    	}
	    }
	    return serialNumber;
	}

	@SuppressLint("TrulyRandom")
	private static String getRandom(String origin ,IdSource source){
		// Null, empty, "null" or "unknown" in any case count as missing. The replacement is the
		// source name, "_" and a random 64-bit hex number, such as "SN_3f9c". The hex has no
		// leading zeros, so its length varies up to 16 digits.
		if(origin != null && !"".equals(origin) && !"null".equalsIgnoreCase(origin) && !"unknown".equalsIgnoreCase(origin))
			return origin;
		else
			return source.name()+"_"+new BigInteger(64, new SecureRandom()).toString(16);
	}
	
	/**
	 * Matching is by substring in lower or upper case only. The first three "|" parts go through
	 * getRandom, so good parts stay; "null|m|s" becomes "IMEI_<hex>|m|s" and is saved. A fourth
	 * part such as "hacked" is not carried over.
	 */
	private static String checkUniqueID(Context context,String uniqueID){
		if(uniqueID == null)
			return uniqueID;
		if(uniqueID.contains("null") || uniqueID.contains("unknown") || uniqueID.contains("NULL") || uniqueID.contains("UNKNOWN")){
			String[] parts = uniqueID.split("\\|");
			if(parts != null && parts.length > 2){
				uniqueID = getRandom(parts[0],IdSource.IMEI) + "|" + getRandom(parts[1],IdSource.MAC) + "|" + getRandom(parts[2],IdSource.SN);
				saveNDeviceID(uniqueID);
			}
		}
		return uniqueID;
	}
	

	/**
	 * Returning "" for a missing value or code sends getNewDeviceID to the file copy. On a
	 * mismatch the suffixed ID is saved with a fresh code, so the next read validates it and the
	 * suffix is not added twice.
	 */
	private static String checkValidity(String newDeviceID,String checkDeviceID){
		if (newDeviceID == null || "".equals(newDeviceID) || checkDeviceID == null || "".equals(checkDeviceID))
			return "";
		try {
			String signValue = md5Sign(newDeviceID+signKey);
			if (!signValue.equals(checkDeviceID)) {
				newDeviceID += "|hacked";
				saveNDeviceID(newDeviceID);
			}
		} catch (Exception e) {
			newDeviceID += "|hacked";
			saveNDeviceID(newDeviceID);
		}
		return newDeviceID;
	}
	
	private static String md5Sign(String originalText) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(originalText.getBytes("utf-8"));
		return bytesToString(md5.digest());
	}
	
	/**
	 * Each byte becomes two lowercase hex digits: -1 becomes 255, giving "ff", and 10 gives "0a".
	 * A 16-byte MD5 digest therefore gives 32 characters.
	 */
	private static String bytesToString(byte[] bytes) {
		if (bytes == null || bytes.length == 0)
			return null;

		StringBuffer stringBuffer = new StringBuffer("");
		for (int i = 0; i < bytes.length; i++) {
			int intValue = bytes[i];
			if (intValue < 0)
				intValue += 256; // negative to positive
			if (intValue < 16)
				stringBuffer.append("0");
			stringBuffer.append(Integer.toHexString(intValue));
		}
		return stringBuffer.toString();
	}

	private static String generateNDeviceID(Context context) {
		return getRandom(getIMEI(context),IdSource.IMEI)+"|"+getRandom(getLocalMacAddress(context),IdSource.MAC)+"|"+getRandom(getSerialNumber(),IdSource.SN);
	}
	
	/**
	 * If hashing fails, the code is stored as "", so checkValidity returns "" for this ID on the
	 * next read.
	 */
	private static void saveNDeviceID(String nDeviceID){
		String deviceIDCheckCode = "";
		try{
			deviceIDCheckCode = md5Sign(nDeviceID+signKey);
		}catch(Exception e){}
		preferences.edit().putString("ndeviceid",nDeviceID).commit();
		preferences.edit().putString("check_deviceid",deviceIDCheckCode).commit();
		FileHelper.setUniqueIDToFile(nDeviceID,deviceIDCheckCode);
	}

	public static String getNewDeviceID(Context context) {
		try {
			if (nDeviceID == null || "".equals(nDeviceID)) {
				if (preferences == null) 
					preferences = PreferenceManager.getDefaultSharedPreferences(context);
				// checkValidity returns "" when the preferences hold no ID or code, and only then
				// is the file copy tried.
				nDeviceID = checkValidity(preferences.getString("ndeviceid", ""),preferences.getString("check_deviceid", ""));
				if ("".equals(nDeviceID)) {
					String nDeviceIDInfoInFile = FileHelper.getUniqueIDFromFile();
					if ("".equals(nDeviceIDInfoInFile)) {
						nDeviceID = generateNDeviceID(context);
						saveNDeviceID(nDeviceID);
					} else {
						// The file text holds the ID and its check code separated by CRLF.
						String[] ss = nDeviceIDInfoInFile.split("\r\n");
						// With fewer than two lines nDeviceID stays "", and the next call tries
						// storage again.
						if (ss != null && ss.length > 1) {
							nDeviceID = checkUniqueID(context, checkValidity(ss[0],ss[1]));
						}
					}
				} else
					nDeviceID = checkUniqueID(context, nDeviceID);
			}
		} catch (Exception ex) {
		}
		// Exceptions above are swallowed, so this may be "" or an ID set before the failure.
		return nDeviceID;
	}
}
