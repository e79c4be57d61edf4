// Compile-only stand-in for material's MaterialAttributes (R8 name b).
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

public final class b {
    public static TypedValue a(Context context, int attr) {
        return null;
    }

    public static TypedValue c(int attr, Context context, String errorName) {
        return new TypedValue();
    }
}
