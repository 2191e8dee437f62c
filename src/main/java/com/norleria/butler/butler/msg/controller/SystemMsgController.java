/*
 * Loads one peer's system messages through ChatDBHelper and groups them by notice category into
 * list, with one inner list for each category that has messages. initView hands these groups to
 * the adapter, so each row of the list view is one group, found by position. The swipe menu has a
 * single delete item. It drops a whole group from list, refreshes the adapter and the empty view,
 * deletes that category's rows from the database and posts an unread-count event. list is the
 * state that the adapter, the click listener and delMsg all index.
 */
package com.norleria.butler.butler.msg.controller;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.adapter.SystemMsgAdapter;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.common.utils.UiUtils;
import com.norleria.butler.common.widget.LoadingViewLayout;
import com.yju.swipemenu.SwipeMenu;
import com.yju.swipemenu.SwipeMenuCreator;
import com.yju.swipemenu.SwipeMenuItem;
import com.yju.swipemenu.SwipeMenuListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 系统消息Controller
 */

public class SystemMsgController {
    private Context mContext = null;
    private LoadingViewLayout loadingLayout = null;

    private String peerId = null;   // 会话对端id
    private SystemMsgAdapter adapter = null;
    private ChatDBHelper chatDBHelper = null;
    /**
     * Overwritten by both getNoticeData and getNoticeType, so it holds whichever result was
     * fetched last.
     */
    private List<Message> localList = null;
    private List<List<Message>> list = new ArrayList<>();

    public SystemMsgController(Context context, String peerId, LoadingViewLayout loadingLayout) {
        this.mContext = context;
        this.peerId = peerId;
        this.loadingLayout = loadingLayout;

        adapter = new SystemMsgAdapter(mContext);
        chatDBHelper = ChatDBHelper.getInstance();
        // Grouping runs in the constructor so that list is already filled when initView is called.
        mergeData();
    }


    public SystemMsgAdapter getAdapter() {
        return adapter;
    }

    /**
     * Walks the categories from last to first and, for each one, collects the peer's messages
     * whose noticeCategory is equal, keeping their newest-first order. Messages with a null
     * category join no group, and empty groups are skipped. Example: categories [A, B] and
     * messages m1(B), m2(A), m3(null), m4(B) give i=1 → [m1, m4] and i=0 → [m2], so list becomes
     * [[m1, m4], [m2]] and m3 is dropped.
     */
    public List<List<Message>> mergeData() {
        List<Message> listMsg = getNoticeData(peerId);
        List<Message> listNotice = getNoticeType();

        // size comes from a separate distinct-category query but is used to index listNotice, so
        // both queries must return the same rows in the same order.
        int size = getNoticeCount();
        int length = listMsg.size();
        for (int i = size - 1; i >= 0; i--) {
            List<Message> categoryMessages = new ArrayList<>();
            for (int j = 0; j < length; j++) {
                if (listMsg.get(j).noticeCategory != null && (listNotice.get(i).noticeCategory != null && listMsg.get(j).noticeCategory.equals(listNotice.get(i).noticeCategory))) {
                    categoryMessages.add(listMsg.get(j));
                }
            }
            if (categoryMessages.size() > 0) {
                list.add(categoryMessages);
            }
        }
        return list;
    }

    /**
     * 返回按类型分组的所有系统消息
     */
    public List<List<Message>> getAllNoticeData() {
        if (list != null) {
            return list;
        }
        return null;
    }

    /**
     * 根据peerId获取系统消息
     */
    public List<Message> getNoticeData(String peerId) {
        localList = chatDBHelper.getConversationByPeerId(peerId);
        return localList;
    }

    /**
     * 获取系统消息类型
     */
    public List<Message> getNoticeType() {
        localList = chatDBHelper.getNoticeType();
        return localList;
    }

    /**
     * 获取消息所有类型的数量
     */
    public int getNoticeCount() {
        return chatDBHelper.getNoticePidCount().size();
    }


    public void initView(ListView listView) {
        listView.setAdapter(adapter);
        if (list != null && list.size() > 0) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 检查数据是否为空，为空时显示空页面
     */
    public void checkDataEmpty() {
        if (adapter != null && adapter.getCount() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无内容");
        } else {
            loadingLayout.showContent();
        }
    }


    public void initSwipeListView(SwipeMenuListView listView) {
        listView.setMenuCreator(creator);
    }

    /**
     * 侧滑删除
     */
    public void initDelMsgView(final SwipeMenuListView listView) {
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // position indexes list directly; this holds because the adapter was given list
                // itself.
                List<Message> msgList = list.get(position);
                switch (index) {
                    case 0:
                        delMsg(listView, msgList);
                        break;
                    default:
                        // nothing to do
                        break;
                }
                return false;
            }
        });
    }

    private void delMsg(SwipeMenuListView listView, List<Message> msgList) {
        list.remove(msgList);
        listView.setAdapter(adapter);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        checkDataEmpty();
        //删除该类型的消息
        ChatDBHelper.getInstance().delMsgByType(msgList.get(0).noticeCategory);
        // Subscribers to this string can recount the unread messages.
        EventBus.getDefault().post("EVENT_UPDATE_UNREAD_MSG");
    }

    /**
     * menu选项
     **/
    private SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // delete
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    mContext);
            deleteItem.setBackground(R.color.red);
            // 90 dp, converted to pixels for the current screen density.
            deleteItem.setWidth(UiUtils.dpToPx(mContext, 90));
            deleteItem.setTitle("删除");
            deleteItem.setTitleSize(18);
            deleteItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(deleteItem);
        }
    };
}
