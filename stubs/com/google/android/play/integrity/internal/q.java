// Compile-only stand-in for a Play Integrity factory (R8 name q).
package com.google.android.play.integrity.internal;

public interface q {
    Object a();
}
