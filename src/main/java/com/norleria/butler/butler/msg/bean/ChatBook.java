/*
 * Holds a list of conversations, which stays null until assigned.
 */
package com.norleria.butler.butler.msg.bean;

import java.util.List;

public class ChatBook {
    public List<ChatConversation> conversationList = null;
}
