// Stand-in for AndroidX's ProfileInstaller (R8 name h), compile-only.
package androidx.profileinstaller;

import android.content.Context;

public final class h {
    public static final c a = null;

    public interface c {
    }

    public static void b(Context context, g executor, c callback, boolean force) {
    }
}
