// Compile-only stand-in for Compose's inspector-info holder (R8 name B0).
package androidx.compose.ui.platform;

public final class B0 {
    public static Object a_4;
}
