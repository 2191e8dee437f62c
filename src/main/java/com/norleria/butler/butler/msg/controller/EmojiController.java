/*
 * Holds a lazily created shared instance; the synchronized getInstance returns the same object to
 * every caller.
 */
package com.norleria.butler.butler.msg.controller;

public class EmojiController {

    private static EmojiController controller;

    public static synchronized EmojiController getInstance() {
        if (controller == null) {
            controller = new EmojiController();
        }
        return controller;
    }
}
