/*
 * Holds one mutable boolean value as an event payload.
 */
package com.norleria.butler.common.event;

public class BoolEvent {

    public boolean value;

    public BoolEvent(boolean value) {
        this.value = value;
    }
}
