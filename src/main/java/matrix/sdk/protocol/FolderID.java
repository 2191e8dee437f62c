package matrix.sdk.protocol;

import matrix.sdk.message.ConvType;

/**
 * A folder id is its conversation kind's tag followed by the peer: the other user for a single
 * conversation, the group id for a group, the subscription id for a subscription.
 */
public final class FolderID {
    public static final String CONV_TAG = "conv_";
    public static final String GROU_TAG = "group_";
    public static final String SUB_TAG = "sub_";

    private FolderID() {
    }

    public static String of(ConvType convType, String peer) {
        if (convType == ConvType.group) {
            return GROU_TAG + peer;
        } else if (convType == ConvType.sub) {
            return SUB_TAG + peer;
        }
        return CONV_TAG + peer;
    }
}
