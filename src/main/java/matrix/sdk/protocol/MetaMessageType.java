package matrix.sdk.protocol;

/**
 * Kinds of folder items; a Meta carries its kind as one byte.
 */
public enum MetaMessageType {
    text(1),
    voice(2),
    image(3),
    video(4),
    file(5),
    audio(6),
    mixed(7),
    property(8),
    operation(9),
    unknown(99);

    private final byte value;

    MetaMessageType(int value) {
        this.value = (byte) value;
    }

    public byte toByte() {
        return value;
    }

    public static MetaMessageType valueOf(byte type) {
        for (MetaMessageType e : values()) {
            if (type == e.value) {
                return e;
            }
        }
        return unknown;
    }
}
