package matrix.sdk.data;

/**
 * Result of a login: success, and the server's user info as JSON text.
 */
public class AuthResultData {
    public boolean success;
    public String userInfo;

    public AuthResultData(boolean success, String userInfo) {
        this.success = success;
        this.userInfo = userInfo;
    }
}
