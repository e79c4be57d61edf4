// Stand-in for media3's SystemClock (R8 name y), compile-only.
package androidx.media3.common.util;

public final class y {
    public k a(android.os.Looper looper, android.os.Handler.Callback callback) {
        return null;
    }
}
