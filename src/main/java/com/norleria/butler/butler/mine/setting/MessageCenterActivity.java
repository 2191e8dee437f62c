/*
 * Shows the signed-in butler's stored messages from the local greenDAO table in a pull-to-refresh
 * list, newest first, and lets the user delete them all. initView registers with EventBus, gets
 * the DAO and loads messages through setupRecyclerView; initData then attaches the swipe listener.
 * Every reload, whether from a swipe or an "EVENT_MESSAGE_CENTER" bus event, runs the query again
 * and builds a fresh adapter. The list, the title-bar clear button and the empty-state view are
 * switched together, so the clear action is offered only while messages exist.
 */
package com.norleria.butler.butler.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.setting.adapter.MessageAdapter;
import com.norleria.butler.butler.mine.setting.bean.MessageBean;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.dialog.MessageDialog;
import com.norleria.butler.greendao.MessageBeanDao;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 消息中心
 */
public class MessageCenterActivity extends BaseActivity {

    /**
     * Title-bar right text reused as the clear-all button; it is shown or hidden together with the
     * list.
     */
    @BindView(R.id.title_bar_right_txt)
    TextView title_bar_right_txt;
    @BindView(R.id.rv_container)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.title_bar_name)
    TextView titleBarName;

    /**
     * Empty-state view, visible only when the query returns no rows or after a clear.
     */
    @BindView(R.id.message_no)
    View message_no;

    /**
     * Rows currently shown; the adapter wraps this same list, so clear() in the dialog also
     * empties the adapter's data.
     */
    private List<MessageBean> messages;
    private MessageBeanDao messageDao;
    private MessageAdapter adapter;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; without it onRefreshGroupingEvent never receives
        // events.
        EventBus.getDefault().register(this);
        StringUtils.setTextsFromRes(R.string.message_center_title,titleBarName);

        // Must be assigned before setupRecyclerView, because loadMessages queries it straight
        // away.
        messageDao = ButlerApplication.getInstance().getDaoSession().getMessageBeanDao();
        title_bar_right_txt.setVisibility(View.VISIBLE);
        title_bar_right_txt.setTextColor(getResources().getColor(R.color.gray_333333));
        title_bar_right_txt.setText("清空");

        setupRecyclerView();
    }

    @Override
    protected void initData() {
        setupRefresh();
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.title_bar_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow://返回
                finish();
                break;
            case R.id.title_bar_right_txt://清空
                showClearDialog();
                break;
            default:
                break;
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMessages();
    }


    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
    }

    private void loadMessages() {
        // Stops the spinner first, so a swipe-triggered reload ends its indicator whether or not
        // rows come back.
        swipeRefreshLayout.setRefreshing(false);
        String butlerId = AccountManager.getInstance().getButlerUserId();
        // Keeps only rows whose butler id matches the current account, ascending by id; for
        // example, ids 3, 7, 9 arrive in that order and are reversed below to 9, 7, 3.
        messages = messageDao.queryBuilder().where(MessageBeanDao.Properties.butlerIdProperty.eq(butlerId)).orderAsc(MessageBeanDao.Properties.idProperty).list();
        if(messages != null && messages.size()>0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            title_bar_right_txt.setVisibility(View.VISIBLE);
            message_no.setVisibility(View.GONE);
            // newest messages first
            Collections.reverse(messages);
            // A new adapter is created on each load, so it always holds the list just queried.
            adapter = new MessageAdapter(this, messages, messageDao);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            swipeRefreshLayout.setVisibility(View.GONE);
            message_no.setVisibility(View.VISIBLE);
            title_bar_right_txt.setVisibility(View.GONE);
        }
    }



    /**
     * Plain launcher with no extras; what the screen shows depends only on the current account.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showClearDialog(){
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setCancelText("取消").setOkText("确定").setContent("是否确定删除全部消息？");
        dialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onOk() {
                String butlerId = AccountManager.getInstance().getButlerUserId();
                // Deletes matching rows in the database without detaching cached entity objects;
                // the list in memory is cleared by hand next.
                messageDao.queryBuilder().where(MessageBeanDao.Properties.butlerIdProperty.eq(butlerId)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                messages.clear();
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setVisibility(View.GONE);
                title_bar_right_txt.setVisibility(View.GONE);
                message_no.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.build().show();
    }

    /**
     * Delivered on the main thread because loadMessages touches views; other String events on the
     * bus also arrive here and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupingEvent(String msg) {
        if (msg.equals("EVENT_MESSAGE_CENTER")) {
            loadMessages();
        }
    }
}
