/*
 * Plain data holder for one scrolling message; the scroll view reads only its text.
 */
package com.norleria.butler.common.widget.group.scroll.message.view;

public class ScrollMessages {

    public static class ScrollMessage {
        public String title;
        public String text;
    }
}
