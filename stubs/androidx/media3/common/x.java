// Stand-in for media3's Timeline (R8 name x), compile-only.
package androidx.media3.common;

public class x {
}
