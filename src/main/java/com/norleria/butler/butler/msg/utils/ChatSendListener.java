/*
 * Click handler that re-sends a chat message: it stamps the current time, stores the message as
 * the conversation's latest entry and refreshes the list. The message type is fixed at
 * construction.
 */
package com.norleria.butler.butler.msg.utils;

import android.view.View;

import com.norleria.butler.butler.msg.adapter.ChatAdapter;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.controller.ChatController;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.common.utils.DateUtils;

public class ChatSendListener implements View.OnClickListener {
    private ChatAdapter adapter = null;

    private ChatController controller = null;

    private Message message = null;

    private int type = 0;

    public ChatSendListener(ChatAdapter adapter, ChatController controller, Message message, int type) {
        this.adapter = adapter;
        this.controller = controller;
        this.message = message;
        this.type = type;
        String content = message.Message;
        // Message content must not be null here; any content with an http or https link forces the
        // type to 0, whatever type was passed in.
        if (content.contains("http://") || content.contains("https://")) {
            this.type = 0;
        }
    }

    @Override
    public void onClick(View view) {
        // The new post time is set before saving, so the stored conversation carries the send time
        // rather than the original one.
        message.PostTime = DateUtils.currentTimeMillis();
        ChatDBHelper.getInstance().createOrUpdateConversation(message);
        int msgtype = this.type;
        adapter.notifyDataSetChanged();
    }
}
