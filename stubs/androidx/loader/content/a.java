// Compile-only stand-in for AndroidX's Loader (R8 name a) with its state flags.
package androidx.loader.content;

public class a {
    public boolean b, c_4, d_3, e_3;
}
