// Stand-in for AndroidX's ViewCompat under its R8 name N: a is its animator map, d.i sets a
// background tint.
package androidx.core.view;

import android.content.res.ColorStateList;
import android.view.View;

import java.util.WeakHashMap;

public final class N {
    public static final WeakHashMap<View, W> a = new WeakHashMap<>();

    public static final class d {
        public static void i(View view, ColorStateList tint) {
            view.setBackgroundTintList(tint);
        }
    }
}
