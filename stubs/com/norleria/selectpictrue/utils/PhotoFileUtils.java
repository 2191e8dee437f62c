// Stand-in for the company library com.norleria.selectpictrue (not served anywhere) utils.PhotoFileUtils: where the
// library keeps its files (basePath) and the photos it takes (photoDir), on external storage.
package com.norleria.selectpictrue.utils;

import android.os.Environment;

import java.io.File;

public final class PhotoFileUtils {
    public static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "selectpicture" + File.separator;
    public static String photoDir = basePath + "photo" + File.separator;

    private PhotoFileUtils() {
    }
}
