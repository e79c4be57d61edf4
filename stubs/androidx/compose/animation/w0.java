// Compile-only stand-in for Compose's EnterTransition (R8 name w0).
package androidx.compose.animation;

public abstract class w0 {
    public abstract P0 a();
}
