// Compile-only stand-in for a Play Integrity manager (R8 name g).
package com.google.android.play.core.integrity;

public class g {
    public g(k component) {
    }
}
