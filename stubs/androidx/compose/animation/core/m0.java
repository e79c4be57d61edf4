// Compile-only stand-in for Compose's Transition (R8 name m0) and its Segment (b).
package androidx.compose.animation.core;

public class m0 {
    public interface b<S> {
    }
}
