package matrix.sdk.util;

/**
 * Turns the SDK's console trace on or off.
 */
public class DebugConfig {
    public static boolean DEBUG = false;
}
