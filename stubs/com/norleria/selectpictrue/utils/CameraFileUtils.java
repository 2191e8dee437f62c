// Stand-in for the company library com.norleria.selectpictrue (not served anywhere) utils.CameraFileUtils: makes the
// empty file a camera app writes its photo to, in PhotoFileUtils.photoDir.
package com.norleria.selectpictrue.utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CameraFileUtils {
    private CameraFileUtils() {
    }

    /** A new JPEG file named by the time, or null when it can't be made. */
    public static File createImageFile() {
        File dir = new File(PhotoFileUtils.photoDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
        try {
            return file.createNewFile() || file.exists() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
