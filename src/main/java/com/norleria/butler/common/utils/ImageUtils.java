package com.norleria.butler.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Bitmap工具类
 */
public class ImageUtils {

    /**
     * 获取图片的高度
     * @param url
     * @return
     */
    public static int getImageHeight(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so the
        // returned bitmap is null and ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        return options.outHeight;
    }

    /**
     * 获取图片的宽度
     * @param url
     * @return
     */
    public static int getImageWidth(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        return options.outWidth;
    }

    /**
     * 获取合适的输入框分享图片大小
     *
     * @param url
     * @return
     */
    public static ImageSize getFixedWidthImageSize(String url) {
        // Width is pinned to 280 and height is scaled with integer math to keep the aspect ratio:
        // a 600-wide, 800-high image gives 800*280/600 = 373. A width of 0 throws
        // ArithmeticException.
        int h = getImageHeight(url) * 280 / getImageWidth(url);
        int w = 280;
        return new ImageSize(w, h);
    }

    /**
     * 获取合适的咨询图片大小
     *
     * @param url
     * @return
     */
    public static ImageSize getAdaptiveImageSize(String url) {
        int w = 0;
        // Widths above the 140dp threshold shrink to 280, widths below the 100dp threshold grow to
        // 200, and others stay as they are. For example, a 1000x500 image past the upper threshold
        // becomes 280 wide and 500*280/1000 = 140 high.
        if (getImageWidth(url) > DisplayUtils.dpToPx(140F)) {
            w = 280;
        } else if (getImageWidth(url) < DisplayUtils.dpToPx(100F)) {
            w = 200;
        } else {
            w = getImageWidth(url);
        }
        int h = getImageHeight(url) * w / getImageWidth(url);
        return new ImageSize(w, h);
    }

    /**
     * 转换图片
     *
     * @param url
     * @return
     */
    public static String toFileUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            if (!url.startsWith("http:/".concat("/")) && !url.startsWith("https:/".concat("/"))
                    && !url.startsWith("file:/".concat("/"))) {
                url = "file:/".concat("/") + url;
            }
            return url;
        }
    }

    /**
     * 根据文件名获取文件路径
     *
     * @param fileName
     * @return
     */
    public static String getCachePath(String fileName) {
        // getBasePath already ends with a separator, so fileName is appended directly.
        return StoragePaths.getBasePath() + fileName;
    }

    /**
     * Treats path as the exact target file (isPathFolder false); any exception from decoding or
     * writing is printed and dropped.
     */
    public static void saveBitmapBytes(byte[] buffer, String path) {
        try {
            saveBitmap(path, false, BitmapFactory.decodeByteArray(buffer, 0, buffer.length));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String saveBitmap(final String folder, boolean isPathFolder, Bitmap bitmap) throws FileNotFoundException {
        File dir = null, file = null;
        // When folder is a directory, the file name comes from the current time to the second, so
        // two saves into the same folder within one second write the same file. Otherwise folder
        // is the full file path and only its parent is created.
        if (isPathFolder) {
            dir = new File(folder);
            Date d = new Date();
            String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(d) + ".png";
            if (!dir.exists())
                StoragePaths.createDirectories(dir);
            file = new File(dir, fileName);
        } else {
            file = new File(folder);
            if (!file.getParentFile().exists())
                StoragePaths.createDirectories(file.getParentFile());
        }
        compressAndScan(bitmap, file);
        return file.getPath();
    }

    private static void compressAndScan(Bitmap bitmap, File file) throws FileNotFoundException {
        // Opening the stream creates or truncates the file before encoding; a
        // FileNotFoundException here reaches the caller.
        final FileOutputStream out = new FileOutputStream(file);
        try {
        // Encodes at quality 100, then asks the media scanner to index the absolute path; the
        // completion callback does nothing.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // 保存图片后通知媒体库扫描该文件
        MediaScannerConnection.scanFile(HandlerHolder.getContext(),
                new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
        } finally {
        // The stream is flushed and closed even if encoding or scanning throws; close errors are
        // only printed.
        try {
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    }

    public static String getFirstItem(String string) {
        String icon;
        if (StringUtils.isEmpty(string))
            return "";
        else {
            // Only the first comma-separated item is used. split drops trailing empty strings, so
            // "," yields an empty list and the size check falls back to "", while ",a" yields ""
            // as its first item. Empty input returns "" without going through getPicUrl.
            if (string.contains(",")) {
                List<String> items = Arrays.asList(string.split(","));
                icon = items.size() > 0 ? items.get(0) : "";
            } else icon = string;
        }
        return ImageFileUtils.getPicUrl(icon);
    }

    public static List<String> splitToList(String string) {
        List<String> list = new ArrayList<String>();
        if (StringUtils.isEmpty(string))
            return list;
        // The comma case returns Arrays.asList, a fixed-size list that rejects add and remove,
        // unlike the ArrayList returned for empty or single-item input.
        if (string.contains(","))
            return Arrays.asList(string.split(","));
        list.add(string);
        return list;
    }

    public static String getImageUrl(String url) {
        return toFileUri(url);
    }

    /**
     * Path of a picture this user sent, as a uri the image loader opens.
     */
    public static String getOutImagePath(String path) {
        return toFileUri(path);
    }

    /**
     * Shown size of a picture this user sent.
     */
    public static ImageSize getOutImageSize(String path) {
        return getFixedWidthImageSize(path);
    }

    /**
     * Shown size of a picture this user received.
     */
    public static ImageSize getInImageSize(String path) {
        return getAdaptiveImageSize(path);
    }
}
