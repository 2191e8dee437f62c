/*
 * Holds a send reply's Result: the client and server message ids, and the post time both as text
 * and as a long.
 */
package com.norleria.butler.butler.msg.bean;

public class ChatSendModel {

    public ResultEntity Result;

    public class ResultEntity {
        public String ClientMessageId;
        public String PostTime;
        public String MessageId;
        public long LongPostTime;
    }
}
