// Compile-only stand-in for Stripe's BackstackSafeContentKt (R8 member b), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.financialconnections.navigation.bottomsheet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class BackstackSafeContentKt {
    public static void b(androidx.compose.runtime.j0 state, LifecycleOwner owner, Lifecycle.Event event) {
    }
}
