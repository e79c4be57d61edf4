// Compile-only stand-in for a Play Integrity component (R8 name k), type only.
package com.google.android.play.core.integrity;

public class k {
}
