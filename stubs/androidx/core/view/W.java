// Stand-in for AndroidX's ViewPropertyAnimatorCompat (R8 name W): a type only.
package androidx.core.view;

public final class W {
}
