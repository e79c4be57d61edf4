// Compile-only stand-in for the Stripe React Native payment launcher fragment (R8 name K): its client, secrets and promise.
package com.reactnativestripesdk;

public class K {
    public com.stripe.android.Stripe u;
    public String w, y, C, A, D;
    public Promise x;
    public Object t;

    public static class Promise {
        public void a(Object value) {
        }
    }
}
