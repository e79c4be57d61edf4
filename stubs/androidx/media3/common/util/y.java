// Stand-in for media3's SystemClock (R8 name y), compile-only.
package androidx.media3.common.util;

public final class y {
}
