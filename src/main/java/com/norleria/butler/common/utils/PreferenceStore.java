/*
 * Wraps one SharedPreferences file per instance with typed getters and setters; most writes use
 * apply, but replaceList uses commit. Instances come from getDefault or getPreferences, which open
 * a private file by name on the application context captured when the class loads. Doubles are
 * kept two ways: putDouble and getDouble use strings, while put and get use floats, so a key must
 * be read with the pair that wrote it. Lists are stored as JSON text and read back with Gson.
 */
package com.norleria.butler.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @ Description : sp存储
 */

public class PreferenceStore {

    private static final String TAG = "y";

    /**
     * Read once when the class loads, so HandlerHolder.getContext() must already return the
     * application by then.
     */
    private static Context appContext = HandlerHolder.getContext();

    /**
     * Names the file that put writes to through putInFile; the constructor sets it to the same
     * name that preferences opens.
     */
    private String preferencesName = "default-preferences";

    public SharedPreferences preferences = null;

    private PreferenceStore(String preferenceName, int mode) {
        preferencesName = preferenceName;
        preferences = appContext.getSharedPreferences(preferenceName, mode);
    }

    private PreferenceStore(String preferenceName) {
        this(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * 默认全局的Preference文件
     *
     * @return PreferenceStore Object
     */
    public static PreferenceStore getDefault() {
        return new PreferenceStore("default-preferences");
    }

    /**
     * 获取场景或者文件名字, 再次持有preferences
     *
     * @param scene 场景名或者文件名
     */
    public static PreferenceStore getPreferences(String scene) {
        // A null or empty scene falls back to the default file, so getPreferences("") and
        // getDefault() share data.
        if (TextUtils.isEmpty(scene)) scene = "default-preferences";
        return new PreferenceStore(scene);
    }

    public void putInt(String key, int value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * The Long default is unboxed, so a null default throws NullPointerException.
     */
    public long getLong(String key, Long defalutlong) {
        return preferences.getLong(key, defalutlong);
    }

    public void putString(final String key, final String value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A missing key comes back as the empty string, not null.
     */
    public String getString(final String key) {
        return getString(key, "");
    }

    public String getString(final String key, final String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putDouble(final String key, final double object) {
        putString(key, String.valueOf(object));
    }

    public double getDouble(final String key) {
        return getDouble(key, 0.0);
    }

    /**
     * Only values saved as strings by putDouble parse here, e.g. "3.5" gives 3.5; a missing key
     * gives "", which fails parsing and returns defaultVal.
     */
    public double getDouble(final String key, final Double defaultVal) {
        String tempStr = getString(key);
        double result;
        try {
            result = Double.parseDouble(tempStr);
        } catch (NumberFormatException e) {
            result = defaultVal;
        }
        return result;
    }

    public void putBoolean(final String key, final boolean value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(final String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Reads what put stored under key, of the type of defValue; defValue when the key is missing.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(final String key, T defValue) {
        // Checking contains first returns the default for an absent key before any typed read is
        // tried.
        if (!preferences.contains(key)) {
            return defValue;
        }
        Object value;
        // The branch follows the runtime type of defValue, so the default must have the type the
        // value was put with; a null default reads a string.
        if (defValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            value = preferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Double) {
            // putInFile stores doubles as floats, so the value comes back widened, e.g. 0.1
            // returns 0.10000000149011612.
            value = (double) preferences.getFloat(key, ((Double) defValue).floatValue());
        } else {
            value = preferences.getString(key, defValue == null ? null : defValue.toString());
        }
        return (T) value;
    }

    public <T> void put(final String key, T value) {
        // Writes to the file named by preferencesName, the same file that preferences and get
        // read.
        putInFile(preferencesName, key, value);
    }

    /**
     * 简单存储数据
     * <p/>
     * int          ==> int
     * long         ==> long
     * float        ==> float
     * double       ==> float
     * Object       ==> String(toString)
     *
     * @param fileName      文件名
     * @param key      key
     * @param value    value
     */
    public <T> void putInFile(String fileName, String key, T value) {
        // A null value is skipped and the existing entry stays, so removing a key needs remove.
        if (value == null) {
            return;
        }
        // The file is opened by name each time, so fileName may differ from this instance's own
        // file.
        SharedPreferences sp = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof CharSequence) {
            editor.putString(key, value.toString());
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            // Narrowing to float keeps only about seven significant digits.
            editor.putFloat(key, ((Double) value).floatValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored by its toString and reads back only as a String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public <T> void putList(final String key, List<T> arrays) {
        JSONArray jsonArray = new JSONArray();
        for (T array : arrays) {
            jsonArray.put(array);
        }
        // Stored as a string so that getList's getString finds it.
        put(key, jsonArray.toString());
    }

    public <T> void replaceList(final String key, List<T> list) {
        // A null or empty list leaves the file untouched.
        if (list == null || list.size() <= 0) return;
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String jsonString = gson.toJson(list);
        // clear() wipes every key in this file, not only key, before the list is written; commit
        // writes synchronously.
        editor.clear();
        editor.putString(key, jsonString);
        editor.commit();
    }

    public <T> List<T> getList(final String key) {
        List<T> arrays = new ArrayList<T>();
        String json = preferences.getString(key, null);

        // A missing key yields an empty, mutable list.
        if (json == null) {
            return arrays;
        }
        Gson gson = new Gson();
        // T is erased at runtime, so Gson builds elements from JSON types (strings, Double for
        // numbers, maps for objects) rather than T.
        arrays = gson.fromJson(json, new TypeToken<List<T>>() {
        }.getType());

        return arrays;
    }

    public void remove(String key) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
