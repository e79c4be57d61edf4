// Stand-in for Stripe's ScanCardButtonUIKt (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.ui.core.elements;

public class ScanCardButtonUIKt {
    public static Object a(kotlin.jvm.functions.Function1 onResult, androidx.activity.result.a result) {
        return kotlin.Unit.INSTANCE;
    }
}
