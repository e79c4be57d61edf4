// Compile-only stand-in for Compose's ExitTransition (R8 name y0).
package androidx.compose.animation;

public abstract class y0 {
    public abstract P0 a();
}
