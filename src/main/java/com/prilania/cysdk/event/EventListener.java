package com.prilania.cysdk.event;

import com.prilania.cysdk.collection.ViewEvent;

/**
 * Subclasses receive events through onEvent. isValid defers to the event itself.
 */
public abstract class EventListener {

    /**
     * 判断事件是否有效
     */
    public boolean isValid(ViewEvent e) {
        return e.isValid();
    }

    public abstract void onEvent(ViewEvent e);

}
