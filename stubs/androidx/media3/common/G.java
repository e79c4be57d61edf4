// Stand-in for media3's VideoSize (R8 name G), compile-only: a is its width.
package androidx.media3.common;

public class G {
    public int a;
}
