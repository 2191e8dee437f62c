package matrix.sdk.message;

public class TextMessage extends MYMessage {
    public String text;

    @Override
    public String toString() {
        return super.toString() + " text=" + text;
    }
}
