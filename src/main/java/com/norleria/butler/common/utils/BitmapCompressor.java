/*
 * Shrinks a bitmap until its JPEG encoding fits a size limit in kilobytes, by scaling pixels down
 * while keeping the quality fixed.
 */
package com.norleria.butler.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 使用位图缩放算法来限制图片的体积
 */
public class BitmapCompressor {

    /**
     * Encodes at quality 85, then decodes the resulting bytes into a new bitmap.
     */
    public static Bitmap decodeCompressed(Bitmap bitmap, int sizeLimit) {
        byte[] jpgData = compressToSize(bitmap, sizeLimit, 85);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(jpgData), null, null);
    }

    public static byte[] compressToSize(Bitmap bitmap, int maxSize, int quality) {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, boas);
        int limit = 1024 * maxSize;
        // Encoded size grows roughly with pixel area, so the side scale is the square root of the
        // size ratio; for example, a 400 KB encode against a 100 KB limit gives 0.5.
        float percent = (float) Math.sqrt((float) limit / (float) boas.toByteArray().length);
        Matrix matrix = new Matrix();
        matrix.setScale(percent, percent);
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        boas.reset();
        bm.compress(Bitmap.CompressFormat.JPEG, quality, boas);
        // Each further pass shrinks both sides by 10 percent until the encode fits.
        while (boas.toByteArray().length > limit) {
            matrix.setScale(0.9f, 0.9f);
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            boas.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, boas);
        }
        return boas.toByteArray();
    }

}
