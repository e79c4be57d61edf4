// Compile-only stand-in for Compose's AnimationVector (R8 name t): c new copy, b size, a/e get/set.
package androidx.compose.animation.core;

public abstract class t {
    public abstract t c();

    public abstract int b();

    public abstract float a(int index);

    public abstract void e(float value, int index);
}
