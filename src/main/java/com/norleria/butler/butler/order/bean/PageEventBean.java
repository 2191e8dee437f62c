/*
 * Serializable event value pairing a position with an event name.
 */
package com.norleria.butler.butler.order.bean;

import java.io.Serializable;

public class PageEventBean implements Serializable {
    public int position;
    public String event;
}
