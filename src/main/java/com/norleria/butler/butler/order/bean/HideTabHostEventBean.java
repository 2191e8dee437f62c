/*
 * Serializable event value pairing an event name with a boolean; the constructor overwrites the
 * default name.
 */
package com.norleria.butler.butler.order.bean;

import java.io.Serializable;

public class HideTabHostEventBean implements Serializable {

    public String event = "EVENT_MAIN_HOST";
    public boolean isGone;

    public HideTabHostEventBean(String event, boolean isGone) {
        this.event = event;
        this.isGone = isGone;
    }
}
