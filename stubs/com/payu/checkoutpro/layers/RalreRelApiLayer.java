// Compile-only stand-in for com.payu's checkout API layer (issue 3 writes it), as
// androidx.activity.p kind 5 calls it.
package com.payu.checkoutpro.layers;

import kotlin.jvm.functions.Function1;

public class RalreRelApiLayer {
    public static void a(Function1 callback, RalreRelApiLayer layer) {
    }
}
