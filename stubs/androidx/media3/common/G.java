// Stand-in for media3's VideoSize (R8 name G), compile-only.
package androidx.media3.common;

public class G {
}
