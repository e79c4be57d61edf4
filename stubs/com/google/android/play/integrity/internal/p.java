// Compile-only stand-in for a Play Integrity provider (R8 name p).
package com.google.android.play.integrity.internal;

public interface p {
    Object a();
}
