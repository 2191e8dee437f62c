/*
 * Carries one mutable boolean flag, set by the constructor, as a payload.
 */
package com.norleria.butler.common.event;

public class FlagEvent {
    public boolean flag = false;
    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
