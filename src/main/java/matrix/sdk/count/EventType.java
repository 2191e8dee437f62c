/*
 * Event kinds with the integer codes stored as data_slice.type; the static codeNames table maps
 * each code back to its constant name.
 */
package matrix.sdk.count;

import android.util.SparseArray;

enum EventType {

    client_start(1),
    register(2),
    login(3),
    logout(4),
    pagepath(5),
    client_event(6);

    private final int code;

    EventType(int code) {
        this.code = code;
    }

    int getCode() {
        return code;
    }

    private static final SparseArray<String> codeNames = new SparseArray<String>();

    static {
        for (EventType et : EventType.values()) {
            codeNames.put(et.getCode(), et.name());
        }
    }

    /**
     * SparseArray.get returns null for a code not listed above.
     */
    static String nameOf(int code) {
        return codeNames.get(code);
    }
}
