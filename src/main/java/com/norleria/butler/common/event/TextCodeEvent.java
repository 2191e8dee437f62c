/*
 * Pairs a text string with an int code as one mutable payload.
 */
package com.norleria.butler.common.event;

public class TextCodeEvent {

    public String text;
    public int code;

    public TextCodeEvent(String text, int code) {
        this.text = text;
        this.code = code;
    }
}
