package matrix.sdk.message;

/**
 * One event for the client: its kind, the object it carries (a message, a SendBackMessage, an
 * exception, text …), the tag of the request or message it belongs to and, for file slices, the
 * file id.
 */
public class DalmeliaNotice {
    private final NoticeType noticeType;
    private final Object object;
    private final String withtag;
    private final String fileId;

    public DalmeliaNotice(NoticeType noticeType, Object object, String withtag) {
        this(noticeType, object, withtag, null);
    }

    public DalmeliaNotice(NoticeType noticeType, Object object, String withtag, String fileId) {
        this.noticeType = noticeType;
        this.object = object;
        this.withtag = withtag;
        this.fileId = fileId;
    }

    public NoticeType getNoticeType() {
        return noticeType;
    }

    public Object getObject() {
        return object;
    }

    public String getWithtag() {
        return withtag;
    }

    public String getFileId() {
        return fileId;
    }

    @Override
    public String toString() {
        return "DalmeliaNotice{" + noticeType + ", tag=" + withtag + ", " + object + "}";
    }
}
