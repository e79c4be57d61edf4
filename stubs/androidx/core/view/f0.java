// Stand-in for AndroidX's WindowInsetsCompat (R8 name f0): impl a_4, whose f(typeMask) gives the insets of those types.
package androidx.core.view;

import android.view.WindowInsets;

public class f0 {
    public final Impl a_4 = new Impl();
    final WindowInsets insets;

    public f0() {
        this(null);
    }

    f0(WindowInsets insets) {
        this.insets = insets;
    }

    /** The insets of the given types (WindowInsetsCompat.Type bits, the framework's too). */
    public androidx.core.graphics.Insets getInsets(int typeMask) {
        return androidx.core.graphics.Insets.toCompatInsets(insets.getInsets(typeMask));
    }

    /** WindowInsetsCompat.Type: the same bits as the framework's, on every API level. */
    public static final class Type {
        public static int systemBars() {
            return 7;
        }

        public static int ime() {
            return 8;
        }
    }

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
