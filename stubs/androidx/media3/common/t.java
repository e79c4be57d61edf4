// Stand-in for media3's PlaybackException (R8 name t), compile-only.
package androidx.media3.common;

public class t {
}
