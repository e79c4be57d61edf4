// Compile-only stand-in for AndroidX's report-fully-drawn callback (R8 name n), type only.
package androidx.activity;

public final class n {
}
