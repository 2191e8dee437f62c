/*
 * Chat helpers: reconnecting the chat socket, formatting counts and times, checking message size
 * and image markers, and building small JPEG thumbnails. genImgThumbnail chains compressImage,
 * which decodes and center-crops to at most 150x150, with Bitmap2Bytes, which lowers JPEG quality
 * until the bytes fit 50 KB. The other methods stand alone and keep no state.
 */
package com.norleria.butler.butler.msg.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.sdk.DalmeliaInitializer;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.Logger2;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.UUID;

import matrix.sdk.message.WChatException;
import matrix.sdk.util.ManagerCenter;

public class ChatUtil {

    private final static String TAG = "ChatUtil";

    /**
     * 图片内容开始标识
     */
    public static final String IMAGE_CONTENT_URI_PREFIX = "[图片]";

    /**
     * 图片内容结束表示
     */
    public static final String IMAGE_CONTENT_URI_POSTFIX = "[/图片]";

    /**
     * 缩略图最大宽度
     */
    public static final int THUMBNAIL_WIDTH = 150;

    /**
     * 缩略图最大高度
     */
    public static final int THUMBNAIL_HEIGHT = 150;
    /**
     * 缩略图最大长度
     */
    public static final long THUMBNAIL_MAX_LEN = 50 * 1024;


    /**
     * Limit in GBK bytes, not characters; see checkSendMax.
     */
    public static final int CHAT_TXT_MAX_LENGHT = 3000;

    /**
     * 如果已经断开连接 就重新连接socket
     */
    public static void reConnSocketServer(Activity context) {
        // Reconnecting happens only when the connection manager reports no connection; otherwise
        // nothing is sent.
        boolean conn = ManagerCenter.getInstance().isConnected();
        Logger2.debugWithTag(TAG,"reConnSocketServer() called with: context = [" + context + "]--conn:" + conn);
        if (!conn) {
            DalmeliaInitializer.getInstance();
            DalmeliaInitializer.initSdk();

            // The stored login name and password are passed through transformBack before authUser
            // receives them.
            final String username = StringUtils.transformBack(AccountManager.getInstance().getLoginUsername());
            final String password = StringUtils.transformBack(AccountManager.getInstance().getPassword());

            // authUser runs on a new thread with a 30 timeout argument; a WChatException there is
            // only printed and not reported to the caller.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        DalmeliaManager.getInstance().getSdk().authUser(username, password, false, 30);
                    } catch (WChatException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        }
        // Read right after starting the thread, so it may still show the state from before
        // authUser has finished.
        boolean conned = ManagerCenter.getInstance().isConnected();
        Logger2.debugWithTag("ChatUtil","ChatUtil 连接状态" + context + conned);
    }

    /**
     * 提示的消息数字
     */
    public static String getMsgCount(int sum) {
        // Zero or negative gives an empty string, 1 to 99 give the number, and 100 or more give
        // "99+".
        String nums = "";
        if (sum > 0) {
            if (sum > 99) {
                nums = "99+";
            } else {
                nums = sum + "";
            }
        }

        return nums;
    }

    /**
     * 检测要发送的消息是否超过最大值
     */
    public static boolean checkSendMax(String text) {
        boolean continueSend = false;
        if (text != null) {
            try {
                // In GBK a Chinese character takes 2 bytes and ASCII takes 1, so about 1500
                // Chinese characters or 3000 ASCII characters fit. Null text or an encoding error
                // gives false.
                byte[] bytes = text.getBytes("GBK");
                int bytesNum = bytes.length;
                if (bytesNum <= CHAT_TXT_MAX_LENGHT) {
                    continueSend = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return continueSend;
    }

    /**
     * 检测输入框的字符是否是文件地址
     */
    public static boolean isImageUriBeContent(String content) {
        // Stricter than a contains check: the text must both start with the opening marker and end
        // with the closing one.
        boolean beContent = false;
        if (content == null) {
            beContent = false;
        } else if (content.startsWith(IMAGE_CONTENT_URI_PREFIX) && content.endsWith(IMAGE_CONTENT_URI_POSTFIX)) {
            beContent = true;
        }
        return beContent;
    }

    /**
     * 根据原始图片路径, 产生缩略图
     *
     * @param oriImgPath 原图路径
     */
    public static byte[] genImgThumbnail(Context context, String oriImgPath) {

        if (oriImgPath == null || oriImgPath.equals("")) {
            return null;
        }

        // Crop mode fills the 150x150 box and trims the excess, so the thumbnail is at most 150 on
        // each side.
        Bitmap imgBuf = compressImage(oriImgPath, ChatUtil.THUMBNAIL_WIDTH, ChatUtil.THUMBNAIL_HEIGHT, true);
        if (imgBuf != null) {
            return Bitmap2Bytes(imgBuf, THUMBNAIL_MAX_LEN);
        }
        return null;
    }

    /**
     * Compresses at quality 100, then 95, and so on until the output is under the limit. If it
     * never fits, the loop stops after quality 5 and returns that last output.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm, long thumbnail_max_len) {
        ByteArrayOutputStream baos = null;
        int quality = 100;
        long thumbLen = thumbnail_max_len;
        do {
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 5;
        } while (baos.toByteArray().length >= thumbLen && quality > 0);
        return baos.toByteArray();
    }

    /**
     * Decodes the file scaled down toward w by h. With crop true the image covers the box and is
     * center-cropped; with crop false it fits inside the box. Any exception is logged and yields
     * null.
     */
    public static Bitmap compressImage(String filePath, int w, int h, boolean crop) {
        try {
            BitmapFactory.Options value = new BitmapFactory.Options();
            value.inJustDecodeBounds = true;
            // inJustDecodeBounds reads only the dimensions into value; no pixels are decoded at
            // this step.
            Bitmap bmp = BitmapFactory.decodeFile(filePath, value);

            int Height = value.outHeight;
            int Width = value.outWidth;
            float scale = 1f;
            // Worked case: a 600x300 file with a 150x150 crop box gives scaleW 0.25 and scaleH
            // 0.5. Crop takes the larger, 0.5, so the target is 300x150.
            if (Width > w || Height > h) {
                float scaleW = (float) w / (float) Width;
                float scaleH = (float) h / (float) Height;
                if (crop) {
                    scale = Math.max(scaleW, scaleH);
                } else {
                    scale = Math.min(scaleW, scaleH);
                }
                Width *= scale;
                Height *= scale;

            }
            // Fresh options are needed because the first set was used to read bounds only.
            value = new BitmapFactory.Options();
            // The sample size is the whole-number inverse of the scale: 0.5 gives 2 and decodes
            // 600x300 as 300x150, while 0.4 gives 2 as well.
            value.inSampleSize = (int) (1.0 / scale);
            value.inJustDecodeBounds = false;
            value.outHeight = Height;
            value.outWidth = Width;
            bmp = BitmapFactory.decodeFile(filePath, value);
            // Continuing the 300x150 case: the width is over 150, so cropx is 75 and cropw is 150;
            // the height is not over, so croph stays 150. The result is the central 150x150.
            if (crop) {
                if (bmp.getWidth() > w || bmp.getHeight() > h) {
                    int cropx, cropy, cropw, croph;
                    if (bmp.getWidth() > w) {
                        cropx = (bmp.getWidth() - w) / 2;
                        cropw = w;
                    } else {
                        cropx = 0;
                        cropw = bmp.getWidth();
                    }
                    if (bmp.getHeight() > h) {
                        cropy = (bmp.getHeight() - h) / 2;
                        croph = h;
                    } else {
                        cropy = 0;
                        croph = bmp.getHeight();
                    }
                    bmp = Bitmap.createBitmap(bmp, cropx, cropy, cropw, croph);
                }
            }
            return bmp;
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
        return null;
    }

    /**
     * A random UUID string, used as a unique message identifier.
     */
    public static String getMessageIden() {
        return UUID.randomUUID().toString();
    }

    /**
     * Formats only the hour and minute of timeMill in the device's time zone, with a leading
     * space. For example 09:05 gives " 9:05": the hour is not zero-padded, the minute is.
     */
    public static String getChatTimeStamp(long timeMill) {

        Calendar cal = Calendar.getInstance();// 日历对象
        cal.setTimeInMillis(timeMill);
        Calendar cal2 = Calendar.getInstance();// 日历对象
        cal2.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DATE), 0, 0, 0);

        StringBuilder showMsg = new StringBuilder();

        showMsg.append(" " + cal.get(Calendar.HOUR_OF_DAY));
        if (cal.get(Calendar.MINUTE) < 10) {
            showMsg.append(":0" + cal.get(Calendar.MINUTE));
        } else {
            showMsg.append(":" + cal.get(Calendar.MINUTE));
        }

        return showMsg.toString();
    }

}
