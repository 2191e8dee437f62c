package matrix.sdk;

import android.app.Application;

import com.google.protobuf.ByteString;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import matrix.sdk.countly.Countly;
import matrix.sdk.countly.DataBaseManager;
import matrix.sdk.data.AuthResultData;
import matrix.sdk.handler.GetFileHandler;
import matrix.sdk.handler.SessionState;
import matrix.sdk.message.ConvType;
import matrix.sdk.message.NetworkType;
import matrix.sdk.message.WChatException;
import matrix.sdk.protocol.FolderID;
import matrix.sdk.protocol.MetaMessageType;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.ApiHttpClient;
import matrix.sdk.util.DalmeliaUtil;
import matrix.sdk.util.DeviceInfo;
import matrix.sdk.util.FileEntity;
import matrix.sdk.util.ManagerCenter;
import matrix.sdk.util.MessageEntity;
import matrix.sdk.util.WChatStore;
import matrix.sdk.util.WChatUtil;

/**
 * The SDK's client: logs in over the long connection, sends items to folders (a send is queued
 * and goes out with the folder's next sync; its answer or timeout arrives as a notice on
 * NotifyCenter.clientNotifyChannel), moves files in slices, and runs short (HTTP) requests.
 */
public class DalmeliaInstance implements WChatApi {
    /** Callback id of a login; a re-authentication of a kept session uses "3". */
    private static final String LOGIN_CALLBACK = "1";
    private static DalmeliaInstance instance;

    private final ManagerCenter managerCenter = ManagerCenter.getInstance();
    private final WChatStore store = WChatStore.getWChatStore();
    private final ShortConnect shortConnect = new ShortConnect();

    public static synchronized DalmeliaInstance getInstance() {
        if (instance == null) {
            instance = new DalmeliaInstance();
        }
        return instance;
    }

    /**
     * Keeps the app and device, and picks the servers of the platform. appKey is the client id and
     * appId the app's id, both sent on every handshake.
     */
    public void initSDK(Application context, DeviceInfo deviceInfo, String version, ServerType platform,
                        String language, String channel, String appKey, String appId) throws WChatException {
        managerCenter.setContext(context);
        managerCenter.setDeviceInfo(deviceInfo);
        managerCenter.setPlatformInfo(version, platform, language, channel, appKey, appId);
        shortConnect.resetBaseUrl();
    }

    @Override
    public void active() {
        if (!managerCenter.isAuthed() || managerCenter.isConnected()) {
            return;
        }
        managerCenter.reSetRetryCon();
        new Thread(new Runnable() {
            @Override
            public void run() {
                managerCenter.startConnection(true);
            }
        }, "chat-active").start();
    }

    @Override
    public AuthResultData authUser(String user, String password, boolean autologin, int expireSeconds)
            throws WChatException {
        managerCenter.setOauth(false);
        managerCenter.setAuthType("MWBasic");
        managerCenter.setProvider("dalmelia");
        managerCenter.setUsernamePassword(user, password);
        return login(expireSeconds);
    }

    @Override
    public AuthResultData OauthUser(String oauthType, String authCode, boolean autologin, int expireSeconds)
            throws WChatException {
        managerCenter.setOauth(true);
        managerCenter.setAuthType("MWOAuth");
        managerCenter.setProvider(oauthType);
        managerCenter.setOtoken(authCode);
        return login(expireSeconds);
    }

    @Override
    public AuthResultData WeixinAuthUser(String appid, String state, String wxcode, boolean autologin,
                                         int expireSeconds) throws WChatException {
        managerCenter.setOpenId(appid);
        return OauthUser("weixin", wxcode, autologin, expireSeconds);
    }

    /**
     * Connects when needed and sends the handshake. A refusal throws with the server's code and
     * text; otherwise the session's uid and token are kept, unread folders are synced, and the
     * user info (JSON) is returned.
     */
    private synchronized AuthResultData login(int expireSeconds) throws WChatException {
        managerCenter.setAuthed(false);
        if (!managerCenter.startConnection(false)) {
            throw new WChatException("连接聊天服务器失败", 610);
        }
        Weimi.DalmeliaPacket answer = await(DalmeliaUtil.generateRequestEntityHandshake(LOGIN_CALLBACK),
                LOGIN_CALLBACK, expireSeconds);
        if (answer.getCode() != 200) {
            throw new WChatException(answer.getText(), answer.getCode());
        }
        if (managerCenter.getUid() != null && !managerCenter.getUid().equals(answer.getUid())) {
            store.clear();
        }
        managerCenter.setUid(answer.getUid());
        managerCenter.setToken(answer.getText());
        managerCenter.setAuthed(true);
        SessionState.firstConnected = false;
        store.resetConnectionState();
        WChatUtil.getUnreadItem();
        return new AuthResultData(true, answer.getContent().toStringUtf8());
    }

    private Weimi.DalmeliaPacket await(byte[] request, String callbackId, int seconds) throws WChatException {
        try {
            store.syncBlockingQ.clear();
            store.messageQ.put(new MessageEntity(request));
            long end = System.currentTimeMillis() + Math.max(seconds, 1) * 1000L;
            long left;
            while ((left = end - System.currentTimeMillis()) > 0) {
                Weimi.DalmeliaPacket answer = store.syncBlockingQ.poll(left, TimeUnit.MILLISECONDS);
                if (answer != null && callbackId.equals(answer.getCallbackId())) {
                    return answer;
                }
            }
        } catch (InterruptedException e) {
            throw new WChatException("登录被中断", e, 608);
        }
        throw new WChatException("登录超时", 400);
    }

    @Override
    public void resetPassword(String account, String password) throws WChatException {
        commonInterface("/users/reset_password", "account=" + account + "&password=" + encode(password),
                RequestType.POST, ServerType.dalmeliaPlatform, null, null, account, 30);
    }

    /**
     * Sends a file: its slices go out first, then the file item. Returns the number of slices.
     * msgId tags the notices of the item; the slices are tagged with the file id
     * "uid-time-msgId".
     */
    @Override
    public int sendFile(String msgId, String toId, String filePath, String fileName, MetaMessageType fileType,
                        int[] extras, ConvType convType, byte[] padding, byte[] thumbnail, int expireSeconds)
            throws WChatException {
        checkLogin();
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new WChatException("文件不存在: " + filePath, 603);
        }
        int length = (int) file.length();
        int pieceSize = managerCenter.getSliceSize();
        int limit = Math.max(1, (length + pieceSize - 1) / pieceSize);
        String fileId = managerCenter.getUid() + "-" + System.currentTimeMillis() + "-" + msgId;
        store.timeoutList.put(fileId, expireSeconds);
        try {
            for (int i = 1; i <= limit; i++) {
                int size = i < limit ? pieceSize : length - (limit - 1) * pieceSize;
                store.messageQ.put(new MessageEntity(i == 1 ? fileId : null, new FileEntity(fileId, filePath, i, limit, size)));
            }
        } catch (InterruptedException e) {
            throw new WChatException("发送被中断", e, 608);
        }
        queueMeta(convType, toId, WChatUtil.generatedFileMeta(msgId, fileId, toId, fileType, thumbnail, padding,
                length, fileName, pieceSize), expireSeconds);
        return limit;
    }

    @Override
    public boolean sendNoticeMessage(String toId, int noticeType, String text) throws WChatException {
        String ext = "{\"type\":" + noticeType + "}";
        return queueMeta(ConvType.single, toId, WChatUtil.generatedTextMeta(UUID.randomUUID().toString(), toId, text,
                ext.getBytes(), MetaMessageType.text), 0);
    }

    @Override
    public boolean sendText(String msgId, String toId, String text, ConvType convType, byte[] extra, int expireSeconds)
            throws WChatException {
        return queueMeta(convType, toId, WChatUtil.generatedTextMeta(msgId, toId, text, extra, MetaMessageType.text),
                expireSeconds);
    }

    @Override
    public boolean sendMixedText(String msgId, String toId, String text, ConvType convType, byte[] extra,
                                 int expireSeconds) throws WChatException {
        return queueMeta(convType, toId, WChatUtil.generatedTextMeta(msgId, toId, text, extra, MetaMessageType.mixed),
                expireSeconds);
    }

    @Override
    public boolean sendVoice(String msgId, String toId, byte[] voice, ConvType convType, byte[] extra,
                             int expireSeconds) throws WChatException {
        return queueMeta(convType, toId, WChatUtil.generatedVoiceMeta(msgId, toId, voice, extra), expireSeconds);
    }

    @Override
    public boolean uploadContact(String uid, String phoneJson, int expireSeconds) throws WChatException {
        return commonInterface("/contacts/upload", "contacts=" + encode(phoneJson), RequestType.POST,
                ServerType.dalmeliaPlatform, null, null, uid, expireSeconds);
    }

    /** Each segment is its own item "id-segcount", reported under id; the last one has a negative number. */
    @Override
    public boolean sendVoiceContinue(String uid, String toId, String id, int segcount, boolean finish, byte[] data,
                                     ConvType convType, byte[] extra, int expireSeconds) throws WChatException {
        String metaId = id + "-" + segcount;
        store.putMsgId(metaId, id);
        return queueMeta(convType, toId, WChatUtil.generatedContinuousVoiceMeta(metaId, toId, id,
                finish ? -segcount : segcount, data, extra), expireSeconds);
    }

    /** Sends the item of a file already on the server (fileId) again, to another receiver. */
    @Override
    public boolean forwardFile(String msgId, String toId, String fileId, String fileName, MetaMessageType fileType,
                               ConvType convType, byte[] padding, byte[] thumbnail, int width, int height, int size)
            throws WChatException {
        return queueMeta(convType, toId, WChatUtil.generatedFileMeta(msgId, fileId, toId, fileType, thumbnail, padding,
                size, fileName, managerCenter.getSliceSize()), 120);
    }

    /**
     * Fetches a file slice by slice into savePath; progress arrives as downloadfile notices tagged
     * with the file id.
     */
    @Override
    public boolean downloadFile(String fileId, String savePath, int fileLength, int[] messageType, int pieceSize,
                                int expireSeconds) throws WChatException {
        checkLogin();
        if (pieceSize <= 0 || fileLength <= 0) {
            return downloadAllFile(managerCenter.getUid(), fileId, expireSeconds);
        }
        GetFileHandler.expect(fileId, savePath, pieceSize);
        int limit = (fileLength + pieceSize - 1) / pieceSize;
        try {
            for (int i = 1; i <= limit; i++) {
                store.messageQ.put(WChatUtil.getFile(fileId, limit, i));
            }
        } catch (InterruptedException e) {
            throw new WChatException("下载被中断", e, 608);
        }
        return true;
    }

    @Override
    public boolean downloadAllFile(String uid, String fileId, int expireSeconds) throws WChatException {
        checkLogin();
        GetFileHandler.expect(fileId, null, 0);
        try {
            store.messageQ.put(WChatUtil.getFile(fileId));
        } catch (InterruptedException e) {
            throw new WChatException("下载被中断", e, 608);
        }
        return true;
    }

    @Override
    public boolean commonInterface(String url, String params, RequestType requestType, ServerType serverType,
                                   String paramName, byte[] streamData, String uid, int expireSeconds)
            throws WChatException {
        return commonInterface(url, params, requestType, serverType, paramName, streamData, uid, null, null,
                expireSeconds);
    }

    @Override
    public boolean commonInterface(String url, String params, RequestType requestType, ServerType serverType,
                                   String paramName, byte[] streamData, String uid, Map<String, String> headers,
                                   int expireSeconds) throws WChatException {
        return commonInterface(url, params, requestType, serverType, paramName, streamData, uid, headers, null,
                expireSeconds);
    }

    @Override
    public boolean commonInterface(String url, String params, RequestType requestType, ServerType serverType,
                                   String paramName, byte[] streamData, String uid,
                                   ApiHttpClient.HttpCallback callback, int expireSeconds) throws WChatException {
        return commonInterface(url, params, requestType, serverType, paramName, streamData, uid, null, callback,
                expireSeconds);
    }

    /**
     * A short request with the session's authorization and user agent; the answer goes to the
     * callback, or arrives as a notice tagged uid.
     */
    @Override
    public boolean commonInterface(String url, String params, RequestType requestType, ServerType serverType,
                                   String paramName, byte[] streamData, String uid, Map<String, String> headers,
                                   ApiHttpClient.HttpCallback callback, int expireSeconds) throws WChatException {
        Map<String, String> all = new HashMap<String, String>();
        if (getMtoken() != null) {
            all.put("Authorization", getMtoken());
        }
        all.put("X-WVersion", getXWVersionInfo());
        if (headers != null) {
            all.putAll(headers);
        }
        return shortConnect.shortConnect(url, all, params, requestType, paramName, streamData, uid, callback,
                expireSeconds);
    }

    @Override
    public NetworkType getNetworkType() {
        return managerCenter.getNetworkType();
    }

    /** The authorization header value of the session; null before a login. */
    @Override
    public String getMtoken() {
        return managerCenter.getToken() == null ? null : "MAuth " + managerCenter.getToken();
    }

    @Override
    public String getUID() {
        return managerCenter.getUid();
    }

    @Override
    public String getXWVersionInfo() {
        return managerCenter.getUseragent();
    }

    @Override
    public void recordEvent(String event, int duration) {
        recordEvent(event, new HashMap<String, String>(), duration);
    }

    @Override
    public void recordEvent(String event, int duration, double logSize) {
        recordEvent(event, new HashMap<String, String>(), duration, logSize);
    }

    @Override
    public void recordEvent(String event, Map<String, String> attrs, int duration) {
        Countly.sharedInstance().recordEvent(event, attrs, duration);
    }

    @Override
    public void recordEvent(String event, Map<String, String> attrs, int duration, double logSize) {
        Map<String, String> all = new HashMap<String, String>(attrs);
        all.put("logSize", String.valueOf(logSize));
        recordEvent(event, all, duration);
    }

    @Override
    public void recordImgBytes(long bytes) {
        DataBaseManager.getInstance().updateTrafficData("img", (int) bytes);
    }

    @Override
    public void recordOthersBytes(long bytes) {
        DataBaseManager.getInstance().updateTrafficData("others", (int) bytes);
    }

    @Override
    public void recordThirdpartyBytes(long bytes) {
        DataBaseManager.getInstance().updateTrafficData("thirdparty", (int) bytes);
    }

    @Override
    public void recordPagePath(String pageName, Map<String, String> attrs, int durationSec) {
        recordEvent(pageName, attrs, durationSec);
    }

    @Override
    public void conferenceRequestRoom(String roomname) {
        conference("/conference/request_room", "room=" + roomname);
    }

    @Override
    public void conferenceRoommateList(String roomname, String nextkey) {
        conference("/conference/roommates", "room=" + roomname + "&next=" + nextkey);
    }

    @Override
    public void conferenceInviteUsers(List uids, String roomname, String nextkey) {
        conference("/conference/invite", "room=" + roomname + "&next=" + nextkey + "&uids=" + join(uids));
    }

    @Override
    public void conferenceKick(List modInfo, String roomname) {
        conference("/conference/kick", "room=" + roomname + "&uids=" + join(modInfo));
    }

    @Override
    public void conferenceMute(List muteInfo, String roomname) {
        conference("/conference/mute", "room=" + roomname + "&uids=" + join(muteInfo));
    }

    @Override
    public void conferenceUnmute(List unmuteUid, String roomname) {
        conference("/conference/unmute", "room=" + roomname + "&uids=" + join(unmuteUid));
    }

    private void conference(String url, String params) {
        try {
            commonInterface(url, params, RequestType.POST, ServerType.dalmeliaPlatform, null, null, url, 30);
        } catch (WChatException e) {
            e.printStackTrace();
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String join(List values) {
        StringBuilder text = new StringBuilder();
        for (Object v : values) {
            text.append(text.length() > 0 ? "," : "").append(v);
        }
        return text.toString();
    }

    private void checkLogin() throws WChatException {
        if (!managerCenter.isAuthed()) {
            throw new WChatException("未登录", 605);
        }
    }

    /** Queues the item for its folder, arms its timeout, and syncs the folder. */
    private boolean queueMeta(ConvType convType, String toId, WChatMessage.Meta meta, int expireSeconds)
            throws WChatException {
        checkLogin();
        String folder = FolderID.of(convType, toId);
        synchronized (WChatUtil.class) {
            Queue<WChatMessage.Meta> queue = store.sendMeta.get(folder);
            if (queue == null) {
                queue = new ConcurrentLinkedQueue<WChatMessage.Meta>();
                store.sendMeta.put(folder, queue);
            }
            queue.add(meta);
        }
        store.timeoutList.put(meta.getId(), expireSeconds);
        WChatUtil.sync(folder);
        return true;
    }
}
