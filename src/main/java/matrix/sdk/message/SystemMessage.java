package matrix.sdk.message;

public class SystemMessage extends MYMessage {
    public String content;
}
