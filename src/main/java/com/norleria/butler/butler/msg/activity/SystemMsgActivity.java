/*
 * Shows the list of system messages for the peer id passed in the launching intent. On every
 * resume it reads that id, builds a SystemMsgController over the bound list and loading view,
 * registers a DalmeliaManager message callback and attaches the item click handler. onPause undoes
 * the callback and drops pending handler posts. Incoming messages are posted to the handler, where
 * a fresh controller reloads the list. A click reads the category of the first message in the
 * clicked group and either opens its link and marks that category read, or opens
 * SystemDetailActivity.
 */
package com.norleria.butler.butler.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.controller.SystemMsgController;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.widget.LoadingViewLayout;
import com.norleria.butler.common.widget.webview.WebActivity;
import com.yju.swipemenu.SwipeMenuListView;

import java.util.List;

public class SystemMsgActivity extends BaseActivity {

    /**
     * Intent extra key written by open() and read back by initParam().
     */
    public static final String MSG_PEERID = "data://msg_peerid";
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.msg_loadingView)
    LoadingViewLayout msgLoadingView;
    @BindView(R.id.system_msg_listview)
    SwipeMenuListView msgListView;

    /**
     * Handler tied to the looper of the thread that constructs the activity; refresh runnables
     * from the message callback run on it.
     */
    private Handler handler = new Handler();
    private SystemMsgController controller = null;
    private String peerId;

    @Override
    protected void onResume() {
        super.onResume();
        // Setup runs on every resume, not once, so the controller, callback and click listener are
        // rebuilt each time the screen returns; this pairs with onPause clearing the callback.
        this.init();
    }

    @Override
    protected void onPause() {
        // The callback is registered again by init() on the next resume.
        DalmeliaManager.getInstance().setCallback(null);
        // Drops refresh runnables that are still queued, so none touches the list after the screen
        // is paused.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * peerId must be read before initView, because the controller is built with it; initItemClick
     * only uses the controller later, at click time.
     */
    private void init() {
        initParam();
        initTitle();
        initView();
        dealReceiveMsg();
        initItemClick();
    }

    private void initParam() {
        peerId = getIntent().getStringExtra(MSG_PEERID);
    }

    private void initTitle() {
        titleBarName.setText("系统消息");
    }

    private void initView() {
        controller = new SystemMsgController(this, peerId, msgLoadingView);
        controller.initView(msgListView);
        controller.initSwipeListView(msgListView);
        controller.initDelMsgView(msgListView);
        controller.checkDataEmpty();
    }

    //更改消息显示的状态显示完成消息列表
    private void initItemClick() {
        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both this list and the adapter's list are indexed with the same click position,
                // so they are expected to line up one to one.
                List<List<Message>> messages = controller.getAllNoticeData();
                // Only the first message of the clicked group decides the category and URL, so
                // each group must hold at least one message.
                String messageType = controller.getAdapter().getList().get(position).get(0).noticeCategory;
                String url = controller.getAdapter().getList().get(position).get(0).noticeUrl;
                // Categories other than "C02" and "C03" are ignored on click; the category must be
                // non-null or equals() throws.
                if (messageType.equals("C02")) {
                    //有链接时点击跳转H5页面
                    if (url != null && !url.equals("")) {
                        WebActivity.start(SystemMsgActivity.this, url, false);
                    }
                    //更新消息类型的状态
                    updateMessageStatus(messages.get(position));
                } else if (messageType.equals("C03")) {
                    //如果类型为用户关系消息进入系统消息详情
                    SystemDetailActivity.open(SystemMsgActivity.this, "用户关系通知", messages.get(position));
                }

            }
        });
    }

    /**
     * Marks messages read per category, one update per message, so a group whose messages share a
     * category repeats the same update.
     */
    private void updateMessageStatus(List<Message> messages) {
        ChatDBHelper chatDBHelper = ChatDBHelper.getInstance();
        for (Message message : messages) {
            chatDBHelper.updateReadStatusByType(message.noticeCategory);
        }
    }


    private void dealReceiveMsg() {

        // Registers this screen's callback with DalmeliaManager, so messages that arrive while it is
        // shown refresh the list.
        DalmeliaManager.getInstance().setCallback(new DalmeliaManager.MessageCallback() {
            @Override
            public void onMessage(Message message) {
                //如果系统消息列表一直显示的话，需要实时更新显示消息列表
                if (message == null || controller == null)
                    return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the controller with a new one so the list reloads; only
                        // initView is run on it, not the swipe, delete or empty-check setup done
                        // in initView() of this activity.
                        controller = new SystemMsgController(SystemMsgActivity.this, peerId, msgLoadingView);
                        controller.initView(msgListView);
                        controller.getAdapter().notifyDataSetInvalidated();
                    }
                });
            }
        });
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onClick() {
        finish();
    }

    /**
     * Entry point for other screens; the peer id travels as the MSG_PEERID extra.
     */
    public static void open(Context context, String peerId) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        intent.putExtra(MSG_PEERID, peerId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    /**
     * Left empty because all setup happens in onResume through init().
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

}
