/*
 * Downloads an update APK on a background thread while a notification shows progress, then hands
 * the file to the installer. onStartCommand takes the url extra, resets the counters, posts the
 * notification and starts downloadRunnable. The runnable streams the body into a fixed file and
 * reports through progressHandler with message codes 17 (done), 18 (progress) and 19 (failure).
 * The handler updates or cancels notification id 1 and stops the service. The downloading flag
 * stops a second start from launching a parallel download until the finally block clears it.
 */
package com.norleria.butler.butler.login.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.norleria.butler.R;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ResourceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    private static final String DOWNLOAD_DIR = ImageFileUtils.getUpgradeDir();
    /**
     * One fixed path, so each download replaces the previous APK.
     */
    private static final String APK_FILE_PATH = DOWNLOAD_DIR + "Butler.apk";

    private String downloadUrl;
    private Notification notification;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private int fileSize;
    private Context context = this;
    private InputStream inputStream = null;
    private FileOutputStream outputStream = null;
    private boolean cancelled;
    /**
     * Volatile because the download thread clears it while onStartCommand reads it on the main
     * thread.
     */
    private volatile boolean downloading;

    private int downloadProgress;
    /**
     * Last percent actually sent to the handler, used to send at most one message per whole
     * percent.
     */
    private int lastReportedProgress = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent starts nothing.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // A start without a url, or one that arrives while a download runs, is ignored apart from
        // the default return value.
        if (intent.hasExtra("url") && !downloading) {
            downloading = true;
            downloadUrl = (String) intent.getExtras().get("url");

            this.downloadProgress = 0;
            lastReportedProgress = 0;
            cancelled = false;
            showNotification();
            new Thread(downloadRunnable).start();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Created without a Looper argument, so messages run on the thread that built the service and
     * the download thread never touches the notification directly.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                // 下载完成，安装 apk
                case 17:
                    notificationManager.cancel(1);
                    HandlerHolder.installApk(APK_FILE_PATH, context);
                    break;

                // 下载进度
                case 18:
                    int progress = msg.arg1;
                    // Reaching 100 percent with a known size cancels the notification and stops
                    // the service instead of drawing a full bar.
                    if (progress >= 100 && fileSize > 0) {
                        notificationManager.cancel(1);
                        stopSelf();
                    } else {
                        notificationBuilder.setContentText(String.format(ResourceHelper.getString(R.string.format_download_progress), progress)).setProgress(100, progress, false);
                        notificationManager.notify(1, notificationBuilder.build());
                    }
                    break;

                // 下载失败
                case 19:
                    notificationBuilder.setContentText("下载失败...");
                    notification = notificationBuilder.build();
                    // Auto-cancel lets the user dismiss the failure notice by tapping it.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(1, notification);
                    stopSelf();
                    break;

                // 取消通知
                case 2:
                    notificationManager.cancel(1);
                    break;

            }
        }
    };

    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {

            try {
                URL url = new URL(downloadUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                fileSize = conn.getContentLength();
                inputStream = conn.getInputStream();

                // Creates the upgrade directory if it is missing and deletes any old APK, so the
                // file is written from scratch.
                File file = new File(DOWNLOAD_DIR);

                if (!file.exists()) {
                    file.mkdirs();
                }

                File apkFile = new File(APK_FILE_PATH);
                if (apkFile.exists()) {
                    apkFile.delete();
                }

                outputStream = new FileOutputStream(apkFile);
                byte[] buffer = new byte[1024];
                int readSize;
                int downLoadFileSize = 0;

                do {
                    readSize = inputStream.read(buffer);
                    downLoadFileSize += readSize;

                    // Percent of the reported length: 512000 of 2048000 bytes gives 25.
                    downloadProgress = (int) (((float) downLoadFileSize / fileSize) * 100);
                    Message msg = progressHandler.obtainMessage();
                    msg.what = 18;
                    msg.arg1 = downloadProgress;

                    // Sends a message only when the percent has grown by at least one since the
                    // last send, so small 1024-byte chunks do not flood the main thread.
                    if (downloadProgress >= (lastReportedProgress + 1)) {
                        progressHandler.sendMessage(msg);
                        lastReportedProgress = downloadProgress;
                    }

                    // A read of zero or less is taken as the end: code 17 asks for installation
                    // and the loop breaks before writing.
                    if (readSize <= 0) {
                        progressHandler.sendEmptyMessage(17);
                        cancelled = true;
                        break;
                    }

                    outputStream.write(buffer, 0, readSize);
                } while (!cancelled);
            } catch (Exception e) {
                // Any exception, from connecting to writing, becomes a code 19 failure notice.
                Message msg = progressHandler.obtainMessage();
                msg.what = 19;
                progressHandler.sendMessage(msg);
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }

                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Cleared in finally so a later start command can begin a new download after
                // either success or failure.
                downloading = false;
            }
        }
    };

    /**
     * Posts notification id 1 with an indeterminate bar and the ongoing flag, so it stays while
     * downloading; tapping it opens MainActivity.
     */
    private void showNotification() {

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("物业管家.apk")
                .setContentText("下载中...")
                .setProgress(0, 0, true)
                .setContentIntent(pendingIntent);

        notification = notificationBuilder.build();
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(1, notification);
    }
}
