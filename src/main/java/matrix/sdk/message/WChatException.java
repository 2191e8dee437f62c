package matrix.sdk.message;

/**
 * An SDK failure with its status code (e.g. 401 refused login, 601 send timeout, 603 missing
 * setting, 604 encryption, 608 interrupted, 610 network).
 */
public class WChatException extends Exception {
    private static final long serialVersionUID = 1L;
    private final int statusCode;

    public WChatException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public WChatException(String message, Throwable cause, int statusCode) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
