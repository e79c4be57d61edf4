// Compile-only stand-in for Compose's DpOffset (R8 name g), read for its class initialization.
package androidx.compose.ui.unit;

public final class g {
    public static int c;
}
