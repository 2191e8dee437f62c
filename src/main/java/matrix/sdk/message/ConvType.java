/*
 * Conversation kinds with fixed integer codes; valueOf(int) scans the constants and maps any
 * unlisted code, e.g. 5, to unknown instead of throwing.
 */
package matrix.sdk.message;

public enum ConvType {
    single(1),
    group(2),
    sub(3),
    unknown(99);
    private final int value;

    ConvType(int value) {
        this.value = value;
    }

    public int get() {
        return this.value;
    }

    public static ConvType valueOf(int type) {
        for (ConvType e : values()) {
            if (type == e.get()) {
                return e;
            }
        }
        return unknown;
    }

}
