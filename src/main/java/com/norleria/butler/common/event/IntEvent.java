/*
 * Wraps a single mutable int value as an event payload.
 */
package com.norleria.butler.common.event;

public class IntEvent {

    public int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
