// Placeholder (plain) of com.payu's looping animated-vector callback, as androidx.activity.k kind 10 calls it; nothing
// posts that kind, and no readable class applies a looping animated vector drawable.
package com.payu.ui.model.utils;

public final class ViewUtils$applyLoopingAnimatedVectorDrawable$2 {
    public static void a(androidx.vectordrawable.graphics.drawable.c drawable) {
    }
}
