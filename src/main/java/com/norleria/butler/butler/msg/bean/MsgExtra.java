/*
 * Wraps an MsgExtraBean under the field name opensdk_content.
 */
package com.norleria.butler.butler.msg.bean;

public class MsgExtra {
    public MsgExtraBean opensdk_content;
}
