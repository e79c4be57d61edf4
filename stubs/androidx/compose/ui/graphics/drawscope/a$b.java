// Compile-only stand-in for Compose's DrawContext (R8 name a$b): a its canvas, b/c its size.
package androidx.compose.ui.graphics.drawscope;

public interface a$b {
    androidx.compose.ui.graphics.B a();

    long b();

    void c(long size);
}
