/*
 * Holds a conversation's messages as a list, null until assigned.
 */
package com.norleria.butler.butler.msg.bean;

import java.util.List;

public class ChatConversation {
    public List<Message> messagesList = null;
}
