// Compile-only stand-in for Compose's rememberSaveable, which R8 merged into the com.payu package (R8 name b, member t).
package com.payu.custombrowser.widgets;

public final class b {
    public static Object t(Object[] inputs, androidx.compose.runtime.saveable.o saver, Object init,
            androidx.compose.runtime.j composer, int changed, int defaults) {
        return null;
    }
}
