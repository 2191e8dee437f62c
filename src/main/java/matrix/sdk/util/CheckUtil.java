package matrix.sdk.util;

import matrix.sdk.message.WChatException;

public class CheckUtil {
    /** Refuses an empty setting with code 603. */
    public static void StringCheck(String value, String name) throws WChatException {
        if (value == null || value.trim().length() == 0) {
            throw new WChatException("请设置" + name, 603);
        }
    }
}
