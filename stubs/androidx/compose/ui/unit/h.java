// Compile-only stand-in for Compose's DpSize (R8 name h), read for its class initialization.
package androidx.compose.ui.unit;

public final class h {
    public static int d;
}
