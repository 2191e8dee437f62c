package matrix.sdk.message;

/**
 * A voice message; a voice sent in segments carries the span id and segment number.
 */
public class AudioMessage extends MYMessage {
    public byte[] audioData;
    public String spanId;
    public int spanSequenceNo;
}
