/*
 * Builds cache directories, compresses and rotates picked images, reads files to bytes, and forms
 * picture, file and avatar URLs. The directory getters create missing folders as a side effect,
 * each nested in the previous one: the cache root, then image, then compressImage or upgrade.
 * getCompressedImagePath ties these together. It names the output after the source file and hands
 * both paths to compressImage, which returns the new path, the untouched source, or null on
 * failure.
 */
package com.norleria.butler.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.http.ApiUrls;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件缓存工具
 */

public class ImageFileUtils {
    /**
     * Log tag used by the URL builders.
     */
    private static final String TAG = "ai";

    /**
     * 压缩图片并返回压缩后的图片路径
     */
    public static String getCompressedImagePath(String path) {
        if (path == null) {
            return null;
        }
        // Only the part after the last slash is kept, so "/a/b/c.jpg" becomes
        // compressImage/compress_c.jpg; sources with the same file name overwrite each other's
        // output.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        String compressPath = getCompressedFilePath(fileName);
        return compressImage(path, compressPath);
    }

    public static String getCompressedFilePath(String fileName) {
        return getCompressDir() + "compress_" + fileName;
    }

    /**
     * mkdir creates only the last folder, which works because getImageDir, called first, has
     * already created the parent.
     */
    public static String getCompressDir() {
        String compressDirPath = getImageDir() + "compressImage/";
        File compressDir = new File(compressDirPath);
        if (!compressDir.exists()) {
            compressDir.mkdir();
        }
        return compressDirPath;
    }

    public static String getImageDir() {
        // The root path has no trailing slash, so "/image/" is appended with its own.
        String IMAGE_PATH = getCacheRootDir() + "/image/";

        File file = new File(IMAGE_PATH);
        if (!file.exists())
            file.mkdir();

        return IMAGE_PATH;
    }

    public static String getCacheRootDir() {
        String IMAGE_PATH;
        String state = Environment.getExternalStorageState();
        // External storage is used when it is mounted; otherwise the app's internal cache dir
        // holds a folder of the same name.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // save to external storage
            IMAGE_PATH = Environment.getExternalStorageDirectory() + "/norleria_bulter";
        } else {
            // save to internal storage
            File cacheDir = HandlerHolder.getContext().getCacheDir();
            IMAGE_PATH = cacheDir + "/norleria_bulter";
        }
        File file = new File(IMAGE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        // An empty .nomedia file keeps media scanners from indexing the cached images; a failure
        // to create it is ignored.
        File nomedia = new File(IMAGE_PATH + "/.nomedia");
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                // ignore
            }
        }
        return IMAGE_PATH;
    }

    public static String compressImage(String source, String target) {
        FileOutputStream fos = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This first pass reads only the dimensions; no pixels are decoded.
            opts.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeFile(source, opts);

            int actualW = opts.outWidth;// 实际长宽
            int actualH = opts.outHeight;

            // 超长图不压缩
            if (actualH > 4000 && actualW < 1000 || actualW > 4000 && actualH < 1000) {
                return source;
            }

            double ratio = 0.0d;
            int MAX_SIZE = 720;
            int desW = actualW;
            int desH = actualH;
            int smallEdge = actualW > actualH ? actualH : actualW; // 最小边

            // The shorter edge is scaled to 720, and the other edge keeps the aspect ratio; for
            // example, 3000x2000 gives a ratio of about 2.78, so 1080x720.
            if (smallEdge > MAX_SIZE) {
                if (smallEdge == actualH) {// 高度更小
                    ratio = actualH / (double) MAX_SIZE;
                    desH = MAX_SIZE;
                    desW = (int) (actualW / ratio);
                } else {// 宽度更小
                    ratio = actualW / (double) MAX_SIZE;
                    desW = MAX_SIZE;
                    desH = (int) (actualH / ratio);
                }
            }

            // 计算inSampleSize
            opts = new BitmapFactory.Options();
            // The sample size is the truncated ratio plus one, so 2.78 gives 3; an image whose
            // short edge is at most 720 keeps ratio 0 and gets 1.
            opts.inSampleSize = (int) ratio + 1;
            opts.inJustDecodeBounds = false;
            opts.outHeight = desH;
            opts.outWidth = desW;

            bmp = BitmapFactory.decodeFile(source, opts);
            // A source that cannot be decoded is returned as is instead of failing.
            if (bmp == null) {
                return source;
            }
            try {
                // The EXIF orientation turns the pixels upright; if EXIF can't be read, the
                // unrotated bitmap is kept.
                ExifInterface exif = new ExifInterface(source);

                Matrix matrix = new Matrix();
                int or = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                Log.d("EXIF", "Exif: " + or);
                if (or == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (or == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (or == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
                // With no rotation the matrix is the identity, and the bitmap is still passed
                // through createBitmap.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            } catch (Exception e) {
                // ignore
            }
            File file = new File(target);
            fos = new FileOutputStream(file);
            // Output is always JPEG at quality 90, whatever the source format; any exception in
            // this method returns null.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            bmp.recycle();

            return target;

        } catch (Exception e) {
            Log.e("error", e.toString());
            return null;
        }
    }

    /**
     * Sizes the buffer from available() and reads once; when the file can't be opened, the result
     * is null.
     */
    public static byte[] readFileBytes(String path) {
        byte[] byteStream = null;
        FileInputStream bs = null;
        try {
            bs = new FileInputStream(new File(path));
            int size = bs.available();
            byteStream = new byte[size];
            bs.read(byteStream);
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            try {
                bs.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return byteStream;
    }

    /**
     * A null id gives an empty string instead of a URL.
     */
    public static String getPicUrl(String picId) {
        if (picId == null)
            return "";

        // Picture URLs take the form cdn host, then /pic/, the id and /0.
        String url = ApiUrls.imageCdnUrl() + "/pic/" + picId + "/0";
        Logger2.debugWithTag(TAG, (Object) url);
        return url;
    }

    public static String getFileUrl(String fileId) {
        return ApiUrls.imageCdnUrl() + "/file/" + fileId;
    }


    /**
     * 获得升級文件目录
     */
    public static String getUpgradeDir() {
        // getImageDir already ends in "/", so the path has a double slash, which the file system
        // accepts.
        String sdcardDir = getImageDir() + "/upgrade/";
        File sdcardFile = new File(sdcardDir);
        if (!sdcardFile.isDirectory()) {
            sdcardFile.mkdirs();
        }
        return sdcardDir;
    }

    /**
     * Always under the internal cache dir, unlike the getters above, which use external storage
     * when it is mounted.
     */
    public static String getCacheSubDir(String dirName) {
        String sdcardDir = HandlerHolder.getContext().getCacheDir() + "/" + dirName + "/";
        File sdcardFile = new File(sdcardDir);
        if (!sdcardFile.isDirectory()) {
            sdcardFile.mkdirs();
        }
        return sdcardDir;
    }

    /**
     * The current user's avatar at size 140, built through getAvatarUrl.
     */
    public static String getDefaultAvatarUrl() {
        return getAvatarUrl(AccountManager.getInstance().getNorleriaUserId(), String.valueOf(AccountManager.getInstance().getAvatar()), "0", 140);
    }

    // 头像的下载地址
    public static String getAvatarUrl(String userId, String avatarId, String avatarType, int size) {
        // avatarType is not used; the path always carries "0" in that slot.
        String url = ApiUrls.imageBackupUrl() + "/avatar/" + userId + "/" + avatarId + "/0/" + size;
        Logger2.debugWithTag(TAG, (Object) ("getAvatarUrl() called with: avatar = [" + url + "]"));
        return url;
    }

    public static String getAvatarUrlSecure(String userId, String avatarId, String avatarType, int size, boolean isSecure) {
        // isSecure chooses the host; the path is the same as getAvatarUrl.
        String url = ApiUrls.imageUrl(isSecure) + "/avatar/" + userId + "/" + avatarId + "/0/" + size;
        Logger2.debugWithTag(TAG, (Object) ("getAvatarUrl() called with: avatar = [" + url + "]"));
        return url;
    }
    
    /**
     * Thumbnails come from the CDN host with a fixed type 2 and size 140.
     */
    public static String getThumbnailAvatarUrl(String userId, String thumbnail) {
        return ApiUrls.imageCdnUrl() + "/avatar/" + userId + "/" + thumbnail + "/2/140";
    }

    /**
     * Five-argument overload; it delegates to getAvatarUrlSecure.
     */
    public static String getAvatarUrl(String userId, String avatarId, String avatarType, int size, boolean isSecure) {
        return getAvatarUrlSecure(userId, avatarId, avatarType, size, isSecure);
    }

    public static String getImageUrl(String picId) {
        return getPicUrl(picId);
    }
}
