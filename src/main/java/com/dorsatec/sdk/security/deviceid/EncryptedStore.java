/*
 * Keeps a JSON map of collected values that NativeStoreStrategy encodes and splits into up to
 * maxSplitParts pieces. Each piece sits under the dst key in one of several properties files on
 * external storage. joinSplitValues reads the pieces from every file, has splitArray rebuild the
 * whole string, and writes the resulting pieces back to the files when that succeeds.
 * readStoredMap and getStoredValueMap decode the rebuilt string into JSON. saveValues merges new
 * entries into the stored JSON, re-encodes it, splits it and writes each piece to its file.
 * getChangedValues compares a freshly collected map with the stored one. No in-memory copy is
 * kept, so every call goes back to the files.
 */
package com.dorsatec.sdk.security.deviceid;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorsatec.sdk.security.base.ConfigProvider;
import com.dorsatec.sdk.security.base.util.Log2;

/**
 * Manages storage of values.
 */
@TargetApi(9)
public class EncryptedStore {

    /**
     * Property name for a stored piece. It is used bare for default hosts and followed by the host
     * suffix for any other host.
     */
    public static String dstKey = "dst";
    /**
     * Number of pieces requested from splitString and splitArray.
     */
    private static int maxSplitParts = 5;
    private static String logTag = "";
    /**
     * Suffixes tried in array order when reading under a default host; the first non-empty value
     * wins.
     */
    private static final String[] serverUrls = { "", "https://pws.vendor.example/did", "http://cloud.vendor.example/did", "http://did.vendor.example" };
    /**
     * Suffixes treated as default hosts. Reads then try every serverUrls variant, and writes use
     * the bare dst key.
     */
    private static final String[] knownServerUrls = { "https://pws.vendor.example/did", "http://cloud.vendor.example/did", "http://did.vendor.example" };

    /**
     * Matches by exact string equality. Both callers test for null before calling, so suffix is
     * never null here.
     */
    private static boolean isKnownServer(String suffix) {
        boolean isContain = false;
        for (String serverUrl : knownServerUrls) {
            if (suffix.equals(serverUrl)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * Returns one text per file, in the same index order that saveFile3_4 uses.
     */
    private static ArrayList<String> readStoredPropertyValues() {
        String basePath = Environment.getExternalStorageDirectory().toString();
        return NativeStoreStrategy.getFileListValues3_4(basePath);
    }

    private static void writePropertyFile(String buf, int i) {
        String basePath = Environment.getExternalStorageDirectory().toString();
        NativeStoreStrategy.saveFile3_4(basePath, buf, i);
    }

    /**
     * Goes through getStoredValue, so a value found only in DeviceIdProvider's files also counts
     * as present.
     */
    private static boolean isValueMissing(Context context, String propertyKey) {
        String value = getStoredValue(context, propertyKey);
        if (value == null || "".equals(value)) {
            return true;
        }
        return false;
    }

    public static boolean isAppTypeMissing(Context context) {
        return isValueMissing(context, "app-type");
    }

    /**
     * Returns a JSON object with two kinds of keys. A key whose stored value differs from the new
     * one maps to the stored, old value. A key that is not stored yet but has a non-empty new
     * value maps to an empty string. Keys that are stored but absent from valueMap are not
     * reported. Example: stored a=1 and new a=2, b=x, c empty gives a=1 and b empty, and only b=x
     * is saved. Returns null only when valueMap is null, because readStoredMap always returns a
     * map.
     */
    public static JSONObject getChangedValues(Context context, Map<String, String> valueMap) {
        Map<String, String> changeMap = new HashMap<String, String>();
        Map<String, String> newlyMap = new HashMap<String, String>();
        JSONObject changeValuesJson = new JSONObject();

        Map<String, String> oldValueMap = readStoredMap(context);
        if (valueMap == null || oldValueMap == null) {
            return null;
        }

        // Mutates the caller's map, so the caller also loses its uuid entry.
        if (valueMap.containsKey("uuid")) {
            valueMap.remove("uuid");
        }

        for (String key : valueMap.keySet()) {
            if (oldValueMap.containsKey(key)) {
                if (!oldValueMap.get(key).equals(valueMap.get(key))) {
                    try {
                        changeValuesJson.put(key, oldValueMap.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (valueMap.get(key) != null && !"".equals(valueMap.get(key))) {
                try {
                    changeValuesJson.put(key, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                newlyMap.put(key, valueMap.get(key));
            }
        }

        // Only newly seen keys are persisted. saveValues merges them with the stored JSON, so
        // existing entries, including changed ones, keep their old values.
        if (!newlyMap.isEmpty()) {
            EncryptedStore.saveValues(context, newlyMap);
        }

        Log2.info(logTag, "changelist" + changeValuesJson.toString());
        return changeValuesJson;
    }

    /**
     * Decodes the joined pieces into a key-to-string map. If the text does not parse as a JSON
     * object, the exception is printed and an empty or partial map is returned, never null.
     * Prefixing the join result turns a null into the text null before it is decoded.
     */
    private static Map<String, String> readStoredMap(Context context) {
        Map<String, String> oldvalueMap = new HashMap<String, String>();
        try {
            String value = joinSplitValues();
            value = "" + value;
            value = NativeStoreStrategy.decodeJSONVersion3_4(value);
            JSONObject jsonObject = new JSONObject(value);

            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String v = jsonObject.getString(key);
                oldvalueMap.put(key, v);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return oldvalueMap;
    }

    /**
     * Reads nothing from the files. It calls collectDeviceInfo twice and returns the second result
     * without uuid and without any key whose value was null or empty in the first result.
     */
    public static Map<String, String> getStoredValues(Context context) {
        DeviceIdCollector uDeviceIdCollector = DeviceIdCollector.getInstance(context);

        Map<String, String> oldValuesMap = new HashMap<String, String>();
        Map<String, String> newValuesMap = new HashMap<String, String>();
        oldValuesMap = uDeviceIdCollector.collectDeviceInfo();
        newValuesMap = uDeviceIdCollector.collectDeviceInfo();
        if (newValuesMap.containsKey("uuid")) {
            newValuesMap.remove("uuid");
        }
        if (oldValuesMap != null) {
            for (String key : oldValuesMap.keySet()) {
                if (oldValuesMap.get(key) == null || "".equals(oldValuesMap.get(key))) {
                    newValuesMap.remove(key);
                }
            }
        }
        return newValuesMap;
    }

    /**
     * Looks in the split JSON store first. If the key is absent or empty there, it falls back to
     * DeviceIdProvider's property files.
     */
    public static String getStoredValue(Context context, String propertyKey) {
        List<String> keys = new ArrayList<String>();
        keys.add(propertyKey);
        Map<String, String> valueMap = getStoredValueMap(context, keys);
        String value = valueMap.get(propertyKey);
        if (value == null || "".equals(value)) {
            value = DeviceIdProvider.getDeviceId(context, propertyKey);
        }
        return value;
    }

    /**
     * Returns an entry for every requested key, with an empty string when the JSON lacks that key.
     * When nothing decodes, an empty map is returned instead. A parse failure leaves the map
     * holding only the keys filled before the failure.
     */
    public static Map<String, String> getStoredValueMap(Context context, List<String> keyList) {
        HashMap<String, String> valueMap = new HashMap<String, String>();
        JSONObject jsonObject = null;
        String value = joinSplitValues();
        value = NativeStoreStrategy.decodeJSONVersion3_4(value);
        if ("".equals(value) || value == null) {
            return valueMap;
        }
        try {
            jsonObject = new JSONObject(value);

            int keyListSize = keyList.size();
            for (int i = 0; i < keyListSize; i++) {
                String key = keyList.get(i);
                String v = "";
                if (jsonObject.has(key)) {
                    v = jsonObject.getString(key);
                    Log2.info(logTag, key + v);
                }
                valueMap.put(key, v);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return valueMap;
    }

    /**
     * Collects one piece per file, passes the pieces to splitArray, and returns the joined string.
     * retValues is passed in empty and then written, so its contents come from splitArray. When
     * the join is non-empty, those pieces are written back so that all files hold consistent
     * copies.
     */
    private static String joinSplitValues() {
        String host = "";
        if (ConfigProvider.getConfig() != null) {
            host = ConfigProvider.getConfig().getSuffix();
        }

        ArrayList<String> fileListValues = readStoredPropertyValues();
        int fileNum = fileListValues.size();
        String[] values = new String[fileNum];
        String fileDataString;
        for (int i = 0; i < fileNum; i++) {
            fileDataString = fileListValues.get(i);
            // An empty file contributes an empty piece, so each array index still matches its file
            // index.
            if (fileDataString == null || "".equals(fileDataString)) {
                values[i] = "";
                continue;
            }

            StringReader strReader;
            try {
                strReader = new StringReader(fileDataString);
                Properties properties = new Properties();
                properties.load(strReader);

                String value = "";
                // For default or missing hosts, each serverUrls suffix is tried and the loop stops
                // at the first non-empty value. A custom host reads only its own suffixed key.
                if (host == null || "".equals(host) || isKnownServer(host)) {
                    for (String serverUrl : serverUrls) {
                        value = properties.getProperty(dstKey + serverUrl, "");
                        if (!TextUtils.isEmpty(value)) {
                            break;
                        }
                    }
                } else {
                    value = properties.getProperty(dstKey + host, "");
                }
                values[i] = value;
                strReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String[] retValues = new String[values.length];
        String unsplit = NativeStoreStrategy.splitArray(values, maxSplitParts, retValues);
        if (unsplit != null && !"".equals(unsplit)) {
            writeSplitValues(retValues);
        }
        return unsplit;
    }

    /**
     * Does nothing for an empty map. Otherwise it merges the entries into the decoded stored JSON,
     * with new values overwriting existing keys, then encodes, splits and writes the result. If
     * the stored text fails to parse, joinedValue is still empty when splitString is called.
     */
    public static void saveValues(Context context, Map<String, String> valueMap) {
        String joinedValue = "";

        if (valueMap.isEmpty()) {
            Log2.debug(logTag, "saveStoredValue map is empty");
            return;
        }

        String value = joinSplitValues();
        String decodedValue = NativeStoreStrategy.decodeJSONVersion3_4(value);
        try {
            JSONObject jsonObject;
            if (decodedValue == null || "".equals(decodedValue)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(decodedValue);
            }

            for (Map.Entry<String, String> entry : valueMap.entrySet()) {
                // Concatenation turns a null map key into the text null, so put never gets a null
                // name.
                String key = "" + entry.getKey();
                jsonObject.put(key, entry.getValue());
            }

            String joinedStr = jsonObject.toString();
            joinedValue = joinedStr;
            String evalue = "" + joinedStr;
            joinedValue = NativeStoreStrategy.encodeJSONVersion3_4(evalue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String[] splitValues = NativeStoreStrategy.splitString(joinedValue, maxSplitParts);
        writeSplitValues(splitValues);
    }

    /**
     * Piece i is written to file i, so splitValues needs at least as many entries as there are
     * files. Each file is re-stored with its other properties kept. Default hosts write the bare
     * dst key, and other hosts write dst plus the suffix.
     */
    private static void writeSplitValues(String[] splitValues) {

        // An empty first piece means nothing was produced, so the files are left untouched.
        if (splitValues[0] == null || "".equals(splitValues[0])) {
            return;
        }

        String host = "";
        if (ConfigProvider.getConfig() != null) {
            host = ConfigProvider.getConfig().getSuffix();
        }

        ArrayList<String> fileListValues = readStoredPropertyValues();
        int fileNum = fileListValues.size();
        for (int i = 0; i < fileNum; i++) {

            String fileDataString;
            fileDataString = fileListValues.get(i);

            StringReader strReader;
            try {
                strReader = new StringReader(fileDataString);
                Properties properties = new Properties();
                properties.load(strReader);

                String k = splitValues[i];

                if (host == null || "".equals(host) || isKnownServer(host)) {
                    properties.setProperty(dstKey, k);
                } else {
                    properties.setProperty(dstKey + host, k);
                }
                StringWriter strWriter = new StringWriter();
                properties.store(strWriter, "");
                String buff = strWriter.getBuffer().toString();

                writePropertyFile(buff, i);
                strReader.close();
                strWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
