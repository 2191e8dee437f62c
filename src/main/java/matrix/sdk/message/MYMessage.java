package matrix.sdk.message;

/**
 * What every received message carries: ids, sender and receiver, the time in milliseconds and
 * the sender's extra bytes (padding).
 */
public class MYMessage {
    public String msgId;
    public String fromuid;
    public String touid;
    public long time;
    public byte[] padding;
    public ConvType convType;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{msgId=" + msgId + ", from=" + fromuid + ", to=" + touid
                + ", time=" + time + ", convType=" + convType + "}";
    }
}
