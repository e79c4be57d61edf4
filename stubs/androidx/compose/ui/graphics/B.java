// Compile-only stand-in for Compose's Canvas (R8 name B).
package androidx.compose.ui.graphics;

public interface B {
    void a(float scaleX, float scaleY);

    void d(float degrees);

    void l(s path);

    void o(float left, float top, float right, float bottom, int clipOp);

    void p(float dx, float dy);
}
