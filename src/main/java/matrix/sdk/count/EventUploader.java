/*
 * Tags analytics events with app and device fields, stores them through SliceStore, and uploads
 * them to the server as one JSON post. uploadEvents takes a snapshot of the last stored row id and
 * groups the stored rows by event type into one JSON object. It hands that object to postData,
 * which runs the HTTP post on a single-thread executor. Only when the reply is 200 does the
 * callback delete the rows up to that snapshot. The singleton instance, the static store and
 * uploadFuture are shared by every caller.
 */
package matrix.sdk.count;

import android.util.Log;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传
 */
class EventUploader {

    /**
     * Created lazily by getInstance; volatile so the double-checked locking there sees a fully
     * built object.
     */
    private static volatile EventUploader instance;
    /**
     * Static, but assigned in the constructor, so it is set once, when the singleton is built.
     */
    private static SliceStore eventStore;
    /**
     * One worker thread, so posts run one at a time and off the caller's thread.
     */
    private ExecutorService executor;
    // 当前运行的上传线程
    private Thread uploadThread = null;
    // 当前上传任务
    private Future<?> uploadFuture = null;
    private DalmeliaCountConfiguration configuration;


    private EventUploader(DalmeliaCountConfiguration config) {
        eventStore = SliceStore.getInstance(config.context);
        executor = Executors.newSingleThreadExecutor();
        this.configuration = config;
        // 进程退出时关闭线程池
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            public void run() {
                executor.shutdown();
            }
        }));
    }

    /**
     * 获取实例
     *
     * @param config DalmeliaCountConfiguration
     * @return EventUploader
     */
    public static EventUploader getInstance(DalmeliaCountConfiguration config) {
        // Double-checked locking; once the instance exists, the config passed by later calls is
        // ignored.
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader(config);
                }
            }
        }
        return instance;
    }

    /**
     * 添加事件
     *
     * @param eventType EventType
     * @param attr      Map
     */
    public void addEvent(EventType eventType, Map<String, String> attr) {

        // Writes into the caller's map, replacing any values already under these keys, so attr
        // must be non-null and modifiable.
        attr.put("appid", configuration.appid);
        attr.put("appversion", configuration.appversion);
        attr.put("deviceid", configuration.deviceid);
        attr.put("os", configuration.os);
        attr.put("channelid", configuration.channelid);
        eventStore.insert(eventType.getCode(), attr);
    }

    /**
     * 获取事件数量
     *
     * @param eventType EventType
     * @return int
     */
    public int getEventCount(EventType eventType) {
        return eventStore.countByType(eventType.getCode());
    }

    /**
     * 上传
     */
    void uploadEvents() {
        // Locks on the same class monitor as getInstance, so two callers cannot build the same
        // batch at once.
        synchronized (EventUploader.class) {
            Util.sendLogToDemo("", "\u5f00\u59cb\u5411\u670d\u52a1\u5668\u53d1\u9001Log\u65e5\u5fd7");
            Log.d("tong", "\u5f00\u59cb\u5411\u670d\u52a1\u5668\u53d1\u9001Log\u65e5\u5fd7");
            JSONObject jsonObject = new JSONObject();
            // Only rows up to this one are sent, and only they are deleted once the post succeeds.
            final long lastRowId = eventStore.lastRowId();
            // Types with no stored rows add no key. For example, if only two types have rows, the
            // object has two keys, and each value is a string holding a JSON array of attribute
            // maps.
            for (EventType eventType : EventType.values()) {
                List<Map<String, String>> attrList = eventStore.queryByType(eventType
                        .getCode(), lastRowId);
                try {
                    if (!attrList.isEmpty()) {
                        jsonObject.put(eventType.name(), JsonConverter.toJson(attrList)
                                .toString());
                    }
                } catch (JSONException e) {
                }
            }
            // With no events there is nothing to post, and no task is submitted.
            if (jsonObject.length() == 0) {
                return;// 无日志，直接返回
            }
            Util.sendLogToDemo("", jsonObject.toString());
            // The callback runs later on the executor thread, outside this lock.
            postData(jsonObject.toString(),// 数据上传
                    new UploadCallback() {
                        @Override
                        public void onSuccess() {
                            // Rows added while the post was in flight have higher ids than the
                            // snapshot, so they are kept for the next upload.
                            eventStore.deleteUpTo(lastRowId);
                        }

                        @Override
                        public void onFailure() {
                            Log.d("tong", "\u4e0a\u4f20\u5931\u8d25");
                        }
                    });

        }
    }


    /**
     * 数据上传
     *
     * @param data     String
     * @param callback UploadCallback
     */
    private void postData(final String data, final UploadCallback callback) {
        // Skips posting while the previous upload task is not done; nothing is deleted, so the
        // events stay stored for a later call.
        if ((uploadFuture != null) && !uploadFuture.isDone())
            return;

        // The Thread is never started itself; the executor calls its run method.
        uploadThread = new Thread() {
            @Override
            public void run() {
                DefaultHttpClient httpClient = new DefaultHttpClient();
                try {
                    HttpPost httpPost = new HttpPost(Util.server() + "/bi");
                    // The whole JSON text is URL-encoded first and then sent as a UTF-8 body.
                    StringEntity entity = new StringEntity(URLEncoder.encode(data, "UTF-8"), HTTP.UTF_8);
                    httpPost.setEntity(entity);
                    HttpResponse response = httpClient.execute(httpPost);
                    // Only status 200 counts as success; any other status, including other 2xx
                    // codes, calls onFailure and keeps the rows.
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        callback.onSuccess();
                        Log.d("tong", data);
                    } else {
                        callback.onFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure();
                    Log.d("tong", "\u4e0a\u4f20\u5931\u8d25");
                } finally {
                    // A new client is made for each post, so its connections are shut down here
                    // every time.
                    httpClient.getConnectionManager().shutdown();
                }
            }
        };
        // Kept so the next postData call can tell whether this task has finished.
        uploadFuture = executor.submit(uploadThread);
    }

    /**
     * 请求回调接口
     */
    interface UploadCallback {

        void onSuccess();

        void onFailure();
    }

}
