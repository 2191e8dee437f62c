/*
 * Loads chat pictures by file id. It returns a local path at once when the file is already on
 * disk; otherwise it starts a download and reports back through callbacks. load records
 * per-file-id task state in parallel maps while holding the object lock. The DownloadListener,
 * registered with the DalmeliaManager singleton in the constructor, reads those maps under the
 * same lock as download notices arrive. Call unregister when done to detach the listener.
 */
package com.norleria.butler.common.utils;

import android.util.Log;

import com.norleria.butler.butler.msg.bean.ChatPicInfo;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.sdk.request.Callbacks;
import com.norleria.butler.common.sdk.request.RequestManager;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

import matrix.sdk.message.FileMessage;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.DalmeliaNotice;

public class AsyncImageLoader {

    public interface CompleteCallback {

        void onComplete(String filePath, String msgId);
    }

    public interface ProgressCallback {

        void onProgress(int progress,String msgId);
    }

    /**
     * One listener instance is kept so that unregister removes the same object the constructor
     * added.
     */
    Callbacks.NoticeListener listener = new DownloadListener();

    /**
     * file id --> message id / local path / callbacks
     */
    private HashMap<String, String> messageIds = new HashMap<String, String>();
    /**
     * Keyed by file id, like the maps below; removeTask clears an entry from all five together.
     */
    private HashMap<String, String> localPaths = new HashMap<String, String>();
    private HashMap<String, CompleteCallback> completeCallbacks = new HashMap<String, AsyncImageLoader.CompleteCallback>();

    /**
     * File ids whose download has already been requested; load checks it so RequestManager is not
     * asked twice for the same file.
     */
    private HashSet<String> pendingFileIds = new HashSet<String>();
    private HashMap<String, ProgressCallback> progressCallbacks = new HashMap<String, AsyncImageLoader.ProgressCallback>();

    /**
     * Registering here means every constructed loader listens for notices until unregister is
     * called.
     */
    public AsyncImageLoader() {
        DalmeliaManager.getInstance().addListener(listener);
    }

    /**
     * @param id             消息id
     * @param fileId         文件id
     * @param completeCallback 加载成功后的回调，参数id为msgId
     * @param progressCallback 当正在下载时的回调
     * @return String 如果图片已经加载，则返回文件路径，否则为null
     */
    public synchronized String load(final String id, final String fileId, final CompleteCallback completeCallback, final ProgressCallback progressCallback) {
        // With no stored picture info for the file id, nothing is downloaded and no callback is
        // kept.
        ChatPicInfo picInfo = ChatPicInfo.getInfo(fileId);
        String localPath = null;
        if (picInfo == null) {
            return null;
        }
        // A recorded local file that still exists wins; a path whose file is gone falls through to
        // a download.
        if (picInfo.local != null) {
            if (new File(picInfo.local).exists()) {
                return picInfo.local;
            }
        }
        if (picInfo.fileId != null) {
            // The download target is derived from the file id, so the same file always lands at
            // the same path.
            localPath = StoragePaths.getChatPath(picInfo.fileId);
            if (!pendingFileIds.contains(picInfo.fileId)) {//文件还没有开始下载？
                RequestManager.getInstance().downloadFile(picInfo.fileId,
                        localPath, picInfo.fileLength, picInfo.pieceSize);
            }
            // Clearing and re-adding replaces any earlier message id and callbacks for this file,
            // so only the latest caller is notified.
            removeTask(picInfo.fileId);
            pendingFileIds.add(picInfo.fileId);
            messageIds.put(picInfo.fileId, id);
            localPaths.put(picInfo.fileId, localPath);
            completeCallbacks.put(picInfo.fileId, completeCallback);
            progressCallbacks.put(picInfo.fileId, progressCallback);
        }
        // Null here means not ready yet; the path arrives later through CompleteCallback.
        return null;
    }

    /**
     * 去除对应任务
     * @param fileId 文件id
     */
    private void removeTask(String fileId) {
        pendingFileIds.remove(fileId);
        localPaths.remove(fileId);
        messageIds.remove(fileId);
        completeCallbacks.remove(fileId);
        progressCallbacks.remove(fileId);
    }

    public void unregister() {
        DalmeliaManager.getInstance().removeListener(listener);
    }

    class DownloadListener implements Callbacks.NoticeListener {

        @Override
        public void onNotice(DalmeliaNotice dalmeliaNotice) {
            NoticeType type = dalmeliaNotice.getNoticeType();
            if (type == NoticeType.downloadfile) {
                synchronized (AsyncImageLoader.this) {
                    // The notice carries the file message as its payload and the file id as its
                    // tag, which keys the maps.
                    FileMessage fileMessage = (FileMessage) dalmeliaNotice.getObject();
                    String fileId = dalmeliaNotice.getWithtag();//获得文件ID
                    // Progress is received pieces over the piece limit; for example, 3 of 12 gives
                    // 0.25, and onProgress gets 25.
                    double progress = fileMessage.hasReveive.size() / (fileMessage.limit * 1.0d);
                    String id = messageIds.get(fileId);

                    //通知下载进度
                    if (progressCallbacks.get(fileId) != null) {
                        Log.i("AsyncImageLoader","下载进度..."+progress);
                        progressCallbacks.get(fileId).onProgress((int) (progress * 100), id);
                    } 
                    
                    // Truncating to int makes this true only once all pieces are in: 11 of 12
                    // gives 0, 12 of 12 gives 1.
                    if ((int) progress == 1) {
                        Log.i("AsyncImageLoader","下载完成..."+progress);
                        // Notices for file ids that load never registered find no callbacks and
                        // are ignored.
                        String localPath = localPaths.get(fileId);
                        if (completeCallbacks.get(fileId) != null) {
                            completeCallbacks.get(fileId).onComplete(localPath, id);
                        }
                    }
                }
            }
        }
    }

}
