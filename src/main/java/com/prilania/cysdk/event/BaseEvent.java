package com.prilania.cysdk.event;

import com.prilania.cysdk.beans.ViewInfo;

/**
 * Subclasses report their type through getType. The public type field is set separately.
 */
public abstract class BaseEvent {

    /**
     * 事件发生类型
     */
    public String type;

    /**
     * 事件信息
     */
    public ViewInfo eventInfo;

    public abstract String getType();
}
