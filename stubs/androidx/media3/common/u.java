// Compile-only stand-in for media3's PlaybackParameters (R8 name u): a_4 speed, c its scaled speed, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.common;

public final class u {
    public static final u d = new u();
    public float a_4 = 1f;
    public long c;
}
