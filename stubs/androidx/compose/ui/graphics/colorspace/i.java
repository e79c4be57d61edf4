// Stand-in for Compose's colorspace DoubleFunction (R8 name i).
package androidx.compose.ui.graphics.colorspace;

public interface i {
    double i(double x);
}
