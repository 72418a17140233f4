// Stand-in for the MultiDex support library, which no registry here serves. On the JVM every
// class is already on one class path, so there is nothing more to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    /**
     * Does nothing here; the real install loads secondary dex files on older Android.
     */
    public static void install(Context context) {
    }
}
