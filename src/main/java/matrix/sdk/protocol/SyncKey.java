package matrix.sdk.protocol;

/**
 * A folder's sync key is the position after the last item the client holds; the server answers
 * an empty next key when nothing more is waiting.
 */
public final class SyncKey {
    private SyncKey() {
    }

    public static boolean isEmpty(String key) {
        return key == null || key.length() == 0;
    }
}
