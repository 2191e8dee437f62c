/*
 * Holds one static default-capacity queue that handlers append notices to; closeNotifyCenter drops
 * any not yet taken.
 */
package matrix.sdk.message;

import java.util.concurrent.LinkedBlockingQueue;

public class NotifyCenter {
    public static LinkedBlockingQueue<DalmeliaNotice> clientNotifyChannel = new LinkedBlockingQueue<DalmeliaNotice>();

    public static void closeNotifyCenter() {
        clientNotifyChannel.clear();
    }
}
