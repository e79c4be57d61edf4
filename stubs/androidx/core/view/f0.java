// Stand-in for AndroidX's WindowInsetsCompat (R8 name f0): impl a_4, whose f(typeMask) gives the insets of those types.
package androidx.core.view;

public class f0 {
    public final Impl a_4 = new Impl();

    public static class Impl {
        public Insets f(int typeMask) {
            return new Insets();
        }
    }

    /** left a, top b_3, right c, bottom d. */
    public static class Insets {
        public int a, b_3, c, d;
    }
}
