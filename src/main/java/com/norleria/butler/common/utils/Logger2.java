/*
 * Routes app logging through the orhanobut Logger, set up once in the static block with thread
 * info, one method line and the app tag. Debug and info calls print only when
 * NetworkUtils.isSpecialWifi reports a match, which queries Wi-Fi and writes to System.out on each
 * check; error calls always print. The Object overloads turn null into "obj == null" and pass a
 * level to printLog. The String debug overloads go through logJsonOrText, which pretty-prints JSON
 * objects or arrays and logs anything else at error level.
 */
package com.norleria.butler.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/*
 * Logger2.info(object);
 * Logger2.error(object);
 */
public class Logger2 {

    private static final String APP_NAME = "Demo_App";

    static {
        //初始化格式
        com.orhanobut.logger.PrettyFormatStrategy formatStrategy = com.orhanobut.logger.PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true) // (可选)是否显示线程信息
                .methodCount(1) // (可选)要显示的方法行数
                .methodOffset(2) // (可选)隐藏内部方法调用到偏移量
                .tag(APP_NAME) // (可选)每个日志的全局标记
                .build();
        // Registered when the class loads, so every later Logger.t(tag) call uses this adapter;
        // methodOffset 2 skips two stack frames before the one method line shown.
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(formatStrategy));
    }

    /**
     * Chosen for non-String arguments, including the (Object) casts used elsewhere; it logs at
     * DEBUG and never tries JSON.
     */
    public static void debugWithTag(String tag, Object obj) {
        if (isDebugEnabled()) {
            String temp = obj != null ? obj.toString() : "obj == null";
            printLog(tag, temp, Log.DEBUG, null);
        }
    }

    public static void info(Object obj) {
        if (isInfoEnabled()) {
            String temp = obj != null ? obj.toString() : "obj == null";
            printLog(APP_NAME, temp, Log.INFO, null);
        }
    }

    public static void infoWithTag(String tag, Object obj) {
        if (isInfoEnabled()) {
            String temp = obj != null ? obj.toString() : "obj == null";
            printLog(tag, temp, Log.INFO, null);
        }
    }

    public static void error(Object obj) {
        if (isErrorEnabled()) {
            String temp = obj != null ? obj.toString() : "obj == null";
            printLog(APP_NAME, temp, Log.ERROR, null);
        }
    }

    public static void errorWithTag(String tag, Object obj) {
        if (isErrorEnabled()) {
            String temp = obj != null ? obj.toString() : "obj == null";
            printLog(tag, temp, Log.ERROR, null);
        }
    }

    public static void errorWithThrowable(String tag, Throwable throwable, Object obj) {
        if (isErrorEnabled()) {
            String temp = obj != null ? obj.toString() : "obj == null";
            printLog(tag, temp, Log.ERROR, throwable);
        }
    }

    /**
     * 展示json数据，非json时按错误日志输出
     *
     * @param msg
     */
    public static void debug(String msg) {
        if (isDebugEnabled()) {
            logJsonOrText(APP_NAME, msg);
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (isDebugEnabled()) {
            logJsonOrText(tag, msg);
        }
    }

    public static void logJsonOrText(String tag, String msg) {
        // Non-JSON text, including empty strings, goes to errorWithTag and shows at ERROR level,
        // though it has already passed the debug check.
        if (isJson(msg)) {
            com.orhanobut.logger.Logger.t(tag).json(msg);
        } else {
            errorWithTag(tag, msg);
        }
    }

    /**
     * Raw数据
     *
     * @param msg
     */
    public static void debugRaw(String tag, String msg) {
        if (isDebugEnabled()) {
            printRaw(tag, msg);
        }
    }

    private static void printRaw(String tag, String msg) {
        com.orhanobut.logger.Logger.t(tag).i(msg);
    }

    private static boolean isDebugEnabled() {
        // Each check queries Wi-Fi twice and prints to System.out, so every debug or info call
        // pays that cost even when nothing is logged.
        System.out.println("输出Debug信息:"+NetworkUtils.isSpecialWifi());
        return NetworkUtils.isSpecialWifi();

    }

    private static boolean isInfoEnabled() {
        System.out.println("输出Info信息:"+NetworkUtils.isSpecialWifi());
        return NetworkUtils.isSpecialWifi();

    }

    private static boolean isErrorEnabled() {
        return true;
    }


    public static boolean isJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        try {
            // Scalars such as "42" parse but are rejected, because only objects and arrays count.
            // Malformed text throws a JsonParseException subtype and yields false.
            JsonElement element = new JsonParser().parse(jsonString);
            if (!element.isJsonObject() && !element.isJsonArray()) {
                return false;
            }
        } catch (JsonParseException e) {
            return false;
        }
        return true;
    }

    /**
     * 按日志级别输出
     *
     * @param tag
     * @param message
     * @param priority Log.VERBOSE etc..
     * @param tr
     */
    private static void printLog(String tag, String message, int priority, Throwable tr) {
        // Only ERROR passes the throwable on, and it may be null. A value outside these six
        // priorities prints nothing.
        switch (priority) {
            case Log.ASSERT:
                com.orhanobut.logger.Logger.t(tag).wtf(message);
                break;
            case Log.ERROR:
                com.orhanobut.logger.Logger.t(tag).e(tr, message);
                break;
            case Log.WARN:
                com.orhanobut.logger.Logger.t(tag).w(message);
                break;
            case Log.INFO:
                com.orhanobut.logger.Logger.t(tag).i(message);
                break;
            case Log.VERBOSE:
                com.orhanobut.logger.Logger.t(tag).v(message);
                break;
            case Log.DEBUG:
                com.orhanobut.logger.Logger.t(tag).d(message);
                break;
        }
    }

    /**
     * obj is typed Object here, so this reaches the Object overload and logs at DEBUG. logWithTag
     * reaches the String overload instead and takes the JSON-or-error path.
     */
    public static void d(String tag, Object obj) {
        debugWithTag(tag, obj);
    }

    public static void logWithTag(String tag, String msg) {
        debugWithTag(tag, msg);
    }
}
