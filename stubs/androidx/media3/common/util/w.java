// Compile-only stand-in for media3's ParsableByteArray (R8 name w): a_4 data, b_3 position, c limit.
package androidx.media3.common.util;

public class w {
    public byte[] a_4;
    public int b_3;
    public int c;
}
