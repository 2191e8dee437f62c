// Stand-in for Fabric (io.fabric.sdk.android.Fabric), which is gone and no registry serves: with(context, kits)
// keeps the kits it is started with; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {
    private static volatile List<Object> kits = Collections.emptyList();

    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
        Fabric.kits = Collections.unmodifiableList(Arrays.asList(kits));
    }

    public static List<Object> getKits() {
        return kits;
    }
}
