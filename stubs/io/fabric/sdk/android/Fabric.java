// Stand-in for Fabric, the crash-reporting service's loader, which no registry here serves. It
// keeps the kits it is given and sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Object[] kits;

    public static void with(Context context, Object... kits) {
        // Only stores the kits; the real Fabric.with also initializes them.
        Fabric.kits = kits;
    }
}
