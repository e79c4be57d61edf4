// Compile-only stand-in for a cross-process file lock (R8 name P): a(context) takes it, b() releases it.
package androidx.compose.ui.text.font;

import android.content.Context;

public class P {
    public static P a(Context context) {
        return null;
    }

    public void b() {
    }
}
