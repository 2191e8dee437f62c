package com.norleria.butler.base.session;

/**
 * Process-wide flags of the running session.
 */
public class DebugFlags {

    /**
     * Set while MainActivity exists.
     */
    public static boolean mainActivityAlive;

    /**
     * True once the chat screen is ready for text messages; until then DalmeliaManager keeps them.
     */
    public static boolean messageReady;

    /**
     * Mirrors SettingManager's stored flag for the chat recommend tab.
     */
    public static boolean chatRecommendTabClicked;
}
