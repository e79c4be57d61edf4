// Compile-only stand-in for a com.payu animation callback, as androidx.activity.k calls it.
package com.payu.ui.model.utils;

public final class ViewUtils$applyLoopingAnimatedVectorDrawable$2 {
    public static void a(androidx.vectordrawable.graphics.drawable.c drawable) {
    }
}
