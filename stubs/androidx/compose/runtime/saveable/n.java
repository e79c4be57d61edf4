// Compile-only stand-in for Compose's autoSaver holder (R8 name n).
package androidx.compose.runtime.saveable;

public final class n {
    public static o a_4;
}
