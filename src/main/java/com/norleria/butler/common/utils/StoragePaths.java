/*
 * Resolves the app's storage folders under a "Butler" directory, creates folder chains on demand,
 * and clears the chat photo cache. getBasePath uses external storage when mounted and otherwise
 * the internal cache directory, and getChatDir builds on it, creating the folder on first use.
 * clearChatCacheAsync runs file deletion and ImageLoader cache clearing on a new thread and
 * returns at once.
 */
package com.norleria.butler.common.utils;

import android.os.Environment;

import com.norleria.selectpictrue.utils.ImageLoader;
import com.norleria.selectpictrue.utils.PhotoFileUtils;

import java.io.File;

public class StoragePaths {
    public static String getBasePath() {
        String path = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            path = HandlerHolder.getContext().getCacheDir().getAbsolutePath();
        }
        // Always ends with a separator, so callers append names directly.
        return path + File.separator + "Butler" + File.separator;
    }

    public static String getChatPath(String file) {
        return getChatDir() + file;
    }

    public static String getChatDir() {
        String dir = getBasePath() + File.separator + "chat" + File.separator;
        if (!(new File(dir)).exists()) {
            createDirectories(new File(dir));
        }
        return dir;
    }

    public static void clearChatCacheAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteRecursively(new File(PhotoFileUtils.photoDir));
                ImageLoader.clearMemoryCache();
                ImageLoader.clearDiskCache();
            }
        }).start();
    }

    private static long cachedSize = 0;

    private static void deleteRecursively(File file) {
        // listFiles returns null for a plain file or unreadable path, which ends the walk. Only
        // files are deleted, so emptied subfolders and the root remain.
        File[] files = file.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteRecursively(f);
            else f.delete();
        }
    }

    public static void createDirectories(File folder) {
        if (folder == null) return;
        try {
            if (folder.exists()) return;
            // Parents are created first by recursion, then this folder; a null parent or an
            // existing one stops the climb, and mkdir's result is ignored.
            createDirectories(folder.getParentFile());
            folder.mkdir();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
