// Stand-in for media3's Cue (R8 name a): its fields, its bundle keys and its Builder (a_2).
package androidx.media3.common.text;

import android.graphics.Bitmap;
import android.text.Layout;

public final class a {
    public CharSequence a_4;
    public Layout.Alignment b, c;
    public Bitmap d;
    public float e, h, j, k, o, q;
    public int f, g, i, m, n, p, r;
    public boolean l;

    public static final String s = "0", t = "1", u = "2", v = "3", w = "4", x = "5", y = "6", z = "7",
            A = "8", B = "9", C = "10", D = "11", E = "12", F_2 = "13", G = "14", H = "15", I = "16",
            J = "17", K = "18", L = "19";

    public static final class a_2 {
        public CharSequence a;
        public Bitmap b;
        public Layout.Alignment c, d;
        public float e, h, k, l, m, q;
        public int f, g, i, j, o, p, r;
        public boolean n;

        /**
         * Ignores every builder field and returns an empty Cue, while media3 copies them in.
         */
        public a a() {
            return new a();
        }
    }
}
