/*
 * Holds a Serializable picture record: its source, big-image and thumbnail paths, a show-first
 * flag, a message id and a group flag.
 */
package com.norleria.butler.butler.msg.bean;

import java.io.Serializable;

public class PicInfo implements Serializable {
    public String pic;
    public String bigImage;
    public String thumbnail;
    public boolean showFirst;
    /*chatbean时保存聊天记录对应的msgId*/
    public String msgId;
    public boolean isGroup;
}
