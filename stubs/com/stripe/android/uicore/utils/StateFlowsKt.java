// Stand-in for Stripe's StateFlowsKt (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.uicore.utils;

public class StateFlowsKt {
    public static Object b(kotlin.jvm.functions.Function2 transform, kotlinx.coroutines.flow.StateFlow first, kotlinx.coroutines.flow.StateFlow second) {
        return transform.invoke(first.getValue(), second.getValue());
    }
}
