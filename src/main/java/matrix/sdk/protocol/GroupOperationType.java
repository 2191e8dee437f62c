package matrix.sdk.protocol;

/**
 * Operations on a group's members, sent as one byte in a GroupOperation.
 */
public enum GroupOperationType {
    addMember(1),
    delMember(2),
    quitGroup(3);

    private final byte value;

    GroupOperationType(int value) {
        this.value = (byte) value;
    }

    public byte toByte() {
        return value;
    }

    public static GroupOperationType valueOf(byte type) {
        for (GroupOperationType e : values()) {
            if (type == e.value) {
                return e;
            }
        }
        return null;
    }
}
