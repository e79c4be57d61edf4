// Compile-only stand-in for media3's HandlerWrapper (R8 name k): l its looper, d posts.
package androidx.media3.common.util;

import android.os.Looper;

public interface k {
    Looper l();

    boolean d(Runnable runnable);
}
