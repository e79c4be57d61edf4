// Stand-in for AndroidX's ViewCompat, on the framework's View.
package androidx.core.view;

import android.content.res.ColorStateList;
import android.view.View;

public final class ViewCompat {
    public static void setBackgroundTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public static void setOnApplyWindowInsetsListener(View view, t listener) {
        // Unlike AndroidX, no view tag keeps the listener.
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.g(v, new f0(insets)).insets);
    }
}
