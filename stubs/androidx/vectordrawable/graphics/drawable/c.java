// Stand-in for AndroidX's AnimatedVectorDrawableCompat (R8 name c), compile-only.
package androidx.vectordrawable.graphics.drawable;

public class c {
}
