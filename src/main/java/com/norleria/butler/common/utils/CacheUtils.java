/*
 * Measures and clears the app's internal and external cache folders and formats byte counts for
 * display. Sizes come from getFolderSize walking directories recursively, while deletion flows
 * from clearCache or deleteFile into deleteFolderFile, which calls deleteFile again on each child.
 * clearCache empties both cache roots, waits a second, empties any extra paths, then posts the
 * string event "EVENT_CLEAN_CACHE" on the default EventBus. Failures while walking or deleting are
 * printed and swallowed, not thrown.
 */
package com.norleria.butler.common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用的缓存管理类
 */
public class CacheUtils {
    private static final String TAG = "com.norleria.butler.common.utils.j";

    /**
     * 获取缓存大小
     * @param context
     * @return 缓存大小，出错时为0
     */
    public static long getCacheSize(Context context) {
        long cacheSize = 0;
        try {
            // A cache directory that is null or unreadable adds 0, because getFolderSize catches
            // the resulting exception itself.
            cacheSize = getFolderSize(context.getExternalCacheDir());
            cacheSize += getFolderSize(context.getCacheDir());
        } catch (Exception e) {
            return 0;
        }
        return cacheSize;
    }


    /**
     * 清除缓存
     * @param context
     * @param path 额外的缓存路径
     */
    public static void clearCache(Context context,String... path) {
        clearInternalCache(context);
        clearExternalCache(context);
        try {
            // Blocks the calling thread for about one second between clearing the cache roots and
            // handling extra paths; an interrupt only prints its trace and the work goes on.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Extra paths are emptied but kept, since deleteFile(p) passes deleteThisPath false. The
        // same event is posted whether or not paths were given, including when path is null.
        if (path!=null&&path.length>0){
            for (String p : path) {
                deleteFile(p);
            }
            EventBus.getDefault().post("EVENT_CLEAN_CACHE");
        }else{
            EventBus.getDefault().post("EVENT_CLEAN_CACHE");
        }
    }

    /**
     * 清除内部缓存
     * @param context
     */
    public static void clearInternalCache(Context context){
        deleteFolderFile(context.getCacheDir(),false);
    }

    /**
     * 清除外部缓存
     * @param context
     */
    public static void clearExternalCache(Context context){
        // External cache is touched only when external storage is mounted; internal cache is
        // cleared in every case.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFolderFile(context.getExternalCacheDir(), false);
        }
    }

    /**
     * 删除文件
     * @param filePath
     */
    public static void deleteFile(String filePath) {
        deleteFile(filePath, false);
    }

    /**
     * 获取文件大小
     * @param path
     * @return
     */
    public static long getPathSize(String path) {
        if (StringUtils.isEmpty(path)){
            return 0;
        }
        return getFolderSize(new File(path));
    }

    /**
     * 计算文件大小
     * @param file
     * @return
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // For a plain file or a missing path, listFiles returns null and the loop throws; the
            // catch then returns 0. So a lone file counts as 0, and a directory counts only the
            // regular files beneath it.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged through the tag-and-Object overload, so this line appears only when Logger2's
        // debug check passes.
        Logger2.debugWithTag(TAG, (Object) ("getFolderSize() called with: " + "file = [" + file + "]"+"--size = ["+size+"]"));
        return size;
    }

    /**
     * 删除文件夹下面的所有文件
     * @param file
     * @param deleteThisPath    是否删除本文件夹
     */
    public static void deleteFolderFile(File file, boolean deleteThisPath) {
        if (file == null) {
            return;
        }
        try {
            if (file.isDirectory()) {
                // 如果下面还有文件
                File files[] = file.listFiles();
                // Each child goes back through deleteFile with deleteThisPath true, so nested
                // folders are emptied depth-first and then removed.
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i].getAbsolutePath(),true);
                }
            }
            // With deleteThisPath false the top folder stays and only its contents go. When true,
            // a directory is removed only if it ended up empty, so one child that failed to delete
            // keeps its parent in place.
            if (deleteThisPath) {
                if (!file.isDirectory()) {//如果是文件，删除
                    file.delete();
                } else {
                    //可能是文件夹
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            Logger2.debugWithTag(TAG, (Object) ("deleteFolderFile() called with: " + "file = [" + file + "], deleteThisPath = [" + deleteThisPath + "]"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件
     * @param filePath
     * @param deleteThisPath    是否删除本文件夹
     */
    public static void deleteFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            deleteFolderFile(file, deleteThisPath);
        }
    }



    /**
     * 格式化缓存大小
     * @param bytes
     * @return
     */
    public static String formatSize(double bytes) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1 of the
        // next. 500 gives "500.0 Byte" (plain double text), 1536 gives 1.5 KB shown as "1.50KB",
        // and 5242880 gives 5.0 MB shown as "5.00MB".
        int k = 1024;
        double kb = bytes / k;
        if (kb < 1) {
            return bytes + " Byte";
        }
        double m = kb / k;
        if (m < 1) {
            // Going through Double.toString rounds the shortest decimal form of the double, so
            // with ROUND_HALF_UP 1.005 becomes 1.01 rather than the 1.00 its exact binary value
            // would give.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//保留2位小数，四舍五入
            return bigDecimal.toPlainString() + "KB";
        }

        double gb = m / k;
        if (gb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(m));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//保留2位小数，四舍五入
            return bigDecimal.toPlainString() + "MB";
        }

        double tb = gb / k;
        if (tb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gb));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//保留2位小数，四舍五入
            return bigDecimal.toPlainString() + "GB";
        }
        BigDecimal bigDecimal = new BigDecimal(tb);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//保留2位小数，四舍五入
        return bigDecimal.toPlainString() + "TB";
    }
}
