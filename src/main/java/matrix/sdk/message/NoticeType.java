/*
 * Kinds of DalmeliaNotice posted to the client, each with a fixed integer code; the handlers here
 * post notice, logging, connected, sendback, sendfile and exception.
 */
package matrix.sdk.message;

public enum NoticeType {
    conversation(1),
    exception(2),
    sendback(3),
    textmessage(4),
    filemessage(5),
    audiomessage(6),
    sendfile(7),
    downloadfile(8),
    weibo(9),
    groupOperation(10),
    system(11),
    GMembers(12),
    contact(13),
    authLapse(14),
    mixedtextmessage(15),
    notice(16),
    reconnected(17), //重新连接
    connecting(18), //连接中
    connected(19), //已经连接
    recieving(20), //接收中
    logging(21), //登陆中
    networkInterruption(22), //网络断开
    sendfinished(23),
    downloadfileprogress(24),
    wmediastate(25),
    misscall(26),
    networkType(27),
    historymessage(28),
    conferenceResources(29),
    roominvalid(30),
    senderror(31),
    recvUnreadNum(32),
    unknown(99);

    private final int value;

    NoticeType(int value) {
        this.value = value;
    }

    public int get() {
        return this.value;
    }

    /**
     * Linear lookup by code; 33 to 98 and any other unlisted value map to unknown instead of
     * throwing as Enum.valueOf(String) would.
     */
    public static NoticeType valueOf(int type) {
        for (NoticeType e : values()) {
            if (type == e.get()) {
                return e;
            }
        }
        return unknown;
    }

}
