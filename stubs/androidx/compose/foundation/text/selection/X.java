// Compile-only stand-in for Compose's selection layout (R8 name X): c its info.
package androidx.compose.foundation.text.selection;

public class X {
    public t c;
}
