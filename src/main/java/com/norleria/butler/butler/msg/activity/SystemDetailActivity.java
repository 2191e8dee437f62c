/*
 * Shows a titled list of messages passed in through open() as a serializable list. initView reads
 * the title and list from the intent, sets the title, marks each message's notice category as
 * read, and fills a SystemDetailAdapter. While resumed, a message callback appends new messages to
 * the same list on the main thread, refreshes the list, scrolls to the end and marks categories
 * read again. onPause clears the callback.
 */
package com.norleria.butler.butler.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.msg.adapter.SystemDetailAdapter;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.common.sdk.DalmeliaManager;

import java.io.Serializable;
import java.util.List;

public class SystemDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.msg_listview)
    ListView msgListView;
    private SystemDetailAdapter adapter = null;
    private Handler handler = new Handler();
    private String title = null;
    private List<Message> list = null;


    public static final String MSG_TITLE = "data://msg_title";
    public static final String MSG_DETAIL = "data://msg_details";



    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        dealReceiveMsg();
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so messages arriving after this screen is paused no longer
        // reach it.
        DalmeliaManager.getInstance().setCallback(null);
        super.onPause();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initParam();
        initTitle();
        updateMessageStatus();
        initView();
    }

    @Override
    protected void initData() {

    }

    @SuppressWarnings("unchecked")
    private void initParam() {
        title = getIntent().getStringExtra(MSG_TITLE);
        // The unchecked cast trusts open() to have stored a list of Message; with no extra, list
        // is null.
        list = (List<com.norleria.butler.butler.msg.bean.Message>) getIntent().getSerializableExtra(MSG_DETAIL);
        if(list == null || list.size() <= 0) {
            return;
        }
    }

    private void initTitle() {
        titleBarName.setText(title);
    }

    private void initView() {
        adapter = new SystemDetailAdapter(this);
        msgListView.setAdapter(adapter);
        adapter.addList(list);
        adapter.notifyDataSetChanged();
    }

    private void dealReceiveMsg() {
        DalmeliaManager.getInstance().setCallback(new DalmeliaManager.MessageCallback() {
            @Override
            public void onMessage(final com.norleria.butler.butler.msg.bean.Message msg) {
                // Incoming messages are ignored when no list arrived with the intent.
                if(msg == null || list == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Appends to the activity's own list, then invalidates the adapter, which
                        // rebuilds the rows.
                        list.add(msg);
                        adapter.notifyDataSetInvalidated();
                        scrollBottom();
                        updateMessageStatus();
                    }
                });

            }
        });
    }

    private void updateMessageStatus() {
        ChatDBHelper helper = ChatDBHelper.getInstance();
        // Marks read by category, one update per message, so two messages of the same category
        // repeat the same update.
        for (com.norleria.butler.butler.msg.bean.Message msg : list) {
            helper.updateReadStatusByType(msg.noticeCategory);
        }
    }

    public void scrollBottom() {
        int count = adapter.getCount();
        // Selects the last row when there is one: with 3 rows, row 2.
        if(count > 0) {
            msgListView.setSelection(count - 1);
        }
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void onClick() {
        finish();
    }

    public static void open(Context context, String title, List<com.norleria.butler.butler.msg.bean.Message> list) {
        Intent intent = new Intent(context, SystemDetailActivity.class);
        intent.putExtra(SystemDetailActivity.MSG_TITLE, title);
        // The cast picks putExtra's Serializable overload; a list class that does not implement
        // Serializable fails here with ClassCastException.
        intent.putExtra(SystemDetailActivity.MSG_DETAIL, (Serializable)list);
        context.startActivity(intent);
    }

}
