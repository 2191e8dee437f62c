/*
 * Sends SDK requests tagged with a random UUID and routes each reply notice back to the callback
 * stored under that tag. sendRequest registers the callback before calling the SDK, and
 * dispatchNotice calls it once and then removes it. The callback map is created in getInstance, so
 * getInstance must run before the other methods touch it.
 */
package com.norleria.butler.common.sdk.request;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.sdk.request.Callbacks.NoticeCallback;

import matrix.sdk.RequestType;
import matrix.sdk.ServerType;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.WChatException;
import matrix.sdk.message.DalmeliaNotice;

public class RequestManager {
    /**
     * Maps request tags to pending callbacks; it is a plain HashMap.
     */
    public static Map<String, NoticeCallback> callbacks;
    private static  RequestManager instance;

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
            callbacks = new HashMap<String, NoticeCallback>();
            return instance;
        }
        return instance;
    }

    /**
     * Delegates to the SDK with no listener and 120 as the last argument; exceptions are printed
     * and swallowed.
     */
    public void downloadFile(String url, String savePath,
                              int fileType, int priority) {
        try {
            DalmeliaManager.getInstance().getSdk()
                    .downloadFile(url, savePath, fileType, null, priority, 120);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notices with unknown tags are ignored. An exception notice goes to onException and any other
     * type goes to onNotice, after which the entry is removed.
     */
    public void dispatchNotice(DalmeliaNotice notice) {
        String tag = notice.getWithtag();
        if (callbacks.containsKey(tag)) {
            if (notice.getNoticeType() == NoticeType.exception) {
                callbacks.get(tag).onException(notice);
            } else {
                callbacks.get(tag).onNotice(notice);
            }
            callbacks.remove(tag);
        }
    }

    public void sendRequest(String url, String jsonStr, RequestType type, int priority, NoticeCallback cb) {
        // A fresh UUID per call keeps tags unique; a request without a callback is still sent, but
        // its reply is not routed.
        String tag = UUID.randomUUID().toString();
        if (cb != null) {
            callbacks.put(tag, cb);
        }
        try {
            DalmeliaManager
                    .getInstance()
                    .getSdk()
                    .commonInterface(url, jsonStr, type,
                            ServerType.dalmeliaPlatform, null, null, tag, priority);
        } catch (WChatException e) {
            // If the SDK call throws, the callback stays registered under its tag.
            e.printStackTrace();
        }
    }


}
