// Stand-in for Compose's Rgb color space (R8 name s): transfer function k, range e..f_3.
package androidx.compose.ui.graphics.colorspace;

public class s {
    public i k;
    public double e, f_3;
}
