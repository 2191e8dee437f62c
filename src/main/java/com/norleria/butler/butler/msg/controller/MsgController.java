/*
 * Builds the conversation list screen from the local chat database. mergeChat groups stored
 * messages by peer and orders the groups newest first. initMsgData binds the groups to a ListView
 * through MsgAdapter on the handler's thread and then switches between the empty and content
 * views. delMsg removes one peer's messages, rebuilds the list the same way and posts an
 * unread-count event.
 */
package com.norleria.butler.butler.msg.controller;

import android.app.Activity;
import android.os.Handler;
import android.widget.ListView;

import com.norleria.butler.butler.msg.adapter.MsgAdapter;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.msg.view.SwipeListView;
import com.norleria.butler.common.widget.LoadingViewLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgController {
    private Activity context = null;
    private LoadingViewLayout loadingLayout = null;
    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * controller, and posted runnables run on that thread.
     */
    private Handler handler = new Handler();
    private MsgAdapter adapter = null;
    private ChatDBHelper chatDBHelper = null;
    /**
     * Holds the list returned by the most recent getter; each getter overwrites it.
     */
    private List<Message> localList = null;

    /**
     * This constructor leaves loadingLayout null, so checkData shows no empty or content view.
     */
    public MsgController(Activity context) {
        this.context = context;
        adapter = new MsgAdapter(context);
        chatDBHelper = ChatDBHelper.getInstance();
        initData();
    }

    public MsgController(Activity context, LoadingViewLayout loadingLayout) {
        this.context = context;
        this.loadingLayout = loadingLayout;
        adapter = new MsgAdapter(context);
        chatDBHelper = ChatDBHelper.getInstance();
        initData();
    }

    public void initData() {
        checkData();
    }

    public List<Message> getLocalData() {
        localList = chatDBHelper.getConversations();
        return localList;
    }

    public List<Message> getLocalMsgPid() {
        localList = chatDBHelper.getMessagePid();
        return localList;
    }

    /**
     * Queries the database separately from getLocalMsgPid. A null result counts as 0.
     */
    public int getPidCount() {
        int size;
        localList = chatDBHelper.getMessagePidCount();
        if (localList != null) {
            size = localList.size();
        } else {
            size = 0;
        }
        return size;
    }

    public void initMsgData(final List<List<Message>> msgGroups, final ListView listView) {
        if (msgGroups != null) {
            // The adapter and ListView are updated inside the posted runnable. A null list posts
            // nothing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setList(msgGroups);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    checkData();
                }
            });
        }
    }

    public void checkData() {
        if (loadingLayout == null) {
            return;
        }
        // The view is chosen by the adapter's count, so this must run after setList, as it does in
        // initMsgData.
        if (adapter.getCount() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无聊天内容");
        } else {
            loadingLayout.showContent();
        }
    }

    public List<List<Message>> mergeChat() {
        List<List<Message>> totalList = new ArrayList<>();
        List<Message> msgList = getLocalData();
        List<Message> pidList = getLocalMsgPid();

        int pidCount = getPidCount();
        if (msgList == null || msgList.size() <= 0 || pidList == null || pidList.size() <= 0) {
            return totalList;
        }
        int msgCount = msgList.size();
        // Walks the pid list from index pidCount - 1 down to 0. For each peer it collects every
        // message with an equal non-null peerId. Messages with a null peerId never join a group,
        // and a peer with no matching message adds no group.
        for (int i = pidCount - 1; i >= 0; i--) {
            List<Message> mPidList = new ArrayList<>();
            for (int j = 0; j < msgCount; j++) {
                if (msgList.get(j).peerId != null && pidList.get(i).peerId != null && msgList.get(j).peerId.equals(pidList.get(i).peerId)) {
                    mPidList.add(msgList.get(j));
                }
            }
            if (mPidList.size() > 0) {
                totalList.add(mPidList);
            }
        }
        // Orders the groups by the PostTime of each group's first message, largest first. For
        // example, groups headed at 100 and 300 come out as 300, then 100.
        Collections.sort(totalList, new Comparator() {
            @Override
            public int compare(Object obj1, Object obj2) {
                List<Message> list1 = (List<Message>) obj1;
                List<Message> list2 = (List<Message>) obj2;
                return comparePostTime(list1, list2);
            }

            public int comparePostTime(List<Message> msg1, List<Message> msg2) {
                Long mPostTime1 = msg1.get(0).PostTime;
                Long mPostTime2 = msg2.get(0).PostTime;
                return mPostTime2.compareTo(mPostTime1);
            }
        });
        return totalList;
    }

    /**
     * 删除聊天
     */
    public void delMsg(SwipeListView listView, String peerId) {
        // The deletion happens before mergeChat, so the rebuilt list no longer contains that peer.
        ChatDBHelper.getInstance().delMsgByPeerId(peerId);
        List<List<Message>> historyList = mergeChat();
        initMsgData(historyList, listView);
        // Posts a plain string event that subscribers can use to refresh the unread count.
        EventBus.getDefault().post("EVENT_UPDATE_UNREAD_MSG");
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

}
