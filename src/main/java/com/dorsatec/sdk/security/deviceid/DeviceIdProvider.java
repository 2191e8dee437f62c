/*
 * Reads and writes one property, such as the uuid or the device id, across a set of
 * properties-format files that NativeStoreStrategy keeps under external storage and the app cache
 * directory. getDeviceId parses each file's text, takes the value for the key (possibly suffixed
 * with the configured host suffix), and lets selectConsistentValue pick one value. When the files
 * disagree, selectConsistentValue writes the chosen value back through saveDeviceId. saveDeviceId
 * encrypts the value with NativeStoreStrategy and rewrites every file with that key set. When the
 * uuid key yields nothing, a legacy uuid read from external storage is saved into the files and
 * returned.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.os.Environment;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Properties;

import com.dorsatec.sdk.security.base.ConfigProvider;
import com.dorsatec.sdk.security.base.util.Log2;

public class DeviceIdProvider {

    /**
     * Property names that callers pass as propertyKey. Only uuidKey triggers the legacy-uuid
     * fallback in getDeviceId.
     */
    public static String uuidKey = "uuid";
    public static String deviceIdKey = "deviceid";
    /**
     * A host suffix equal to this is handled like no suffix: reads try the bare key first, and
     * writes use the bare key.
     */
    protected static String serverUrl = "http://did.vendor.example";

    /**
     * Returns one text per stored file. The list index is the file index that writePropertyFile
     * takes later. With a null context the cache path stays empty.
     */
    private static ArrayList<String> readPropertyFiles(Context context) {
        String basePath = Environment.getExternalStorageDirectory().toString();
        String cachePath = "";
        if (context != null) {
            cachePath = context.getCacheDir().toString();
        }
        return NativeStoreStrategy.getFileListValues3_3(basePath, cachePath);
    }

    /**
     * Index i selects which file of the set receives the text, in the same order as
     * readPropertyFiles.
     */
    private static void writePropertyFile(Context context, String buf, int i) {
        String basePath = Environment.getExternalStorageDirectory().toString();
        String cachePath = "";
        if (context != null) {
            cachePath = context.getCacheDir().toString();
        }
        NativeStoreStrategy.saveFile3_3(basePath, cachePath, buf, i);
    }

    /**
     * Gathers one candidate value per file, lets selectConsistentValue choose among them, and only
     * then falls back to the legacy uuid. The result is empty when no file holds a usable value.
     */
    public static String getDeviceId(Context context, String propertyKey) {
        String host = null;
        if (ConfigProvider.getConfig() != null) {
            host = ConfigProvider.getConfig().getSuffix();
        }

        ArrayList<String> fileListValues = readPropertyFiles(context);
        int fileNum = fileListValues.size();
        ArrayList<String> values = new ArrayList<String>();
        String fileDataString;
        for (int i = 0; i < fileNum; i++) {
            fileDataString = fileListValues.get(i);
            // An empty or null file still adds an entry, so the values list stays aligned with the
            // file indexes.
            if (fileDataString == null || "".equals(fileDataString)) {
                values.add("");
                continue;
            }

            StringReader strReader;
            try {
                strReader = new StringReader(fileDataString);
                Properties properties = new Properties();
                properties.load(strReader);

                String value = "";
                // With no suffix or the default one, the bare key is tried first and then key plus
                // host. A null host concatenates as the text null, so key uuid with host null
                // looks up uuidnull. A custom suffix reads only its own suffixed key.
                if (host == null || "".equals(host) || serverUrl.equals(host)) {
                    value = properties.getProperty(propertyKey, "");
                    if ("".equals(value)) {
                        value = properties.getProperty(propertyKey + host, "");
                    }
                } else {
                    value = properties.getProperty(propertyKey + host, "");
                }
                values.add(value);
                strReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String value = selectConsistentValue(context, values, propertyKey);

        // Copies the legacy uuid into the current files, so the next lookup finds it there and
        // this branch is not taken again.
        if ((value == null || "".equals(value)) && propertyKey != null && propertyKey.equals(DeviceIdProvider.uuidKey)) {
            String oldUUID = readOldUuid();
            if (!"".equals(oldUUID)) {
                saveDeviceId(context, oldUUID + "", propertyKey);
                return oldUUID;
            }
        }

        Log2.debug("InfoCollecter", value);
        return value;
    }

    /**
     * Drops the value when its encrypted form is empty or five characters or fewer. Otherwise each
     * file is loaded, the one key is set, and the whole property set is stored again, so other
     * keys in the file survive. Default and empty suffixes write the bare key; other suffixes
     * write key plus host.
     */
    public static void saveDeviceId(Context context, String value, String propertyKey) {
        String encodeValue = NativeStoreStrategy.getEncryptedString3_3(value);
        if ("".equals(encodeValue) || encodeValue.length() <= 5) {
            return;
        }

        String host = null;
        if (ConfigProvider.getConfig() != null) {
            host = ConfigProvider.getConfig().getSuffix();
        }

        ArrayList<String> fileListValues = readPropertyFiles(context);
        int fileNum = fileListValues.size();
        for (int i = 0; i < fileNum; i++) {
            String fileDataString;
            fileDataString = fileListValues.get(i);
            StringReader strReader;
            try {
                Properties properties = new Properties();
                strReader = new StringReader(fileDataString);

                properties.load(strReader);
                if (host == null || "".equals(host) || serverUrl.equals(host)) {
                    properties.setProperty(propertyKey, encodeValue);
                } else {
                    properties.setProperty(propertyKey + host, encodeValue);
                }
                StringWriter strWriter = new StringWriter();
                properties.store(strWriter, "");
                String buf = strWriter.getBuffer().toString();

                writePropertyFile(context, buf, i);
                strReader.close();
                strWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the legacy uuid from under the external storage root only; the cache directory is not
     * consulted.
     */
    private static String readOldUuid() {
        String basePath = Environment.getExternalStorageDirectory().toString();
        return NativeStoreStrategy.getOldUUID(basePath);
    }

    /**
     * legalValues is passed in empty and read after the first loop, so its contents come from
     * isLegalValue3_3. The second loop pairs legalValues index i with isLegals index i. If every
     * checked entry passed, the first legal value is returned without any write. Otherwise the
     * first passing entry is saved to all files and returned. With no legal values the result is
     * empty. Example: flags true then false with two legal values gives index 0; that value is
     * rewritten everywhere.
     */
    private static String selectConsistentValue(Context context, ArrayList<String> values, String propertyKey) {
        ArrayList<Boolean> isLegals = new ArrayList<Boolean>();
        ArrayList<String> legalValues = new ArrayList<String>();

        // Check if the received values are legal.
        int valueLen = values.size();
        for (int i = 0; i < valueLen; i++) {
            boolean isLegalValue = NativeStoreStrategy.isLegalValue3_3(values.get(i), legalValues);
            isLegals.add(isLegalValue);
        }

        // All legal check.
        boolean isAllLegals = true;
        // index marks the first passing position. isAllLegals turns false if any of the first
        // legalValuesLen flags failed.
        int index = -1;
        int legalValuesLen = legalValues.size();
        for (int i = 0; i < legalValuesLen; i++) {
            if (isLegals.get(i)) {
                if (index == -1) {
                    index = i;
                }
            } else {
                isAllLegals = false;
            }
        }

        if (isAllLegals && legalValuesLen > 0) {
            return legalValues.get(0);
        }

        // saveDeviceId re-reads the files and rewrites every one, so the disagreeing copies are
        // overwritten with this value.
        if (index != -1) {
            // Sync the value on both filesystems.
            saveDeviceId(context, legalValues.get(index), propertyKey);
            return legalValues.get(index);
        }

        return "";
    }
}
