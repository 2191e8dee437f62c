/*
 * Routes notices coming from the matrix SDK to the app. startListening waits on
 * NotifyCenter.clientNotifyChannel and hands each notice first to RequestManager, then to every
 * registered NoticeListener. The built-in DalmeliaNoticeListener parses it with NoticeHandler,
 * turns text and file messages into Message objects for a MessageCallback or EventBus, and
 * forwards send results to MsgSendStatManager. It also posts connection states as Integers and
 * reacts to server JSON notices. The lazily built SDK handle, the listener list and the
 * text-message cache are shared state, reset by logout and clearCache.
 */
package com.norleria.butler.common.sdk;

import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.DebugFlags;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.MsgSendStatManager;
import com.norleria.butler.common.sdk.event.NewMessageEvent;
import com.norleria.butler.common.sdk.message.MatrixMessageHandler;
import com.norleria.butler.common.sdk.message.NoticeHandler;
import com.norleria.butler.common.sdk.request.Callbacks.NoticeListener;
import com.norleria.butler.common.sdk.request.RequestManager;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import matrix.sdk.DalmeliaInstance;
import matrix.sdk.message.FileMessage;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.TextMessage;
import matrix.sdk.message.DalmeliaNotice;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DalmeliaManager {

    private static DalmeliaManager instance;

    /**
     * Static, so it is shared by all callers; logout and clearCache set it to null, which makes
     * the next getSdk run a fresh initialization.
     */
    private static DalmeliaInstance sdk;
    private String tag = "DalmeliaAgent";
    /**
     * Text messages that arrive while DebugFlags.mainActivityAlive is false collect here instead
     * of being dispatched; clearCache replaces the list.
     */
    public ArrayList<TextMessage> textMessageArrayList = new ArrayList<>();

    /**
     * Replaced on every text message, but created by file messages only when still null.
     */
    private MatrixMessageHandler messageConverter = null;
    private NoticeHandler noticeConverter = null;

    private MessageCallback callback = null;

    public interface MessageCallback {
        void onMessage(Message message);
    }

    /**
     * Assigns the static listener list, so the default listener is first and runs before any
     * listener added later.
     */
    public DalmeliaManager() {
        listeners = new CopyOnWriteArrayList<>();
        defaultListener = new DalmeliaNoticeListener();
        listeners.add(defaultListener);
    }

    public static synchronized DalmeliaManager getInstance() {

        if (instance == null) {
            instance = new DalmeliaManager();
            return instance;
        } else {

            return instance;
        }
    }

    public DalmeliaInstance getSdk() {

        if (sdk == null) {

            DalmeliaInitializer.getInstance();
            sdk = DalmeliaInitializer.initSdk();
            return sdk;
        } else {
            return sdk;
        }
    }

    /**
     * A CopyOnWriteArrayList, so listeners may be added or removed from other threads while
     * startListening iterates.
     */
    public static List<NoticeListener> listeners;

    private static DalmeliaNoticeListener defaultListener;

    /**
     * 新增监听器
     *
     * @param listener
     */
    public void addListener(NoticeListener listener) {
        // No duplicate check: a listener added twice receives each notice twice.
        listeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param listener
     */
    public void removeListener(NoticeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Never returns normally; it blocks the calling thread, taking one notice at a time, until
     * interrupted.
     */
    public void startListening() {

        while (true) {
            DalmeliaNotice notice;
            try {
                notice = NotifyCenter.clientNotifyChannel.take();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            // RequestManager sees each notice before any NoticeListener does.
            dispatchClientNotice(notice);
            // Iterates over a snapshot, so a listener added during dispatch is called from the
            // next notice on.
            for (NoticeListener listener : listeners) {
                listener.onNotice(notice);
            }
        }
    }

    private static void dispatchClientNotice(DalmeliaNotice notice) {

        RequestManager.getInstance().dispatchNotice(notice);
    }

    public class DalmeliaNoticeListener implements NoticeListener {

        @Override
        public void onNotice(DalmeliaNotice notice) {

            if (notice.getObject() instanceof TextMessage) {

                System.out.println(tag + ".....handleDalmeliaNotify() notice...." + ((TextMessage) notice.getObject()).text);
            }
            // Parsing and message handling run for every notice type before the connection-state
            // branches below.
            convertNotice(notice);

            handleNotice(notice);
            if (notice.getNoticeType() == NoticeType.exception) {

                System.out.println("handleDalmeliaNotify: exception.....");
            } else if (notice.getNoticeType() == NoticeType.logging) {

                System.out.println("handleDalmeliaNotify: 连接中.....");
            } else if (notice.getNoticeType() == NoticeType.reconnected) {

                System.out.println("handleDalmeliaNotify: 重连接成功");
                // Connection states go out on EventBus as plain Integers: 0 after reconnection, 1
                // while connecting, 2 on network interruption; the connected type posts nothing.
                postConnectionState(0);
            } else if (notice.getNoticeType() == NoticeType.connected) {

                System.out.println("handleDalmeliaNotify: 重连成功");

            } else if (notice.getNoticeType() == NoticeType.connecting) {

                System.out.println("handleDalmeliaNotify: 连接中");
                postConnectionState(1);
            } else if (notice.getNoticeType() == NoticeType.networkInterruption) {
                System.out.println("handleDalmeliaNotify: 连接失败");
                postConnectionState(2);
            } else if (notice.getNoticeType() == NoticeType.notice) {//服务器通知，根据type类型来区分

                try {

                    Logger2.logJsonOrText(tag, notice.getObject().toString());

                    JSONObject data = new JSONObject(notice.getObject().toString());
                    // optInt returns 0 when "type" is missing or not numeric, so such notices fall
                    // through without action.
                    int noticeType = data.optInt("type");


                    if (2 == noticeType) {//其它设备登陆

                        AccountManager.getInstance().setLogin(false);

                        // The server's "content" text is shown when present, otherwise the
                        // login_other_device string resource.
                        AccountManager.getInstance().logoutWithMessage(data.optString("content", ButlerApplication.getInstance().getString(R.string.login_other_device)));
                    }
                } catch (Exception exception) {
                    System.out.println("handleDalmeliaNotify: Exception:" + exception.toString());
                }
            } else if (notice.getNoticeType() == NoticeType.weibo) {

                if ("update_avatar0".equals(notice.getWithtag())) {
                    try {
                        Logger2.debugWithTag(tag, (Object) ("handleDalmeliaNotify() called with: notice = [" + "----" + "]"));

                        Logger2.debugWithTag(tag, notice.getObject().toString());
                        JSONObject jsonObject = new JSONObject(notice.getObject().toString());
                        // getString throws when apistatus is missing, which the catch below turns
                        // into a printed stack trace.
                        String apistatus = jsonObject.getString("apistatus");


                        if ("1".equals(apistatus)) {
                            JSONObject result = jsonObject.getJSONObject("result");
                            AccountManager.getInstance().saveNorleriaUserInfo(result.toString());
                            //更新头像
                            EventBus.getDefault().post("EVENT_UDATE_USER_AVATAR");
                        } else {

                            // optString yields an empty string when errorMsg is absent.
                            ToastUtils.showText(jsonObject.optString("errorMsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
        }
    }

    /**
     * Clears only the SDK handle and the login flag; cached text messages remain.
     */
    public void logout() {

        sdk = null;
        AccountManager.getInstance().setLogin(false);
    }

    /**
     * Notice types other than the four handled below are ignored here, though the listener may
     * still act on them.
     */
    private void handleNotice(DalmeliaNotice notice) {

        System.out.println("notice.getNoticeType()---------------->" + notice.getNoticeType());

        if (notice.getNoticeType() == NoticeType.textmessage) {//文本消息

            // 未就绪时先缓存文本消息
            if (!DebugFlags.mainActivityAlive) {
                textMessageArrayList.add((TextMessage) notice.getObject());
                System.out.println("textMessageArrayList---------------->" + textMessageArrayList.size());

            } else {
                handleTextMessage((TextMessage) notice.getObject());
            }
        } else if (notice.getNoticeType() == NoticeType.sendfinished) {


            MsgSendStatManager.getInstance().handleMsgCallback(notice);
        } else if (notice.getNoticeType() == NoticeType.filemessage) {//文件消息

            FileMessage fileMessage = (FileMessage) notice.getObject();
            handleFileMessage(fileMessage);
        } else if (notice.getNoticeType() == NoticeType.sendfile) {
            MsgSendStatManager.getInstance().handleImageCallback(notice);
        }
    }

    private void convertNotice(DalmeliaNotice notice) {
        if (notice == null) {
            return;
        }
        noticeConverter = new NoticeHandler();
        noticeConverter.parseNotice(notice);

    }


    private void postConnectionState(int state) {
        EventBus.getDefault().post(state);
    }

    /**
     * Drops messages whose msgId contains "G", whose sender uid is "1010", or whose parsed
     * MsgFromId equals 1024; for example, msgId "G7" never reaches dispatchMessage.
     */
    public void handleTextMessage(TextMessage message) {

        Logger2.logJsonOrText(tag, "收到一条文本消息:" + message.toString());
        //是否处理
        if (message.msgId.contains("G")) {

            return;
        }
        if (message.fromuid.equals("1010")) {
            return;
        }

        messageConverter = new MatrixMessageHandler();
        Message msg = messageConverter.parseTextMessage(message);

        if (Integer.valueOf(msg.MsgFromId) == 1024) {

            return;
        }

        // dispatchMessage hands msg to the callback, or to EventBus when no callback is set.
        dispatchMessage(msg);
    }

    /**
     * Applies only the "G" msgId filter; the sender checks made for text messages are not made
     * here.
     */
    public void handleFileMessage(FileMessage message) {

        Logger2.logJsonOrText(tag, "收到一条文件消息:" + message.toString());
        if (message.msgId.contains("G")) {

            return;
        }
        if (messageConverter == null) {

            messageConverter = new MatrixMessageHandler();
        }
        Message msg = messageConverter.parseFileMessage(message);
        dispatchMessage(msg);
    }

    /**
     * Does nothing when the SDK handle is already null, so the cache list is reset only together
     * with the handle.
     */
    public void clearCache() {

        if (sdk != null) {

            sdk = null;
            textMessageArrayList = new ArrayList<>();
        }
    }

    /**
     * A null parse result is dropped silently. Without a callback, EventBus gets the Message
     * itself before the NewMessageEvent, so subscribers see the message ahead of the flag.
     */
    private void dispatchMessage(Message msg) {
        if (msg == null) {
            return;
        }
        if (callback != null) {
            callback.onMessage(msg);
        } else {
            EventBus.getDefault().post(msg);
            NewMessageEvent event = new NewMessageEvent();
            event.hasNew = true;
            EventBus.getDefault().post(event);
        }
    }


    /**
     * Passing null restores the EventBus path in dispatchMessage.
     */
    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }
}
