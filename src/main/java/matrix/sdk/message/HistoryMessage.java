package matrix.sdk.message;

/**
 * One item of a history answer: its notice kind and the decoded message.
 */
public class HistoryMessage {
    public NoticeType type;
    public Object message;

    public HistoryMessage(NoticeType type, Object message) {
        this.type = type;
        this.message = message;
    }
}
