/*
 * Network connection kinds with integer codes; valueOf(int) returns the constant whose code
 * matches and falls back to UNKNOWN, e.g. 0 gives UNKNOWN.
 */
package matrix.sdk.message;

public enum NetworkType {
    WIFI(1),
    MOBILE_2G(2),
    MOBILE_3G(3),
    MOBILE_4G(4),
    NONE(5),
    UNKNOWN(99);

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    public int get() {
        return this.value;
    }

    public static NetworkType valueOf(int type) {
        for (NetworkType e : values()) {
            if (type == e.get()) {
                return e;
            }
        }
        return UNKNOWN;
    }
}
