// Compile-only stand-in for a Compose view-interop lambda (R8 name g$o).
package androidx.compose.ui.viewinterop;

public final class g$o {
    public void invoke() {
    }
}
