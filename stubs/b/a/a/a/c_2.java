// Stand-in for Fabric (io.fabric.sdk.android.Fabric, obfuscated b.a.a.a.c_2), which is gone and no registry serves:
// with(context, kits) keeps the kits it is started with; nothing is reported anywhere.
package b.a.a.a;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class c_2 {
    private static volatile List<Object> kits = Collections.emptyList();

    private c_2() {
    }

    /** with(context, kits) */
    public static void a(Context context, Object... kits) {
        c_2.kits = Collections.unmodifiableList(Arrays.asList(kits));
    }

    public static List<Object> getKits() {
        return kits;
    }
}
