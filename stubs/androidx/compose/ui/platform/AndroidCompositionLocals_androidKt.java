// Compile-only stand-in for Compose's Android composition locals (b_3 the context).
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt {
    public static Object b_3;
}
